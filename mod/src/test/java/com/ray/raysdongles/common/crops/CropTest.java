/*
 * Server tests for the mod's crops. `plant` sets the block at `SOIL`, puts the seeds in the main
 * hand and uses them on the soil's top face. Corn, pineapple and strawberry seeds should take on
 * farmland, use up one seed, and grow under direct `randomTick` calls from age 0 to age 7, then
 * stop taking random ticks. The same seeds are refused on stone and grass, keep their count, and
 * leave the block above as air.
 */
package com.ray.raysdongles.common.crops;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.ray.raysdongles.TestGame;
import com.ray.raysdongles.core.init.ModCrops;
import com.ray.raysdongles.core.init.ModFood;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

class CropTest {
    /**
     * The crop is placed one block above this position.
     */
    private static final BlockPos SOIL = new BlockPos(2, 63, 2);

    private static InteractionResult plant(ServerPlayer player, ItemStack seeds, Block soil) {
        player.level().setBlock(SOIL, soil.defaultBlockState(), Block.UPDATE_ALL);
        player.setItemInHand(InteractionHand.MAIN_HAND, seeds);
        return TestGame.useItemOn(player, SOIL, Direction.UP);
    }

    @Test
    void seedsPlantedOnFarmlandGrowWithRandomTicksToTheirLastAge() {
        Map<Supplier<BlockItem>, Supplier<Block>> crops = Map.of(ModFood.CORN_SEED, ModCrops.CORN_CROP,
                ModFood.PINEAPPLE_SEED, ModCrops.PINEAPPLE_CROP, ModFood.STRAWBERRY_SEED, ModCrops.STRAWBERRY_CROP);
        // Each crop gets its own player from a fresh `join`.
        crops.forEach((seed, crop) -> {
            ServerPlayer player = TestGame.join(TestGame.server());
            ServerLevel level = player.level();
            ItemStack seeds = new ItemStack(seed.get(), 2);
            assertEquals(InteractionResult.SUCCESS, plant(player, seeds, Blocks.FARMLAND));
            assertEquals(1, seeds.getCount());

            BlockPos at = SOIL.above();
            BlockState state = level.getBlockState(at);
            assertEquals(crop.get(), state.getBlock());
            // The crop is read as a vanilla `CropBlock`, so its age comes from `getAge`.
            CropBlock block = (CropBlock) state.getBlock();
            assertEquals(0, block.getAge(state));
            for (int tick = 0; tick < 1000 && state.isRandomlyTicking(); tick++) {
                state.randomTick(level, at, level.getRandom());
                // `randomTick` changes the block in the level, not the local state, so the state
                // is read again after each tick before the loop checks it.
                state = level.getBlockState(at);
            }
            // Age 7 is the last age, after which the crop no longer takes random ticks.
            assertEquals(7, block.getAge(state));
            assertFalse(state.isRandomlyTicking());
        });
    }

    @Test
    void seedsDoNotTakeOnStoneOrGrass() {
        ServerPlayer player = TestGame.join(TestGame.server());
        // One seed is used for both failed attempts; a failed planting keeps the count at 1.
        ItemStack seeds = new ItemStack(ModFood.CORN_SEED.get());
        assertEquals(InteractionResult.FAIL, plant(player, seeds, Blocks.STONE));
        assertEquals(InteractionResult.FAIL, plant(player, seeds, Blocks.GRASS_BLOCK));
        assertEquals(1, seeds.getCount());
        assertEquals(Blocks.AIR, player.level().getBlockState(SOIL.above()).getBlock());
    }
}
