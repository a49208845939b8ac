/*
 * Server tests for area tools. A player faces a set direction while holding a hammer or excavator,
 * and the test fills a 3x3 square of blocks in front of the player. The centre is broken through
 * `gameMode.destroyBlock`, and the test checks which blocks turn to air and which stay. The
 * square's plane follows the player's facing, upright when looking level and flat when looking
 * down. Blocks outside the square stay, and so do neighbours the tool is not right for.
 */
package com.ray.raysdongles.common.helpers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ray.raysdongles.TestGame;
import com.ray.raysdongles.core.init.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

/** Hammers and excavators (HammerHelper, ExcavatorHelper) break the 3x3 around the mined block. */
class AreaToolsTest {
    /**
     * The rotations pick the face the square is built on: yRot 0 faces south (+z), -90 faces east
     * (+x), and xRot 90 looks straight down.
     */
    private static ServerPlayer playerWith(Item tool, float yRot, float xRot) {
        ServerPlayer player = TestGame.join(TestGame.server());
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(tool));
        player.setYRot(yRot);
        player.setXRot(xRot);
        return player;
    }

    /** Fills the square of the given radius around centre in the plane that the two steps span. */
    private static void square(ServerLevel level, BlockPos centre, BlockPos stepA, BlockPos stepB, Block block) {
        for (int a = -1; a <= 1; a++) {
            for (int b = -1; b <= 1; b++) {
                // Each position is the centre plus a times stepA plus b times stepB, for a and b
                // from -1 to 1; for example steps (1,0,0) and (0,1,0) with a = 1 and b = -1 give
                // the offset (1,-1,0).
                level.setBlock(centre.offset(stepA.getX() * a + stepB.getX() * b, stepA.getY() * a + stepB.getY() * b,
                        stepA.getZ() * a + stepB.getZ() * b), block.defaultBlockState(), 3);
            }
        }
    }

    private static int droppedCount(ServerLevel level, Item item) {
        // This sums the stack counts of matching item entities across the whole level, not only
        // near the square.
        return level.getAllEntities().stream().filter(e -> e instanceof ItemEntity i && i.getItem().is(item))
                .mapToInt(e -> ((ItemEntity) e).getItem().getCount()).sum();
    }

    @Test
    void hammerBreaksTheUprightSquareFacingThePlayer() {
        ServerPlayer player = playerWith(ModItems.IRON_HAMMER.get(), 0.0F, 0.0F);
        ServerLevel level = player.level();
        // The square is three blocks south, in front of a player looking level with yRot 0.
        BlockPos centre = new BlockPos(0, 65, 3);
        square(level, centre, new BlockPos(1, 0, 0), new BlockPos(0, 1, 0), Blocks.STONE);
        level.setBlock(centre.south(), Blocks.STONE.defaultBlockState(), 3);
        level.setBlock(centre.offset(2, 0, 0), Blocks.STONE.defaultBlockState(), 3);

        player.gameMode.destroyBlock(centre);

        for (int x = -1; x <= 1; x++) {
            for (int y = -1; y <= 1; y++) {
                assertEquals(Blocks.AIR, level.getBlockState(centre.offset(x, y, 0)).getBlock());
            }
        }
        // Nine stone blocks broken with this hammer give nine cobblestone, one per block.
        assertEquals(9, droppedCount(level, Items.COBBLESTONE));
        // Behind the square, and beside it: a neighbour's own break does not spread again.
        assertEquals(Blocks.STONE, level.getBlockState(centre.south()).getBlock());
        assertEquals(Blocks.STONE, level.getBlockState(centre.offset(2, 0, 0)).getBlock());
    }

    @Test
    void excavatorLookingDownBreaksTheFlatSquare() {
        ServerPlayer player = playerWith(ModItems.IRON_EXCAVATOR.get(), 0.0F, 90.0F);
        ServerLevel level = player.level();
        // The centre is level with the floor, so looking down the square lies flat in x and z.
        BlockPos centre = new BlockPos(0, 63, 3);
        square(level, centre, new BlockPos(1, 0, 0), new BlockPos(0, 0, 1), Blocks.DIRT);
        level.setBlock(centre.above(), Blocks.DIRT.defaultBlockState(), 3);

        player.gameMode.destroyBlock(centre);

        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                assertEquals(Blocks.AIR, level.getBlockState(centre.offset(x, 0, z)).getBlock());
            }
        }
        // The block above the centre is outside a flat square, so it stays dirt.
        assertEquals(Blocks.DIRT, level.getBlockState(centre.above()).getBlock());
        // Two blocks north of the centre is outside the square, and the stone there is left as it
        // was.
        assertEquals(Blocks.STONE, level.getBlockState(centre.offset(0, 0, -2)).getBlock());
    }

    @Test
    void neighboursTheToolIsNotRightForStay() {
        // Facing east, so the square stands across the z axis.
        ServerPlayer player = playerWith(ModItems.IRON_HAMMER.get(), -90.0F, 0.0F);
        ServerLevel level = player.level();
        BlockPos centre = new BlockPos(3, 65, 0);
        square(level, centre, new BlockPos(0, 1, 0), new BlockPos(0, 0, 1), Blocks.STONE);
        // The obsidian and dirt replace two blocks of the square, and gold ore is placed above the
        // centre.
        level.setBlock(centre.north(), Blocks.OBSIDIAN.defaultBlockState(), 3);
        level.setBlock(centre.south(), Blocks.DIRT.defaultBlockState(), 3);
        level.setBlock(centre.above(), Blocks.GOLD_ORE.defaultBlockState(), 3);

        player.gameMode.destroyBlock(centre);

        // The hammer is not the right tool for obsidian or dirt, so those neighbours stay.
        assertEquals(Blocks.OBSIDIAN, level.getBlockState(centre.north()).getBlock());
        assertEquals(Blocks.DIRT, level.getBlockState(centre.south()).getBlock());
        // The gold ore above the centre suits the hammer, so it breaks along with the stone corner
        // below it.
        assertEquals(Blocks.AIR, level.getBlockState(centre.above()).getBlock());
        assertEquals(Blocks.AIR, level.getBlockState(centre.offset(0, -1, 1)).getBlock());
    }
}
