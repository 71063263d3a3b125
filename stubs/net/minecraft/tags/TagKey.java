// Stand-in for the game's TagKey: a tag whose members are read from data/<ns>/tags/<folder>/<path>.json on the classpath.
package net.minecraft.tags;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class TagKey<T> {
    private final String folder;
    private final ResourceLocation location;
    private Set<String> values;

    TagKey(String folder, ResourceLocation location) {
        this.folder = folder;
        this.location = location;
    }

    public synchronized boolean contains(ResourceLocation id) {
        if (values == null) {
            values = new HashSet<>();
            String file = "data/" + location.getNamespace() + "/tags/" + folder + "/" + location.getPath() + ".json";
            try {
                for (URL url : Collections.list(TagKey.class.getClassLoader().getResources(file))) {
                    try (InputStream in = url.openStream()) {
                        // Entries are kept as written, so a #tag reference is not expanded and
                        // replace is ignored, unlike the game's tag loader.
                        JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
                                .getAsJsonArray("values").forEach(value -> values.add(value.getAsString()));
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return values.contains(String.valueOf(id));
    }
}
