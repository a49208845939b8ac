/*
 * Checks the vein-mining and tree-felling tool upgrades. Each test builds a small block layout in
 * the overworld, breaks one block through the player's game mode, then counts what is left.
 * playerWith gives a fresh player the upgraded tool in the main hand, and set and fill place
 * blocks with flag 3. count tallies one block type over an inclusive box. The tests cover which
 * neighbours the break spreads to, where the drops land, the caps of 64 ores and 128 logs, and the
 * need for the right tool and the upgrade's own kind of block.
 */
package com.ray.raysdongles.common.helpers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ray.raysdongles.TestGame;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/** Vein mining (ConnectedClustersUpgradeHelper) and tree felling (TreeFellingUpgradeHelper). */
class MiningUpgradesTest {
    private static ServerPlayer playerWith(ItemStack tool) {
        ServerPlayer player = TestGame.join(TestGame.server());
        player.setItemSlot(EquipmentSlot.MAINHAND, tool);
        return player;
    }

    /**
     * Flag 3 both updates neighbours and sends the change to clients, as an ordinary placement
     * does.
     */
    private static void set(ServerLevel level, Block block, BlockPos... positions) {
        for (BlockPos pos : positions) {
            level.setBlock(pos, block.defaultBlockState(), 3);
        }
    }

    /**
     * Both corners are inclusive, so (0,0,0) to (4,4,4) checks 5 x 5 x 5 = 125 positions. If from
     * exceeds to on any axis, that loop runs zero times and the count is 0.
     */
    private static int count(ServerLevel level, Block block, BlockPos from, BlockPos to) {
        int found = 0;
        for (int x = from.getX(); x <= to.getX(); x++) {
            for (int y = from.getY(); y <= to.getY(); y++) {
                for (int z = from.getZ(); z <= to.getZ(); z++) {
                    found += level.getBlockState(new BlockPos(x, y, z)).is(block) ? 1 : 0;
                }
            }
        }
        return found;
    }

    private static void fill(ServerLevel level, Block block, BlockPos from, BlockPos to) {
        for (int x = from.getX(); x <= to.getX(); x++) {
            for (int y = from.getY(); y <= to.getY(); y++) {
                for (int z = from.getZ(); z <= to.getZ(); z++) {
                    set(level, block, new BlockPos(x, y, z));
                }
            }
        }
    }

    @Test
    void veinMiningBreaksTheTouchingMatchingOresAndDropsThemAtTheMinedOne() {
        ServerPlayer player = playerWith(ConnectedClustersUpgradeHelper.applyUpgrade(new ItemStack(Items.IRON_PICKAXE)));
        ServerLevel level = player.level();
        // The iron ore at offset(-3, 0, 0) has two air blocks between it and the origin, and the
        // deepslate ore above is a different block, so neither should join the vein.
        BlockPos origin = new BlockPos(0, 70, 3);
        // A face neighbour, a neighbour of that one across an edge, one across a corner of the origin.
        set(level, Blocks.IRON_ORE, origin, origin.offset(1, 0, 0), origin.offset(2, 1, 0), origin.offset(-1, -1, -1));
        set(level, Blocks.DEEPSLATE_IRON_ORE, origin.above());
        set(level, Blocks.IRON_ORE, origin.offset(-3, 0, 0));

        // Breaking through gameMode takes the player's normal break path, so the held upgraded
        // tool is the one in play.
        player.gameMode.destroyBlock(origin);

        // The box reaches 4 blocks each way and so includes the detached ore at offset(-3, 0, 0).
        // That ore is the single iron ore left, because the origin and its three connected ores
        // are gone.
        assertEquals(1, count(level, Blocks.IRON_ORE, origin.offset(-4, -2, -2), origin.offset(4, 2, 2)));
        assertEquals(Blocks.IRON_ORE, level.getBlockState(origin.offset(-3, 0, 0)).getBlock());
        assertEquals(Blocks.DEEPSLATE_IRON_ORE, level.getBlockState(origin.above()).getBlock());
        Vec3 centre = Vec3.atCenterOf(origin);
        // Only drops lying exactly at the centre of the mined block count, with a squared distance
        // of 0. A drop left where another ore stood would not match.
        assertEquals(3, level.getAllEntities().stream()
                .filter(e -> e instanceof ItemEntity item && item.getItem().is(Items.IRON_ORE) && e.position().distanceToSqr(centre) == 0.0D)
                .count());
    }

    @Test
    void treeFellingFellsTheTouchingLogsOfTheSameWood() {
        ServerPlayer player = playerWith(TreeFellingUpgradeHelper.applyUpgrade(new ItemStack(Items.IRON_AXE)));
        ServerLevel level = player.level();
        BlockPos base = new BlockPos(0, 64, 3);
        // fill makes a five-log column from y 64 to 68. The log at offset(1, 5, 1) touches its top
        // only at a corner, and the birch log touches a side face.
        fill(level, Blocks.OAK_LOG, base, base.above(4));
        set(level, Blocks.OAK_LOG, base.offset(1, 5, 1));
        set(level, Blocks.BIRCH_LOG, base.offset(-1, 2, 0));

        player.gameMode.destroyBlock(base);

        // This box holds the column and the corner log, so zero oak logs means all six fell, the
        // corner one included.
        assertEquals(0, count(level, Blocks.OAK_LOG, base.offset(-2, 0, -2), base.offset(2, 6, 2)));
        // The birch log beside the column stays, so a different wood does not join the felling.
        assertEquals(Blocks.BIRCH_LOG, level.getBlockState(base.offset(-1, 2, 0)).getBlock());
    }

    @Test
    void veinsStopAt64OresAndTreesAt128Logs() {
        ServerPlayer miner = playerWith(ConnectedClustersUpgradeHelper.applyUpgrade(new ItemStack(Items.IRON_PICKAXE)));
        ServerLevel level = miner.level();
        BlockPos ores = new BlockPos(0, 70, 0);
        fill(level, Blocks.IRON_ORE, ores, ores.offset(4, 4, 4));
        miner.gameMode.destroyBlock(ores);
        // The cube holds 5 x 5 x 5 = 125 connected ores. 125 - 64 = 61 must remain, so 64 ores
        // break in all, counting the one mined by hand.
        assertEquals(125 - 64, count(level, Blocks.IRON_ORE, ores, ores.offset(4, 4, 4)));

        ServerPlayer feller = playerWith(TreeFellingUpgradeHelper.applyUpgrade(new ItemStack(Items.IRON_AXE)));
        level = feller.level();
        // The log block reuses the ore cube's corner. fill overwrites the 61 ores still there, so
        // they cannot affect the log count.
        BlockPos logs = new BlockPos(0, 70, 0);
        fill(level, Blocks.OAK_LOG, logs, logs.offset(4, 7, 4));
        feller.gameMode.destroyBlock(logs);
        // The logs fill 5 x 8 x 5 = 200 positions. 200 - 128 = 72 must remain, so 128 logs fall,
        // counting the one broken by hand.
        assertEquals(200 - 128, count(level, Blocks.OAK_LOG, logs, logs.offset(4, 7, 4)));
    }

    @Test
    void upgradesSpreadOnlyThroughTheirOwnBlocksWithTheRightTool() {
        // A wooden pickaxe cannot harvest iron ore, a pickaxe is not the tool for logs, and stone is no ore.
        ServerPlayer player = playerWith(ConnectedClustersUpgradeHelper.applyUpgrade(new ItemStack(Items.WOODEN_PICKAXE)));
        ServerLevel level = player.level();
        BlockPos ore = new BlockPos(0, 70, 3);
        set(level, Blocks.IRON_ORE, ore, ore.above());
        player.gameMode.destroyBlock(ore);
        // The origin ore is broken, but the ore above stays because the wooden pickaxe cannot
        // harvest it.
        assertEquals(Blocks.IRON_ORE, level.getBlockState(ore.above()).getBlock());

        // The main hand now holds an iron pickaxe with both upgrades, so the log case below fails
        // only on the tool type, not on a missing felling upgrade.
        player.setItemSlot(EquipmentSlot.MAINHAND, TreeFellingUpgradeHelper.applyUpgrade(
                ConnectedClustersUpgradeHelper.applyUpgrade(new ItemStack(Items.IRON_PICKAXE))));
        BlockPos log = new BlockPos(3, 70, 3);
        set(level, Blocks.OAK_LOG, log, log.above());
        player.gameMode.destroyBlock(log);
        assertEquals(Blocks.OAK_LOG, level.getBlockState(log.above()).getBlock());

        // An iron pickaxe can harvest stone, so only the ore rule keeps the stone above in place.
        BlockPos stone = new BlockPos(-3, 70, 3);
        set(level, Blocks.STONE, stone, stone.above());
        player.gameMode.destroyBlock(stone);
        assertEquals(Blocks.STONE, level.getBlockState(stone.above()).getBlock());
    }
}
