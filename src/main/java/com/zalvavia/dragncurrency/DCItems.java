/*
 * Declares the ten currency items, six bills and four coins, as deferred entries in the
 * dragncurrency item registry. Each entry is backed by its own Item subclass with default
 * properties. The creative tab and the model generator read these holders, and none of them
 * resolves until ITEMS is attached to an event bus through register.
 */
package com.zalvavia.dragncurrency;

import com.zalvavia.dragncurrency.items.FiftyCentItem;
import com.zalvavia.dragncurrency.items.FiftyDollarItem;
import com.zalvavia.dragncurrency.items.FiveCentItem;
import com.zalvavia.dragncurrency.items.FiveDollarItem;
import com.zalvavia.dragncurrency.items.OneDollarItem;
import com.zalvavia.dragncurrency.items.OneHundredDollarItem;
import com.zalvavia.dragncurrency.items.TenCentItem;
import com.zalvavia.dragncurrency.items.TenDollarItem;
import com.zalvavia.dragncurrency.items.TwentyDollarItem;
import com.zalvavia.dragncurrency.items.TwentyFiveCentItem;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DCItems {
    /**
     * The names given below become registry ids such as dragncurrency:one_dollar. The model
     * generator's basicItem derives each texture path from that name, so renaming an entry needs a
     * matching texture.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("dragncurrency");

    /**
     * Typed as Item rather than the subclass, so callers see only the base type; the factory
     * lambda runs when the registry event fires, not here.
     */
    public static final DeferredItem<Item> ONE_DOLLAR = ITEMS.register("one_dollar", () -> new OneDollarItem(new Item.Properties()));

    public static final DeferredItem<Item> FIVE_DOLLARS = ITEMS.register("five_dollars", () -> new FiveDollarItem(new Item.Properties()));

    public static final DeferredItem<Item> TEN_DOLLARS = ITEMS.register("ten_dollars", () -> new TenDollarItem(new Item.Properties()));

    public static final DeferredItem<Item> TWENTY_DOLLARS = ITEMS.register("twenty_dollars", () -> new TwentyDollarItem(new Item.Properties()));

    public static final DeferredItem<Item> FIFTY_DOLLARS = ITEMS.register("fifty_dollars", () -> new FiftyDollarItem(new Item.Properties()));

    public static final DeferredItem<Item> ONE_HUNDRED_DOLLARS = ITEMS.register("one_hundred_dollars", () -> new OneHundredDollarItem(new Item.Properties()));

    public static final DeferredItem<Item> FIVE_CENTS = ITEMS.register("five_cents", () -> new FiveCentItem(new Item.Properties()));

    public static final DeferredItem<Item> TEN_CENTS = ITEMS.register("ten_cents", () -> new TenCentItem(new Item.Properties()));

    public static final DeferredItem<Item> TWENTY_FIVE_CENTS = ITEMS.register("twenty_five_cents", () -> new TwentyFiveCentItem(new Item.Properties()));

    public static final DeferredItem<Item> FIFTY_CENTS = ITEMS.register("fifty_cents", () -> new FiftyCentItem(new Item.Properties()));

    /**
     * Must run with the bus that fires registry events before any field's get() is used.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
