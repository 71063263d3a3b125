// Stand-in for NeoForge's ExistingFileHelper: tells whether a resource exists on the classpath.
package net.neoforged.neoforge.common.data;

import net.minecraft.resources.ResourceLocation;

public class ExistingFileHelper {
    public boolean exists(ResourceLocation location, String folder, String extension) {
        String path = "assets/" + location.getNamespace() + "/" + folder + "/" + location.getPath() + extension;
        return ExistingFileHelper.class.getClassLoader().getResource(path) != null;
    }
}
