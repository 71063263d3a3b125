// Stand-in for the game's Registries: the keys of the registries that the mod fills.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceLocation;

public class Registries {
    public static final ResourceLocation ITEM = new ResourceLocation("minecraft", "item");
    public static final ResourceLocation CREATIVE_MODE_TAB = new ResourceLocation("minecraft", "creative_mode_tab");
}
