/*
 * Checks the ten currency items. Give and the creative tab must show translated names and gray
 * tooltips, not raw keys, and the tab must have its title, icon and order. Data generation must
 * write one generated item model per item and fail when a texture is absent.
 */
package com.zalvavia.dragncurrency;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class ItemsTest extends ConsoleTest {
    /**
     * Bills come first, then coins, the same order the creative tab must list.
     */
    static final List<String> NAMES = List.of("one_dollar", "five_dollars", "ten_dollars", "twenty_dollars", "fifty_dollars",
            "one_hundred_dollars", "five_cents", "ten_cents", "twenty_five_cents", "fifty_cents");

    @Test
    void tenItemsWithTheirNamesAndTooltips() throws Exception {
        run("Alex /amount-pd");
        for (String name : NAMES) {
            String gave = run("/give Alex dragncurrency:" + name).get(0);
            // Only the first printed line of each give is checked; a name still containing item.
            // would mean an untranslated key.
            assertTrue(gave.startsWith("[Server] Gave 1 [") && !gave.contains("item."), gave);
        }
        List<String> tab = run("tab");
        // Eleven lines: the tab header plus one for each item.
        assertEquals(11, tab.size());
        tab.forEach(line -> assertFalse(line.contains("tooltip.") || line.contains("item."), line));
        tab.subList(1, 11).forEach(line -> assertTrue(line.endsWith(" (gray)"), line));
    }

    @Test
    void creativeTabShowsTitleIconAndOrder() throws Exception {
        List<String> tab = run("tab");
        assertEquals("[tab] Pixel Dollars, icon: Ten Dollars", tab.get(0));
        assertEquals(List.of("One Dollar", "Five Dollars", "Ten Dollars", "Twenty Dollars", "Fifty Dollars", "One Hundred Dollars",
                "Five Cents", "Ten Cents", "Twenty-Five Cents", "Fifty Cents"),
                tab.subList(1, 11).stream().map(line -> line.substring("[tab]   ".length(), line.indexOf(" / "))).toList());
        assertEquals("[tab]   Fifty Cents / A 50 cent PD coin. (gray)", tab.get(10));
    }

    @Test
    void dataGenerationWritesTheTenItemModels() throws Exception {
        MinecraftServer.runDataGeneration(folder.resolve("out"));
        for (String name : NAMES) {
            Path file = folder.resolve("out/assets/dragncurrency/models/item/" + name + ".json");
            JsonObject model = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
            assertEquals("minecraft:item/generated", model.get("parent").getAsString());
            // Each model uses the generated parent and points layer0 at the texture of the same
            // name.
            assertEquals("dragncurrency:item/" + name, model.getAsJsonObject("textures").get("layer0").getAsString());
        }
    }

    @Test
    void dataGenerationStopsOnAMissingTexture() throws Exception {
        // The texture is moved out of the test resources and moved back in finally, so later tests
        // still find it even when an assertion fails.
        Path texture = Path.of(getClass().getClassLoader().getResource("assets/dragncurrency/textures/item/ten_cents.png").toURI());
        Path aside = folder.resolve("ten_cents.png");
        Files.move(texture, aside);
        try {
            Exception error = assertThrows(IllegalArgumentException.class, () -> MinecraftServer.runDataGeneration(folder.resolve("out")));
            assertEquals("Texture dragncurrency:item/ten_cents does not exist in any known resource pack", error.getMessage());
        } finally {
            Files.move(aside, texture);
        }
    }
}
