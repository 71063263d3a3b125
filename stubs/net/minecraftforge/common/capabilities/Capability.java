// Stand-in for Forge's Capability: a kind of attached data, usable once registered.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.common.util.LazyOptional;

public class Capability<T> {
    boolean registered;

    Capability() {
    }

    public boolean isRegistered() {
        return registered;
    }

    public <R> LazyOptional<R> orEmpty(Capability<R> toCheck, LazyOptional<T> instance) {
        return registered && this == toCheck ? instance.cast() : LazyOptional.empty();
    }
}
