/*
 * Item for the five-cent coin; it differs from a plain item only by its tooltip line.
 */
package com.zalvavia.dragncurrency.items;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class FiveCentItem extends Item {

    public FiveCentItem(Properties properties) {
        super(properties);
    }

    /**
     * Adds one gray line for every stack, since no parameter is read; a missing language entry
     * shows the key itself.
     */
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {

        tooltipComponents.add(Component.translatable("tooltip.dragncurrency.five_c_pd.tooltip").withStyle(ChatFormatting.GRAY));

    }

}
