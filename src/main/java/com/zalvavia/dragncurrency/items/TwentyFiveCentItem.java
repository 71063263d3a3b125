/*
 * Item for the twenty-five-cent coin that adds a single gray line to its hover tooltip.
 */
package com.zalvavia.dragncurrency.items;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class TwentyFiveCentItem extends Item {

    public TwentyFiveCentItem(Properties properties) {
        super(properties);
    }

    /**
     * The tooltip is the same for every stack, since nothing passed in is read; a missing language
     * entry shows the raw key.
     */
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {

        tooltipComponents.add(Component.translatable("tooltip.dragncurrency.twenty_five_c_pd.tooltip").withStyle(ChatFormatting.GRAY));

    }
}
