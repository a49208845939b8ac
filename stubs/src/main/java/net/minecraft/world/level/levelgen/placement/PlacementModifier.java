// Stand-in of Minecraft: turns one position into zero or more positions where a feature is tried.
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.MapCodec;

import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

public interface PlacementModifier {
    void modify(PlacementContext context, RandomSource random, BlockPos pos, Consumer<BlockPos> output);

    MapCodec<? extends PlacementModifier> codec();
}
