/*
 * Works out how many bush patch placement attempts run at each origin by dividing a config
 * frequency by a fixed interval, then turning any fractional remainder into a chance of one extra
 * attempt. The serialized lemon flag picks which config value is read, and type() returns the
 * modifier type registered for this class.
 */
package com.ray.raysdongles.common.worldgen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.ray.raysdongles.core.config.CommonConfig;
import com.ray.raysdongles.core.init.ModPlacementModifiers;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.placement.PlacementModifierType;
import net.minecraft.world.level.levelgen.placement.RepeatingPlacement;

public final class BushCountPlacement extends RepeatingPlacement {

    private static final double VANILLA_PATCH_INTERVAL = 32.0D;
    /**
     * Decoding reads a boolean lemon field into a new instance, and encoding writes that flag
     * back.
     */
    public static final MapCodec<BushCountPlacement> CODEC = Codec.BOOL.fieldOf("lemon")
            .xmap(BushCountPlacement::new, placement -> placement.lemon);
    private final boolean lemon;

    private BushCountPlacement(boolean lemon) {
        this.lemon = lemon;
    }

    @Override
    protected int count(RandomSource random, BlockPos origin) {
        // With a frequency of 48, attempts is 1.5, giving one guaranteed attempt and a 50% chance
        // of a second. With a frequency of 0, the result is 0 and no random number is drawn.
        double attempts = CommonConfig.bushSpawnFrequency(this.lemon) / VANILLA_PATCH_INTERVAL;
        int guaranteedAttempts = (int) Math.floor(attempts);
        double fractionalAttempt = attempts - guaranteedAttempts;
        // The fractional part becomes one extra attempt with matching probability
        return guaranteedAttempts + (fractionalAttempt > 0.0D && random.nextDouble() < fractionalAttempt ? 1 : 0);
    }

    @Override
    public PlacementModifierType<?> type() {
        return ModPlacementModifiers.BUSH_COUNT.get();
    }
}
