/*
 * Checks that a player's PD balance is kept across a server restart and across death, and that
 * changes reach the client copies of the player's entity. Before each test, Admin gets op and 1
 * PD, and Alex is set to 70 PD. Alex runs a command first, so that the admin command can find him
 * among the players.
 */
package com.zalvavia.dragncurrency;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BankStoreTest extends ConsoleTest {
    @BeforeEach
    void giveAlexPd() throws Exception {
        run("/op Admin", "Admin /add-pd-admin Admin 1", "Alex /amount-pd", "Admin /set-pd-admin Alex 70");
    }

    @Test
    void balanceSurvivesARestart() throws Exception {
        // Stopping and starting on the same temporary folder means the 70 can only come back from
        // saved data.
        server.stop();
        start();
        assertTrue(run("Alex /amount-pd").contains("[Alex] You currently have $70PD stored in your bank."));
    }

    @Test
    void balanceIsKeptThroughDeath() throws Exception {
        ServerPlayer before = server.getPlayer("Alex");
        assertTrue(run("/kill Alex").contains("[Server] Killed Alex"));
        // A different ServerPlayer object proves a respawn, so the balance was carried over to the
        // new one.
        assertNotSame(before, server.getPlayer("Alex"));
        assertTrue(run("Alex /amount-pd").contains("[Alex] You currently have $70PD stored in your bank."));
    }

    @Test
    void changesReachTheOwnersAndTrackersClients() throws Exception {
        ServerPlayer alex = server.getPlayer("Alex");
        ServerPlayer admin = server.getPlayer("Admin");
        assertEquals(70, balance(alex.client.f_91073_.m_6815_(alex.m_19879_())));
        assertEquals(70, balance(admin.client.f_91073_.m_6815_(alex.m_19879_())));
        // Withdrawing one $50 bill from 70 leaves 20. Each client line is cut after its first ']',
        // so the check expects exactly Alex's client and then Admin's.
        List<String> lines = run("Alex /withdraw-pd 50 1");
        assertEquals(List.of("[Alex's client]", "[Admin's client]"), lines.stream().filter(line -> line.contains("'s client]")).map(line -> line.substring(0, line.indexOf(']') + 1)).toList());
        assertEquals(20, balance(alex.client.f_91073_.m_6815_(alex.m_19879_())));
        assertEquals(20, balance(admin.client.f_91073_.m_6815_(alex.m_19879_())));
    }

    @Test
    void startOfTrackingReachesTheTrackerAlone() throws Exception {
        List<String> lines = run("Bob /amount-pd");
        // Bob's joining prints two lines at Bob's client and four client lines in all; Bob's
        // copies then hold Alex's 70 and Admin's 1.
        assertEquals(2, lines.stream().filter(line -> line.startsWith("[Bob's client]")).count());
        assertEquals(4, lines.stream().filter(line -> line.contains("'s client]")).count());
        ServerPlayer bob = server.getPlayer("Bob");
        assertEquals(70, balance(bob.client.f_91073_.m_6815_(server.getPlayer("Alex").m_19879_())));
        assertEquals(1, balance(bob.client.f_91073_.m_6815_(server.getPlayer("Admin").m_19879_())));
    }
}
