/*
 * Item for the one-dollar bill whose only custom behaviour is a gray tooltip line.
 */
package com.zalvavia.dragncurrency.items;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class OneDollarItem extends Item {

    public OneDollarItem(Properties properties) {
        super(properties);
    }

    /**
     * Nothing from the stack or context is used, so the line never changes; its text comes from
     * the language entry.
     */
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {

        tooltipComponents.add(Component.translatable("tooltip.dragncurrency.one_pd.tooltip").withStyle(ChatFormatting.GRAY));

    }

}
