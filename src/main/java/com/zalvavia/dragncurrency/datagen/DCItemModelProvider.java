/*
 * Generates the item models for all ten currency items during data generation, one flat model
 * each.
 */
package com.zalvavia.dragncurrency.datagen;

import com.zalvavia.dragncurrency.DCItems;

import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class DCItemModelProvider extends ItemModelProvider {
    public DCItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        // Models are written under the dragncurrency namespace, matching the item registry.
        super(output, "dragncurrency", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        // basicItem builds a generated model whose single layer is item/<registry path>, e.g.
        // dragncurrency:item/one_dollar, so each item needs that texture.
        basicItem(DCItems.ONE_DOLLAR.get());
        basicItem(DCItems.FIVE_DOLLARS.get());
        basicItem(DCItems.TEN_DOLLARS.get());
        basicItem(DCItems.TWENTY_DOLLARS.get());
        basicItem(DCItems.FIFTY_DOLLARS.get());
        basicItem(DCItems.ONE_HUNDRED_DOLLARS.get());

        basicItem(DCItems.FIVE_CENTS.get());
        basicItem(DCItems.TEN_CENTS.get());
        basicItem(DCItems.TWENTY_FIVE_CENTS.get());
        basicItem(DCItems.FIFTY_CENTS.get());
    }
}
