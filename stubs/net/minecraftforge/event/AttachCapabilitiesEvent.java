// Stand-in for Forge's AttachCapabilitiesEvent, posted on the game bus when an entity is created.
package net.minecraftforge.event;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.neoforged.bus.api.Event;

public class AttachCapabilitiesEvent<T> extends Event {
    private final T object;
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;

    /**
     * Unlike Forge, where the event keeps its own capability map, this stub writes into the map
     * the caller passes in.
     */
    public AttachCapabilitiesEvent(T object, Map<ResourceLocation, ICapabilityProvider> capabilities) {
        this.object = object;
        this.capabilities = capabilities;
    }

    public T getObject() {
        return object;
    }

    public void addCapability(ResourceLocation key, ICapabilityProvider capability) {
        if (capabilities.putIfAbsent(key, capability) != null) {
            throw new IllegalStateException("Duplicate Capability Key: " + key);
        }
    }
}
