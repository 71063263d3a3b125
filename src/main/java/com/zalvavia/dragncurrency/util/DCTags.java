/*
 * Defines item tag keys for bills and coins under the dragncurrency namespace, both built through
 * one helper so they share that namespace.
 */
package com.zalvavia.dragncurrency.util;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class DCTags {

    public static class Items {
        public static final TagKey<Item> BILLS = tag("bills");

        public static final TagKey<Item> COINS = tag("coins");

        /**
         * Makes only a key naming the tag; which items carry it is decided by tag data.
         */
        public static TagKey<Item> tag(String name) {
            return ItemTags.create(new ResourceLocation("dragncurrency", name));
        }

    }
}
