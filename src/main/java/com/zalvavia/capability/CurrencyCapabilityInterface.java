/*
 * Contract for an int currency amount that can be read, set, copied from another store and
 * round-tripped through a CompoundTag.
 */
package com.zalvavia.capability;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.util.INBTSerializable;

public interface CurrencyCapabilityInterface extends INBTSerializable<CompoundTag> {

    int getCurrency();

    void setCurrency(int currency);

    void copyFrom(CurrencyCapabilityInterface source);
}
