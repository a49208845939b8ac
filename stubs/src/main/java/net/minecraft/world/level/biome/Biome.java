// Stand-in of Minecraft: a biome and the placed features it generates in each decoration step.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public final class Biome {
    private final ResourceKey<Biome> key;
    private final boolean overworld;
    private final Map<GenerationStep.Decoration, List<ResourceKey<PlacedFeature>>> features = new EnumMap<>(GenerationStep.Decoration.class);

    public Biome(ResourceKey<Biome> key, boolean overworld) {
        this.key = key;
        this.overworld = overworld;
    }

    public ResourceKey<Biome> key() {
        return key;
    }

    public boolean isOverworld() {
        return overworld;
    }

    /**
     * This returns a mutable list, made empty on first request, while Minecraft keeps biome
     * features in immutable generation settings.
     */
    public List<ResourceKey<PlacedFeature>> getFeatures(GenerationStep.Decoration step) {
        return features.computeIfAbsent(step, s -> new ArrayList<>());
    }
}
