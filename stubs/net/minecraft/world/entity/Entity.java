// Stand-in for the game's Entity: an id, a name and the capabilities attached when it is created.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity {
    private final Level level;
    private final int id;
    private final String name;
    private final Map<ResourceLocation, ICapabilityProvider> capabilities = new LinkedHashMap<>();
    private boolean capabilitiesValid = true;

    public Entity(Level level, int id, String name) {
        this.level = level;
        this.id = id;
        this.name = name;
        level.server.gameBus.post(new AttachCapabilitiesEvent<>(this, capabilities));
    }

    public Level m_9236_() {
        return level;
    }

    public int m_19879_() {
        return id;
    }

    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    public <T> LazyOptional<T> getCapability(Capability<T> capability) {
        if (capabilitiesValid) {
            for (ICapabilityProvider provider : capabilities.values()) {
                LazyOptional<T> found = provider.getCapability(capability, null);
                if (found.isPresent()) {
                    return found;
                }
            }
        }
        return LazyOptional.empty();
    }

    public void invalidateCaps() {
        capabilitiesValid = false;
    }

    public void reviveCaps() {
        capabilitiesValid = true;
    }

    public CompoundTag saveCaps() {
        CompoundTag tag = new CompoundTag();
        capabilities.forEach((key, provider) -> {
            // Only providers that serialize to a CompoundTag are kept, whereas Forge stores
            // whatever tag each provider returns.
            if (provider instanceof INBTSerializable<?> serializable && serializable.serializeNBT() instanceof CompoundTag saved) {
                tag.put(key.toString(), saved);
            }
        });
        return tag;
    }

    @SuppressWarnings("unchecked")
    public void loadCaps(CompoundTag tag) {
        // Every serializable provider gets the entry under its key, even when the tag lacks that
        // key. Forge skips providers whose key is missing.
        capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable<?> serializable) {
                ((INBTSerializable<CompoundTag>) serializable).deserializeNBT(tag.getCompound(key.toString()));
            }
        });
    }
}
