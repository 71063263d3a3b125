// Stand-in for the game's chat Component: literal or translated text with a colour; translations come from assets/<ns>/lang/en_us.json on the classpath.
package net.minecraft.network.chat;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.ChatFormatting;

public class Component {
    private static Map<String, String> language;

    private final String text;
    private final boolean translated;
    private ChatFormatting style;

    private Component(String text, boolean translated) {
        this.text = text;
        this.translated = translated;
    }

    public static Component m_237113_(String text) {
        return new Component(text, false);
    }

    public static Component translatable(String key) {
        return new Component(key, true);
    }

    public static Component m_237115_(String key) {
        return translatable(key);
    }

    /**
     * Replaces any earlier formatting, whereas the game's MutableComponent.withStyle merges the
     * new formatting into the style the component already has.
     */
    public Component withStyle(ChatFormatting style) {
        this.style = style;
        return this;
    }

    public Component m_130940_(ChatFormatting style) {
        return withStyle(style);
    }

    public String getString() {
        // Only en_us strings are used, while the game uses the selected language. A key with no
        // entry comes back as itself, as in the game.
        return translated ? language().getOrDefault(text, text) : text;
    }

    public String describe() {
        return getString().stripTrailing() + (style == null ? "" : " (" + style.name().toLowerCase() + ")");
    }

    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            try {
                for (URL assets : Collections.list(Component.class.getClassLoader().getResources("assets"))) {
                    try (Stream<Path> files = Files.list(Path.of(assets.toURI()))) {
                        for (Path file : files.map(namespace -> namespace.resolve("lang/en_us.json")).filter(Files::exists).toList()) {
                            JsonParser.parseString(Files.readString(file)).getAsJsonObject().entrySet()
                                    .forEach(entry -> language.put(entry.getKey(), entry.getValue().getAsString()));
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (URISyntaxException e) {
                throw new IllegalStateException(e);
            }
        }
        return language;
    }
}
