/*
 * Builds a group with FabricItemGroup.builder, id raysdongles:raysdongles, a title and a
 * ModBlocks.CYAN_BRICKS icon, storing it in static RAYSDONGLES, which stays null until
 * registerItemGroups runs.
 */
package com.ray.raysdongles.init;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public class ModItemGroup {
    public static class_1761 RAYSDONGLES;

    public static void registerItemGroups() {
        RAYSDONGLES = FabricItemGroup.builder(new class_2960("raysdongles", "raysdongles"))
                .method_47321(class_2561.method_43470("Ray's Dongles Creative Tab"))
                .method_47320(() -> new class_1799(ModBlocks.CYAN_BRICKS))
                .method_47324();
    }
}
