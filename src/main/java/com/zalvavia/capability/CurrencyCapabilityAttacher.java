/*
 * Gives each entity its own currency store. attach is called with an entity's
 * AttachCapabilitiesEvent, builds a new provider and adds it under the dragncurrency:currency_cap
 * key. The provider owns one CurrencyCapabilityImplementation and hands it out through a
 * LazyOptional only when CURRENCY_CAPABILITY is asked for, returning empty for any other
 * capability. It routes NBT save and load straight to that backend, so the stored amount travels
 * with the entity's saved data.
 */
package com.zalvavia.capability;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

import org.jetbrains.annotations.NotNull;

public class CurrencyCapabilityAttacher {

    public static class CurrencyCapabilityProvider implements ICapabilitySerializable<CompoundTag> {
        public static final ResourceLocation IDENTIFIER = new ResourceLocation("dragncurrency", "currency_cap");

        private final CurrencyCapabilityInterface backend = new CurrencyCapabilityImplementation();
        /**
         * Built once over the same backend, so every lookup shares one instance; after invalidate,
         * holders of this optional see it as absent.
         */
        private final LazyOptional<CurrencyCapabilityInterface> optionalData = LazyOptional.of(() -> backend);

        @Override
        public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
            return DCCapabilities.CURRENCY_CAPABILITY.orEmpty(cap, optionalData);
        }

        public void invalidate() {
            optionalData.invalidate();
        }

        @Override
        public CompoundTag serializeNBT() {
            return backend.serializeNBT();
        }

        @Override
        public void deserializeNBT(CompoundTag nbt) {
            backend.deserializeNBT(nbt);
        }
    }

    private CurrencyCapabilityAttacher() {
    }

    public static void attach(AttachCapabilitiesEvent<Entity> event) {
        final CurrencyCapabilityProvider provider = new CurrencyCapabilityProvider();
        event.addCapability(CurrencyCapabilityProvider.IDENTIFIER, provider);
    }

}
