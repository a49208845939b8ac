/*
 * Placement modifier that controls whether fruit bushes generate, based on the common config. The
 * orange flag selects the ORANGE or LEMON config section, and nothing is placed while that section
 * is disabled. With patch_count set, the position is passed on once per configured attempt.
 * Without it, the position is passed on once, with a chance of one in the configured rarity.
 */
package com.ray.raysdongles.common.helpers;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.ray.raysdongles.core.config.CommonConfig;

import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.placement.PlacementContext;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public record FruitBushPlacement(boolean orange, boolean patchCount) implements PlacementModifier {
    /**
     * "orange" is required in data. "patch_count" may be left out and then defaults to false.
     */
    public static final MapCodec<FruitBushPlacement> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.BOOL.fieldOf("orange").forGetter(FruitBushPlacement::orange),
            Codec.BOOL.optionalFieldOf("patch_count", false).forGetter(FruitBushPlacement::patchCount)
    ).apply(instance, FruitBushPlacement::new));

    public static void register() {
        // Registered as the placement modifier type "rays-dongles:fruit_bush", the name data files
        // use to refer to it.
        Registry.register(BuiltInRegistries.PLACEMENT_MODIFIER_TYPE,
                Identifier.fromNamespaceAndPath("rays-dongles", "fruit_bush"), CODEC);
    }

    @Override
    public void modify(PlacementContext context, RandomSource random, BlockPos pos,
                       Consumer<BlockPos> output) {
        if (orange ? !CommonConfig.ORANGE.enabled.get() : !CommonConfig.LEMON.enabled.get()) {
            return;
        }

        if (patchCount) {
            int attempts = orange ? CommonConfig.ORANGE.attempts.get() : CommonConfig.LEMON.attempts.get();
            // Zero or negative attempts emit nothing.
            for (int i = 0; i < attempts; i++) {
                output.accept(pos);
            }
        } else {
            int rarity = orange ? CommonConfig.ORANGE.rarity.get() : CommonConfig.LEMON.rarity.get();
            // A rarity of 4 passes when nextFloat is below 0.25, about one chunk attempt in four.
            // A rarity of 1 always passes.
            if (random.nextFloat() < 1.0F / rarity) {
                output.accept(pos);
            }
        }
    }

    @Override
    public MapCodec<? extends PlacementModifier> codec() {
        return CODEC;
    }
}
