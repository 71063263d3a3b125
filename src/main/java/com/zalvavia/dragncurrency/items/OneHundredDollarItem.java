/*
 * Item for the one-hundred-dollar bill that appends one gray tooltip line when hovered.
 */
package com.zalvavia.dragncurrency.items;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class OneHundredDollarItem extends Item {

    public OneHundredDollarItem(Properties properties) {
        super(properties);
    }

    /**
     * The key here uses hundred rather than one_hundred, so the language entry must match this
     * exact key.
     */
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {

        tooltipComponents.add(Component.translatable("tooltip.dragncurrency.hundred_pd.tooltip").withStyle(ChatFormatting.GRAY));

    }
}
