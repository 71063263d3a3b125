/*
 * Item for the ten-dollar bill, which also serves as the creative tab's icon, adding one gray
 * tooltip line.
 */
package com.zalvavia.dragncurrency.items;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class TenDollarItem extends Item {

    public TenDollarItem(Properties properties) {
        super(properties);
    }

    /**
     * The line is the same for every stack; the language entry for this key gives the text.
     */
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {

        tooltipComponents.add(Component.translatable("tooltip.dragncurrency.ten_pd.tooltip").withStyle(ChatFormatting.GRAY));

    }
}
