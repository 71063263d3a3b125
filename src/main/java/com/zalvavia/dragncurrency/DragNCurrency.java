/*
 * Wires the mod up when the loader constructs it with the mod event bus: the items and
 * creative-tab changes go on that bus, the common config is registered as
 * dragncurrency-common.toml, the sync message is registered on the channel, and listeners are
 * added for capability registration and data generation.
 */
package com.zalvavia.dragncurrency;

import com.zalvavia.dragncurrency.datagen.DCItemModelProvider;
import com.zalvavia.dragncurrency.event.ForgeEvent;
import com.zalvavia.dragncurrency.util.DCNetwork;
import com.zalvavia.dragncurrency.util.DragNCurrencyCommonConfig;

import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.data.event.GatherDataEvent;

@Mod("dragncurrency")
public class DragNCurrency {
    public DragNCurrency(IEventBus modEventBus) {
        DCItems.register(modEventBus);
        DCItemGroupModifier.register(modEventBus);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, DragNCurrencyCommonConfig.SPEC, "dragncurrency-common.toml");
        DCNetwork.register();
        modEventBus.addListener(RegisterCapabilitiesEvent.class, new ForgeEvent()::registerCaps);
        // The item-model provider joins the generator only when the run includes client output;
        // otherwise the generator drops it.
        modEventBus.addListener(GatherDataEvent.class, event -> event.getGenerator().addProvider(event.includeClient(),
                new DCItemModelProvider(event.getGenerator().getPackOutput(), event.getExistingFileHelper())));
    }
}
