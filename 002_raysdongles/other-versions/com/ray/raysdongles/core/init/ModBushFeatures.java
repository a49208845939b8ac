/*
 * Registers two world-generation feature types, orange and lemon patches, that scatter fully grown
 * bushes on the surface. One record serves both, and its flag picks the CommonConfig settings, the
 * bush block and the codec. Each codec is a unit codec wrapping one shared instance, so the
 * register entries and codec() hand out the same objects.
 */
package com.ray.raysdongles.core.init;

import com.mojang.serialization.MapCodec;
import com.ray.raysdongles.core.config.CommonConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBushFeatures {
	public static final DeferredRegister<MapCodec<? extends Feature>> TYPES =
			DeferredRegister.create(Registries.FEATURE_TYPE, "raysdongles");
	private static final MapCodec<CitrusPatch> ORANGE_CODEC = MapCodec.unit(new CitrusPatch(true));
	private static final MapCodec<CitrusPatch> LEMON_CODEC = MapCodec.unit(new CitrusPatch(false));

	static {
		TYPES.register("orange_patch", () -> ORANGE_CODEC);
		TYPES.register("lemon_patch", () -> LEMON_CODEC);
	}

	private record CitrusPatch(boolean orange) implements Feature {
		@Override
		public MapCodec<? extends Feature> codec() {
			return orange ? ORANGE_CODEC : LEMON_CODEC;
		}

		@Override
		public boolean place(WorldGenLevel level, ChunkGenerator chunkGenerator, RandomSource random, BlockPos pos) {
			CommonConfig.SpawnSettings settings = orange ? CommonConfig.ORANGE : CommonConfig.LEMON;
			// Gives up unless the patch is enabled, then continues with a chance of 1 in rarity,
			// so rarity 4 places on about a quarter of calls. nextInt needs a rarity of at least
			// 1.
			if (!settings.enabled.get() || random.nextInt(settings.rarity.get()) != 0) {
				return false;
			}

			// Age 3 is the bush's fully grown state, and setValue needs the block to carry
			// SweetBerryBushBlock.AGE.
			BlockState bush = (orange ? ModCrops.ORANGE_BUSH : ModCrops.LEMON_BUSH)
					.get().defaultBlockState().setValue(SweetBerryBushBlock.AGE, 3);
			int spread = settings.spread.get();
			int centerX = pos.getX() + 8;
			int centerZ = pos.getZ() + 8;
			boolean changed = false;
			for (int i = 0; i < settings.attempts.get(); i++) {
				// The difference of two draws in 0..spread gives an offset in -spread..spread
				// weighted toward zero. With spread 3, an offset of 0 is the likeliest.
				int x = centerX + random.nextInt(spread + 1) - random.nextInt(spread + 1);
				int z = centerZ + random.nextInt(spread + 1) - random.nextInt(spread + 1);
				BlockPos surface = level.getHeightmapPos(Heightmap.Types.WORLD_SURFACE_WG,
						new BlockPos(x, 0, z));
				if (level.isEmptyBlock(surface) && bush.canSurvive(level, surface)) {
					level.setBlock(surface, bush, Block.UPDATE_CLIENTS);
					changed = true;
				}
			}
			return changed;
		}
	}

	private ModBushFeatures() {
	}
}
