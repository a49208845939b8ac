// Stand-in of Fabric API: what a biome selector may ask about a biome.
package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.world.level.biome.Biome;

public interface BiomeSelectionContext {
    Biome getBiome();
}
