// Stand-in for Forge's RegisterCapabilitiesEvent, posted on the mod bus.
package net.minecraftforge.common.capabilities;

import net.neoforged.bus.api.Event;

public class RegisterCapabilitiesEvent extends Event {
    public <T> void register(Class<T> type) {
        CapabilityManager.get(type.getName()).registered = true;
    }
}
