// Stand-in for NeoForge's RegisterEvent: posted on the mod bus once for each registry to fill.
package net.neoforged.neoforge.registries;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {
    private final ResourceLocation registryKey;
    private final Map<ResourceLocation, Object> entries;

    public RegisterEvent(ResourceLocation registryKey, Map<ResourceLocation, Object> entries) {
        this.registryKey = registryKey;
        this.entries = entries;
    }

    public ResourceLocation getRegistryKey() {
        return registryKey;
    }

    /**
     * NeoForge's register also takes a registry key and does nothing when it names another
     * registry, but this stub has no such check.
     */
    public void register(ResourceLocation id, Object value) {
        if (entries.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Duplicate registration " + id + " in " + registryKey);
        }
        if (value instanceof Item item) {
            item.setRegistryName(id);
        }
    }
}
