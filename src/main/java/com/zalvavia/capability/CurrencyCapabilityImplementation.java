/*
 * Holds one int currency amount, starting at zero, and saves it into a fresh CompoundTag under the
 * "currency" key, reading it back from that same key on load.
 */
package com.zalvavia.capability;

import net.minecraft.nbt.CompoundTag;

public class CurrencyCapabilityImplementation implements CurrencyCapabilityInterface {

    private static final String NBT_KEY_CURRENCY = "currency";

    private int currency;

    @Override
    public int getCurrency() {
        return currency;
    }

    @Override
    public void setCurrency(int currency) {
        this.currency = currency;
    }

    @Override
    public void copyFrom(CurrencyCapabilityInterface source) {
        this.currency = source.getCurrency();
    }

    /**
     * Reads the field directly; Java picks this overload over the interface one when the
     * argument's static type is this class.
     */
    public void copyFrom(CurrencyCapabilityImplementation source) {
        this.currency = source.currency;
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_(NBT_KEY_CURRENCY, getCurrency());
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        setCurrency(nbt.m_128451_(NBT_KEY_CURRENCY));
    }
}
