/*
 * Base for the tests: it gives each test a server rooted in a JUnit temporary folder, with every
 * printed line caught in one buffer. run clears that buffer first, so it returns only the output
 * of its own lines.
 */
package com.zalvavia.dragncurrency;

import com.zalvavia.capability.CurrencyCapabilityInterface;
import com.zalvavia.capability.DCCapabilities;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the console server on its own folder, as the README's start command does, and runs lines.
 */
abstract class ConsoleTest {
    @TempDir
    Path folder;

    MinecraftServer server;

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @BeforeEach
    void start() throws Exception {
        server = new MinecraftServer(folder, new PrintStream(out, true, StandardCharsets.UTF_8));
    }

    List<String> run(String... lines) throws IOException {
        out.reset();
        for (String line : lines) {
            server.run(line);
        }
        return out.toString(StandardCharsets.UTF_8).lines().toList();
    }

    /**
     * An entity without the capability gets null from orElse, and getCurrency then throws
     * NullPointerException.
     */
    static int balance(Entity entity) {
        CurrencyCapabilityInterface store = entity.getCapability(DCCapabilities.CURRENCY_CAPABILITY).orElse(null);
        return store.getCurrency();
    }

    int balance(String name) {
        return balance(server.getPlayer(name));
    }
}
