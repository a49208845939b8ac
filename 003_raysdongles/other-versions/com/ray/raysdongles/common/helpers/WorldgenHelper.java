/*
 * Adds three placed features to generation in every overworld biome through Fabric's
 * BiomeModifications. The keys are built once, when the class loads, each pointing into the
 * class_7924.field_41245 registry under the rays-dongles namespace. register then attaches all
 * three at the same step, class_2893.class_2895.field_13178.
 */
package com.ray.raysdongles.common.helpers;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6796;
import net.minecraft.class_7924;

public final class WorldgenHelper {
	/**
	 * A key is only a name that is looked up later. These paths have to match placed features
	 * provided under the rays-dongles namespace.
	 */
	private static final class_5321<class_6796> LEMON_BUSH_PLACED = placedFeatureKey("lemon_bush_placed");
	private static final class_5321<class_6796> ORANGE_BUSH_PLACED = placedFeatureKey("orange_bush_placed");
	private static final class_5321<class_6796> WILD_CROPS_PLACED = placedFeatureKey("wild_crops_placed");
	
	private WorldgenHelper() {
	}
	
	public static void register() {
		BiomeModifications.addFeature(
				BiomeSelectors.foundInOverworld(),
				class_2893.class_2895.field_13178,
				LEMON_BUSH_PLACED
		);
		
		BiomeModifications.addFeature(
				BiomeSelectors.foundInOverworld(),
				class_2893.class_2895.field_13178,
				ORANGE_BUSH_PLACED
		);
		
		BiomeModifications.addFeature(
				BiomeSelectors.foundInOverworld(),
				class_2893.class_2895.field_13178,
				WILD_CROPS_PLACED
		);
	}
	
	/**
	 * Joins the fixed namespace with the given path, so "wild_crops_placed" becomes
	 * rays-dongles:wild_crops_placed in the placed-feature registry.
	 */
	private static class_5321<class_6796> placedFeatureKey(String path) {
		return class_5321.method_29179(
				class_7924.field_41245,
				class_2960.method_60655("rays-dongles", path)
		);
	}
}
