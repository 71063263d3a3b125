// Stand-in for NeoForge's ItemModelProvider: writes an item model JSON for each item its subclass names.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ItemModelProvider implements DataProvider {
    private final PackOutput output;
    private final String modid;
    private final ExistingFileHelper existingFileHelper;
    private final Map<String, JsonObject> models = new LinkedHashMap<>();

    protected ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
        this.existingFileHelper = existingFileHelper;
    }

    protected abstract void registerModels();

    public void basicItem(Item item) {
        ResourceLocation id = item.getRegistryName();
        ResourceLocation texture = new ResourceLocation(id.getNamespace(), "item/" + id.getPath());
        if (!existingFileHelper.exists(texture, "textures", ".png")) {
            throw new IllegalArgumentException("Texture " + texture + " does not exist in any known resource pack");
        }
        JsonObject textures = new JsonObject();
        textures.addProperty("layer0", texture.toString());
        JsonObject model = new JsonObject();
        model.addProperty("parent", "minecraft:item/generated");
        model.add("textures", textures);
        models.put(id.getPath(), model);
    }

    @Override
    public void run() throws IOException {
        models.clear();
        registerModels();
        for (Map.Entry<String, JsonObject> model : models.entrySet()) {
            Path file = output.getOutputFolder().resolve("assets/" + modid + "/models/item/" + model.getKey() + ".json");
            Files.createDirectories(file.getParent());
            // Each run rewrites every file, while the game's data generator goes through a cache
            // and skips files whose content is unchanged.
            Files.writeString(file, new GsonBuilder().setPrettyPrinting().create().toJson(model.getValue()) + "\n");
        }
    }
}
