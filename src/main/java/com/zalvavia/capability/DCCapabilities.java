/*
 * Looks up the Forge capability handle for CurrencyCapabilityInterface from its type token, and
 * registers that interface when given a RegisterCapabilitiesEvent, which lets CURRENCY_CAPABILITY
 * resolve to a usable capability.
 */
package com.zalvavia.capability;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;

public interface DCCapabilities {

    Capability<CurrencyCapabilityInterface> CURRENCY_CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {});

    static void register(RegisterCapabilitiesEvent event) {
        event.register(CurrencyCapabilityInterface.class);
    }

}
