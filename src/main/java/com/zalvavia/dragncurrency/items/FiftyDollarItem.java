/*
 * Item for the fifty-dollar bill that adds one gray line to its hover tooltip.
 */
package com.zalvavia.dragncurrency.items;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class FiftyDollarItem extends Item {

    public FiftyDollarItem(Properties properties) {
        super(properties);
    }

    /**
     * The same line appears whatever the stack size or flag; the text is the language entry for
     * this key.
     */
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {

        tooltipComponents.add(Component.translatable("tooltip.dragncurrency.fifty_pd.tooltip").withStyle(ChatFormatting.GRAY));

    }
}
