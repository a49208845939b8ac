// Stand-in of Minecraft: a few vanilla biome keys: two of the overworld and one of the nether.
package net.minecraft.world.level.biome;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Biomes {
    private static final ResourceKey<Registry<Biome>> REGISTRY = ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("worldgen/biome"));
    public static final ResourceKey<Biome> PLAINS = ResourceKey.create(REGISTRY, Identifier.withDefaultNamespace("plains"));
    public static final ResourceKey<Biome> FOREST = ResourceKey.create(REGISTRY, Identifier.withDefaultNamespace("forest"));
    public static final ResourceKey<Biome> NETHER_WASTES = ResourceKey.create(REGISTRY, Identifier.withDefaultNamespace("nether_wastes"));

    private Biomes() {
    }
}
