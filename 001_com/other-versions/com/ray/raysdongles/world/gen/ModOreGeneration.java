/*
 * Adds each of the three placed ore features to every biome matched by
 * BiomeSelectors.foundInOverworld, at generation step class_2893.class_2895.field_13176, through
 * Fabric's BiomeModifications. The keys come from ModPlacedFeatures, whose entries must exist in
 * the registry for the additions to resolve.
 */
package com.ray.raysdongles.world.gen;

import com.ray.raysdongles.world.ModPlacedFeatures;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.class_2893;

public class ModOreGeneration {

    public static void generateOres() {
        BiomeModifications.addFeature(BiomeSelectors.foundInOverworld(), class_2893.class_2895.field_13176,
                ModPlacedFeatures.ENDERDUST_ORE_PLACED_KEY);
        BiomeModifications.addFeature(BiomeSelectors.foundInOverworld(), class_2893.class_2895.field_13176,
                ModPlacedFeatures.RUBY_ORE_PLACED_KEY);
        BiomeModifications.addFeature(BiomeSelectors.foundInOverworld(), class_2893.class_2895.field_13176,
                ModPlacedFeatures.TOPAZ_ORE_PLACED_KEY);
    }

}
