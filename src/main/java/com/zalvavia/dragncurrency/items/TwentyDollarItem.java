/*
 * Item for the twenty-dollar bill whose only custom behaviour is one gray tooltip line.
 */
package com.zalvavia.dragncurrency.items;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class TwentyDollarItem extends Item {

    public TwentyDollarItem(Properties properties) {
        super(properties);
    }

    /**
     * No parameter is read, so the tooltip is fixed; its wording comes from the language entry for
     * this key.
     */
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {

        tooltipComponents.add(Component.translatable("tooltip.dragncurrency.twenty_pd.tooltip").withStyle(ChatFormatting.GRAY));

    }
}
