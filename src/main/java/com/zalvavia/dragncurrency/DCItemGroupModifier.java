/*
 * Defines one creative-mode tab that lists the mod's currency items. The tab is queued in a
 * deferred register and only exists after register is called with an event bus. Its icon and
 * contents read holders from DCItems, so DCItems must be registered too.
 */
package com.zalvavia.dragncurrency;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DCItemGroupModifier {

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "dragncurrency");

    /**
     * The icon is given as a supplier, so TEN_DOLLARS is looked up only when the icon is drawn,
     * after item registration.
     */
    public static final Supplier<CreativeModeTab> DC_GROUP = CREATIVE_MODE_TABS.register("dragncurrency", () -> CreativeModeTab.builder()
            .icon(() -> new ItemStack(DCItems.TEN_DOLLARS.get()))
            .title(Component.translatable("itemGroup.dragncurrency"))
            .displayItems((displayParameters, output) -> {
                // Accept order is display order: bills from one to one hundred dollars, then
                // coins.
                output.accept(DCItems.ONE_DOLLAR.get());
                output.accept(DCItems.FIVE_DOLLARS.get());
                output.accept(DCItems.TEN_DOLLARS.get());
                output.accept(DCItems.TWENTY_DOLLARS.get());
                output.accept(DCItems.FIFTY_DOLLARS.get());
                output.accept(DCItems.ONE_HUNDRED_DOLLARS.get());
                output.accept(DCItems.FIVE_CENTS.get());
                output.accept(DCItems.TEN_CENTS.get());
                output.accept(DCItems.TWENTY_FIVE_CENTS.get());
                output.accept(DCItems.FIFTY_CENTS.get());
            }).build());

    /**
     * Without this call DC_GROUP.get() has no tab to return.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
