/*
 * Checks the results of loading the mod: the currency capability is registered and the common
 * config written. /help-pd answers with eight lines naming -pd commands, a player carries the
 * capability, and a player without op cannot see an admin command.
 */
package com.zalvavia.dragncurrency;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalvavia.capability.DCCapabilities;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

class StartTest extends ConsoleTest {
    @Test
    void loaderStartsTheModAndReachesItsHandlers() throws Exception {
        assertTrue(DCCapabilities.CURRENCY_CAPABILITY.isRegistered());
        assertTrue(Files.exists(folder.resolve("config/dragncurrency-common.toml")));

        List<String> help = run("Alex /help-pd");
        assertEquals(8, help.stream().filter(line -> line.startsWith("[Alex] ") && line.contains("-pd")).count());
        assertTrue(server.getPlayer("Alex").getCapability(DCCapabilities.CURRENCY_CAPABILITY).isPresent());

        assertEquals(List.of("[Alex] Unknown or incomplete command, see below for error (red)"), run("Alex /clear-pd-admin Alex"));
    }
}
