/*
 * Entry point for world generation setup; it only runs the ore registration in ModOreGeneration.
 */
package com.ray.raysdongles.world.gen;

public class ModWorldGeneration {
    public static void generateModWorldGen() {
        ModOreGeneration.generateOres();
    }
}
