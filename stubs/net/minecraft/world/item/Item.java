// Stand-in for the game's Item: a registered item with its name key and tooltip lines.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
    private ResourceLocation registryName;

    public Item(Properties properties) {
    }

    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }

    public void setRegistryName(ResourceLocation registryName) {
        this.registryName = registryName;
    }

    public String getDescriptionId() {
        // Slashes in the path stay as they are, whereas the game turns them into dots.
        return "item." + registryName.getNamespace() + "." + registryName.getPath();
    }

    public static class Properties {
    }

    public interface TooltipContext {
    }
}
