// Stand-in for the game's CompoundTag: named values, kept as a JSON object so that player data can be saved.
package net.minecraft.nbt;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class CompoundTag {
    private final JsonObject data;

    public CompoundTag() {
        this(new JsonObject());
    }

    private CompoundTag(JsonObject data) {
        this.data = data;
    }

    public static CompoundTag parse(String text) {
        return new CompoundTag(JsonParser.parseString(text).getAsJsonObject());
    }

    public void m_128405_(String key, int value) {
        data.addProperty(key, value);
    }

    public int m_128451_(String key) {
        return data.has(key) ? data.get(key).getAsInt() : 0;
    }

    public void put(String key, CompoundTag tag) {
        data.add(key, tag.data);
    }

    public CompoundTag getCompound(String key) {
        return data.has(key) ? new CompoundTag(data.getAsJsonObject(key)) : new CompoundTag();
    }

    /**
     * Prints JSON, unlike the game's tag, which prints its SNBT text.
     */
    @Override
    public String toString() {
        return data.toString();
    }
}
