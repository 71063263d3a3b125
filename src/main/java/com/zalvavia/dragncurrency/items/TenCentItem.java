/*
 * Item for the ten-cent coin, differing from a plain item only in its tooltip.
 */
package com.zalvavia.dragncurrency.items;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class TenCentItem extends Item {

    public TenCentItem(Properties properties) {
        super(properties);
    }

    /**
     * Every stack gets the same gray line, because the parameters are unused; wording lives in the
     * language file.
     */
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {

        tooltipComponents.add(Component.translatable("tooltip.dragncurrency.ten_c_pd.tooltip").withStyle(ChatFormatting.GRAY));

    }
}
