/*
 * Adds three placed features, for lemon bushes, orange bushes and wild crops, to every biome found
 * in the overworld during the vegetal decoration step. register first calls
 * FruitBushPlacement.register and then makes the three biome additions. The keys only name entries
 * in the placed feature registry under the "rays-dongles" namespace; they hold no feature
 * definition.
 */
package com.ray.raysdongles.common.helpers;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public final class WorldgenHelper {
    /**
     * The keys are built once, when the class loads, and reused for each registration.
     */
    private static final ResourceKey<PlacedFeature> LEMON_BUSH_PLACED = placedFeatureKey("lemon_bush_placed");
    private static final ResourceKey<PlacedFeature> ORANGE_BUSH_PLACED = placedFeatureKey("orange_bush_placed");
    private static final ResourceKey<PlacedFeature> WILD_CROPS_PLACED = placedFeatureKey("wild_crops_placed");

    private WorldgenHelper() {
    }

    public static void register() {
        FruitBushPlacement.register();

        // Each addFeature call adds one feature to every matching biome, so three separate calls
        // are needed for the three features.
        BiomeModifications.addFeature(
                BiomeSelectors.foundInOverworld(),
                GenerationStep.Decoration.VEGETAL_DECORATION,
                LEMON_BUSH_PLACED
        );

        BiomeModifications.addFeature(
                BiomeSelectors.foundInOverworld(),
                GenerationStep.Decoration.VEGETAL_DECORATION,
                ORANGE_BUSH_PLACED
        );

        BiomeModifications.addFeature(
                BiomeSelectors.foundInOverworld(),
                GenerationStep.Decoration.VEGETAL_DECORATION,
                WILD_CROPS_PLACED
        );
    }

    /**
     * For example, "lemon_bush_placed" becomes the key rays-dongles:lemon_bush_placed in the
     * placed feature registry.
     */
    private static ResourceKey<PlacedFeature> placedFeatureKey(String path) {
        return ResourceKey.create(
                Registries.PLACED_FEATURE,
                Identifier.fromNamespaceAndPath("rays-dongles", path)
        );
    }
}
