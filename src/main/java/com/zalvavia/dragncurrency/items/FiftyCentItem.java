/*
 * Item for the fifty-cent coin whose only added behaviour is one gray tooltip line.
 */
package com.zalvavia.dragncurrency.items;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class FiftyCentItem extends Item {

    public FiftyCentItem(Properties properties) {
        super(properties);
    }

    /**
     * Ignores the stack, context and flag, so every stack shows the same line, read from the
     * language file.
     */
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {

        tooltipComponents.add(Component.translatable("tooltip.dragncurrency.fifty_c_pd.tooltip").withStyle(ChatFormatting.GRAY));

    }

}
