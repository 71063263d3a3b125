/*
 * Item for the five-dollar bill, adding a single gray tooltip line on hover.
 */
package com.zalvavia.dragncurrency.items;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class FiveDollarItem extends Item {

    public FiveDollarItem(Properties properties) {
        super(properties);
    }

    /**
     * The key is fixed, so every stack shows identical text; the language file supplies the
     * wording.
     */
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {

        tooltipComponents.add(Component.translatable("tooltip.dragncurrency.five_pd.tooltip").withStyle(ChatFormatting.GRAY));

    }

}
