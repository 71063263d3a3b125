/*
 * Runs the player and admin commands through the console server and checks the messages, colours
 * and balances that result, including refusals that must leave balances alone. Before each test,
 * Admin gets op and Admin, Alex and Bob each run /amount-pd, so all three are on the server with 0
 * PD.
 */
package com.zalvavia.dragncurrency;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CommandsTest extends ConsoleTest {
    @BeforeEach
    void joinPlayers() throws Exception {
        run("/op Admin", "Admin /amount-pd", "Alex /amount-pd", "Bob /amount-pd");
    }

    @Test
    void depositBanksTheWholeStackOfBills() throws Exception {
        // Three $20 bills in hand deposit as one amount, 3 × 20 = 60, and the balance then reads
        // 60.
        assertTrue(run("/give Alex dragncurrency:twenty_dollars 3", "Alex /deposit-pd").contains("[Alex] Deposited $60PD."));
        assertEquals(60, balance("Alex"));
        assertTrue(run("Alex /amount-pd").contains("[Alex] You currently have $60PD stored in your bank."));
    }

    @Test
    void depositRefusesCoinsAndAnEmptyHand() throws Exception {
        assertTrue(run("/give Alex dragncurrency:fifty_cents 2", "Alex /deposit-pd").contains("[Alex] Can only deposit Pixel Dollars (bills)."));
        // Depositing a single $1 bill empties the hand, so the next deposit fails with the same
        // message, and a balance of 1 shows the coins never counted.
        run("/give Alex dragncurrency:one_dollar 1", "Alex /deposit-pd");
        assertTrue(run("Alex /deposit-pd").contains("[Alex] Can only deposit Pixel Dollars (bills)."));
        assertEquals(1, balance("Alex"));
    }

    @Test
    void withdrawPutsBillsInTheHandAndDebits() throws Exception {
        run("Admin /add-pd-admin Alex 100");
        // From 100, three $20 bills take out 60 and leave 40; depositing that stack again returns
        // $60, which shows the bills went to the hand.
        assertTrue(run("Alex /withdraw-pd 20 3").contains("[Alex] Withdrew 3 $20s from the bank. ($60PD)"));
        assertEquals(40, balance("Alex"));
        assertTrue(run("Alex /deposit-pd").contains("[Alex] Deposited $60PD."));
    }

    @Test
    void withdrawRefusals() throws Exception {
        run("Admin /add-pd-admin Alex 50");
        // Seven is not a bill value, and 100 is more than the 50 stored.
        assertTrue(run("Alex /withdraw-pd 7 1").contains("[Alex] Must be a 1, 5, 10, 20, 50 or 100 dollar bill."));
        assertTrue(run("Alex /withdraw-pd 100 1").contains("[Alex] Not enough cash stored."));
        // The count must lie from 1 to 64; the integer argument reports either bound in red.
        assertTrue(run("Alex /withdraw-pd 0 1").contains("[Alex] Integer must not be less than 1, found 0 (red)"));
        assertTrue(run("Alex /withdraw-pd 5 65").contains("[Alex] Integer must not be more than 64, found 65 (red)"));
        run("/give Alex dragncurrency:ten_cents 1");
        // Any item in hand, here a coin, blocks a withdrawal, and the 50 stays untouched through
        // every refusal.
        assertTrue(run("Alex /withdraw-pd 5 1").contains("[Alex] Must have an empty hand."));
        assertEquals(50, balance("Alex"));
    }

    @Test
    void payMovesPdToAnotherPlayer() throws Exception {
        run("Admin /add-pd-admin Alex 20");
        var lines = run("Alex /pay-pd Bob 15");
        assertTrue(lines.contains("[Alex] Paid Bob $15PD."));
        assertTrue(lines.contains("[Bob, action bar] Alex has paid you  $15PD! (green)"));
        // 20 − 15 leaves Alex 5, so a payment of 6 is refused, and naming an absent player fails
        // before any money moves.
        assertEquals(5, balance("Alex"));
        assertEquals(15, balance("Bob"));
        assertTrue(run("Alex /pay-pd Bob 6").contains("[Alex] Not enough cash stored."));
        assertTrue(run("Alex /pay-pd Nobody 1").contains("[Alex] No player was found (red)"));
        assertEquals(5, balance("Alex"));
    }

    @Test
    void adminCommandsChangeAnotherPlayersBank() throws Exception {
        assertTrue(run("Admin /add-pd-admin Alex 100").contains("[Alex, action bar] Admin has added  $100PD to your bank! (green)"));
        assertTrue(run("Admin /set-pd-admin Alex 30").contains("[Alex, action bar] Admin has set your bank to $30PD. (yellow)"));
        assertEquals(30, balance("Alex"));
        // A payment of 10 comes out of the 30 just set, leaving 20.
        assertTrue(run("Admin /payment-pd-admin Alex 10").contains("[Admin] Set Alex's payment amount to $10PD and took out money."));
        assertEquals(20, balance("Alex"));
        assertTrue(run("Admin /clear-pd-admin Alex").contains("[Alex, action bar] Admin has cleared your PD. (yellow)"));
        assertEquals(0, balance("Alex"));
        // Run from the console, the notice names Server as the one acting.
        assertTrue(run("/add-pd-admin Alex 40").contains("[Alex, action bar] Server has added  $40PD to your bank! (green)"));
        assertTrue(run("/clear-pd-admin Alex").contains("[Alex, action bar] Server has cleared your PD. (yellow)"));
        assertEquals(0, balance("Alex"));
    }

    @Test
    void permissionLevelsComeFromTheConfigFile() throws Exception {
        Path config = folder.resolve("config/dragncurrency-common.toml");
        String written = Files.readString(config);
        // Starting the server wrote the config with its defaults, 0 for the amount command and 4
        // for the add command, so Alex without op cannot see /add-pd-admin.
        assertTrue(written.contains("\"Amount Command Permission Level\" = 0"));
        assertTrue(written.contains("\"Add Command Permission Level\" = 4"));
        assertTrue(run("Alex /add-pd-admin Alex 5").contains("[Alex] Unknown or incomplete command, see below for error (red)"));

        // The new level of 2 applies after the restart, and from then on Alex needs op for
        // /amount-pd.
        Files.writeString(config, written.replace("\"Amount Command Permission Level\" = 0", "\"Amount Command Permission Level\" = 2"));
        server.stop();
        start();
        assertTrue(run("Alex /amount-pd").contains("[Alex] Unknown or incomplete command, see below for error (red)"));
        assertTrue(run("/op Alex", "Alex /amount-pd").contains("[Alex] You currently have $0PD stored in your bank."));
    }
}
