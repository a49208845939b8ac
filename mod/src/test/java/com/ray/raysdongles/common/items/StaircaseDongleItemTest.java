/*
 * Checks the staircase dongle. Used on a block, it carves a 3-wide staircase down to the bottom of
 * the world and hangs wall torches in it. It stores the mined blocks in two chests beside the
 * entrance. Each test builds solid stone with buildGround, uses the dongle through useOn, then
 * checks the blocks, the chest contents, the overlay message and the dongle stack. Bedrock at the
 * chest spots sends the drops to an overflow chest, and with that spot blocked too, to the ground.
 */
package com.ray.raysdongles.common.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ray.raysdongles.TestGame;
import com.ray.raysdongles.core.init.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

/** The player looks south (+z), so the tunnel's clockwise side is west (-x). */
class StaircaseDongleItemTest {
    /** Fourteen steps from here reach the bottom of the world at y -64. */
    private static final BlockPos ENTRANCE = new BlockPos(0, -50, 0);

    /**
     * Each test instance gets a fresh player, and one dongle stack is shared by every use within a
     * test.
     */
    private final ServerPlayer player = TestGame.join(TestGame.server());
    private final ServerLevel level = player.level();
    private final ItemStack dongle = new ItemStack(ModItems.STAIRCASE_DONGLE.get());

    /** Solid stone around the staircase's path, with bedrock at the given spots. */
    private void buildGround(BlockPos... bedrock) {
        // The box spans x -4..4, y -64..-44 and z -3..18. That covers all 15 steps, their headroom
        // and the chest spots at z -1. Calling buildGround again refills it and wipes out an
        // earlier staircase.
        for (int x = -4; x <= 4; x++) {
            for (int y = -64; y <= -44; y++) {
                for (int z = -3; z <= 18; z++) {
                    level.setBlock(new BlockPos(x, y, z), Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
                }
            }
        }
        for (BlockPos pos : bedrock) {
            level.setBlock(pos, Blocks.BEDROCK.defaultBlockState(), Block.UPDATE_ALL);
        }
    }

    private InteractionResult useOn(BlockPos pos) {
        // The same dongle stack goes back into the hand on each use, so a test can reuse it after
        // resetting its count.
        player.setItemInHand(InteractionHand.MAIN_HAND, dongle);
        return TestGame.useItemOn(player, pos, Direction.UP);
    }

    private static int cobblestoneIn(Container container) {
        int count = 0;
        for (int slot = 0; slot < container.getContainerSize(); slot++) {
            if (container.getItem(slot).is(Items.COBBLESTONE)) {
                count += container.getItem(slot).getCount();
            }
        }
        return count;
    }

    @Test
    void carvesStairsWithTorchesDownToTheBottomAndFillsTwoChestsWithWhatItMined() {
        buildGround();
        assertEquals(InteractionResult.CONSUME, useOn(ENTRANCE));

        for (int step = 0; step <= 14; step++) {
            for (int x = -1; x <= 1; x++) {
                // Step s sits at y -50 - s and z = s, so step 14 reaches y -64. That is 15 steps,
                // each three stairs wide and facing north.
                BlockPos stair = new BlockPos(x, ENTRANCE.getY() - step, step);
                BlockState state = level.getBlockState(stair);
                assertEquals(Blocks.COBBLESTONE_STAIRS, state.getBlock(), stair.toString());
                assertEquals(Direction.NORTH, state.getValue(StairBlock.FACING));
                for (int height = 1; height < 5; height++) {
                    // Torches hang only at step 8, three blocks above the two side stairs, at y
                    // -50 - 8 + 3 = -55. Those are the spots whose facing is checked below.
                    boolean torch = step == 8 && height == 3 && x != 0;
                    assertEquals(torch ? Blocks.WALL_TORCH : Blocks.AIR, level.getBlockState(stair.above(height)).getBlock());
                }
            }
        }
        assertEquals(Direction.EAST, level.getBlockState(new BlockPos(-1, -55, 8)).getValue(WallTorchBlock.FACING));
        assertEquals(Direction.WEST, level.getBlockState(new BlockPos(1, -55, 8)).getValue(WallTorchBlock.FACING));

        // 15 steps of 3 x 5 blocks and 15 around the entrance are mined, and 2 more for each chest.
        int stored = 0;
        for (int x : new int[] {-2, 2}) {
            // The chests stand at x -2 and x 2, one block above the entrance and one block north
            // of the first step.
            BlockPos chest = new BlockPos(x, -49, -1);
            assertEquals(Direction.NORTH, level.getBlockState(chest).getValue(ChestBlock.FACING));
            stored += cobblestoneIn((Container) level.getBlockEntity(chest));
        }
        // 15 x 15 = 225 step blocks plus 15 at the entrance gives 240, the number in the message.
        // Adding 2 for each chest gives 244.
        assertEquals(244, stored);
        assertEquals("Staircase Dongle mined 240 blocks.", player.getLastOverlayMessage().getString());
        // A successful use consumes the dongle.
        assertTrue(dongle.isEmpty());
    }

    @Test
    void nothingToMineFailsAndKeepsTheDongle() {
        BlockPos bottom = new BlockPos(0, -64, 0);
        level.setBlock(bottom, Blocks.BEDROCK.defaultBlockState(), Block.UPDATE_ALL);

        // Bedrock at y -64 leaves nothing below to mine, so the use fails and the block stays.
        assertEquals(InteractionResult.FAIL, useOn(bottom));
        assertEquals(Blocks.BEDROCK, level.getBlockState(bottom).getBlock());
        assertEquals("The Staircase Dongle could not mine anything here.", player.getLastOverlayMessage().getString());
        assertEquals(1, dongle.getCount());
    }

    @Test
    void blockedChestSpotsMoveTheDropsToTheOverflowChestAndThenToTheGround() {
        buildGround(new BlockPos(-2, -49, -1), new BlockPos(2, -49, -1));
        useOn(ENTRANCE);
        // Both chest spots are bedrock, so everything goes to the overflow chest at x -3: 240
        // mined blocks plus 2 for its own spot gives 242.
        assertEquals(242, cobblestoneIn((Container) level.getBlockEntity(new BlockPos(-3, -49, -1))));

        // The ground is rebuilt with the overflow spot blocked too, so no chest can be placed.
        buildGround(new BlockPos(-2, -49, -1), new BlockPos(2, -49, -1), new BlockPos(-3, -49, -1));
        // The first use emptied the dongle, so its count is reset before the second use.
        dongle.setCount(1);
        useOn(ENTRANCE);
        int dropped = 0;
        for (ItemEntity item : level.getEntitiesOfClass(ItemEntity.class, new AABB(ENTRANCE).inflate(1.0D), e -> true)) {
            dropped += item.getItem().is(Items.COBBLESTONE) ? item.getItem().getCount() : 0;
        }
        // 240 matches the mined blocks exactly, since no chest spot was mined. The items are found
        // within one block of the entrance.
        assertEquals(240, dropped);
    }
}
