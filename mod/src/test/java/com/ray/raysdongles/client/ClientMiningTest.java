/*
 * Client tests for area-mining feedback. A player looks straight down at the floor block `BELOW`
 * while holding a tool, and the attack key is held for a few client ticks. The test then reads the
 * level's crack stages, or the block outlines from a rendered frame. Hammers and excavators spread
 * the mined block's crack across its 3x3, an upgraded pickaxe spreads it over a connected vein,
 * and the outline marks only the extra blocks the tool could break. Each check depends on the
 * order join, hold item, set pitch, then tick or render.
 */
package com.ray.raysdongles.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ray.raysdongles.ClientTestGame;
import com.ray.raysdongles.common.helpers.ConnectedClustersUpgradeHelper;
import com.ray.raysdongles.core.init.ModItems;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

class ClientMiningTest {
    private static final Minecraft MC = ClientTestGame.start();
    /**
     * The floor block under the joined player, which is the centre of every 3x3 checked here.
     */
    private static final BlockPos BELOW = new BlockPos(0, 63, 0);

    /** A player looking straight down at the floor block under it, holding the tool. */
    private static ServerPlayer lookDownHolding(ItemStack tool) {
        ServerPlayer player = ClientTestGame.join();
        player.setItemInHand(InteractionHand.MAIN_HAND, tool);
        // The pitch is set on the client player, because the crosshair target for mining and
        // outlines is taken from the client's view.
        MC.player.setXRot(90.0F);
        return player;
    }

    /** The floor's 3x3 around the block below the player. */
    private static Set<BlockPos> square() {
        Set<BlockPos> square = new HashSet<>();
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                // Offsets in x and z with y fixed give a flat square, for example (-1,0,1) gives
                // (-1,63,1).
                square.add(BELOW.offset(x, 0, z));
            }
        }
        return square;
    }

    /** Holds the attack key for some ticks; the crack stages shown then. */
    private static Map<BlockPos, Integer> mine(int ticks) {
        MC.options.keyAttack.setDown(true);
        for (int i = 0; i < ticks; i++) {
            MC.tick();
        }
        MC.options.keyAttack.setDown(false);
        // The stages are read after the key is released, so they show what stayed visible at the
        // end of the held ticks.
        return MC.level.getDestroyStages();
    }

    @Test
    void hammerAndExcavatorShowTheMinedBlocksCrackOnTheirOther3x3Blocks() {
        lookDownHolding(new ItemStack(ModItems.STONE_HAMMER.get()));
        Map<BlockPos, Integer> stages = mine(5);
        assertTrue(stages.get(BELOW) > 0);
        assertEquals(square(), stages.keySet());
        // Every position shares one crack stage, that of the mined block, so the spread copies the
        // stage rather than running its own progress.
        assertEquals(Set.of(stages.get(BELOW)), Set.copyOf(stages.values()));
        MC.tick();
        // One tick after releasing the attack key, every crack is cleared, including the copied
        // ones.
        assertEquals(Map.of(), MC.level.getDestroyStages());

        ServerPlayer player = lookDownHolding(new ItemStack(ModItems.STONE_EXCAVATOR.get()));
        square().forEach(pos -> player.level().setBlock(pos, Blocks.DIRT.defaultBlockState(), 3));
        // A stone block replaces one dirt neighbour so that one of the nine is a block the
        // excavator does not dig.
        player.level().setBlock(BELOW.east(), Blocks.STONE.defaultBlockState(), 3);
        stages = mine(3);
        // The stone at `BELOW.east()` gets no crack, so only 8 of the 9 positions appear.
        assertEquals(8, stages.size());
        assertEquals(Set.of(stages.get(BELOW)), Set.copyOf(stages.values()));
    }

    @Test
    void anUpgradedPickaxeShowsTheCrackOnTheWholeVein() {
        ServerPlayer player = lookDownHolding(ConnectedClustersUpgradeHelper.applyUpgrade(new ItemStack(Items.STONE_PICKAXE)));
        for (BlockPos ore : Set.of(BELOW, BELOW.east(), BELOW.east().east(), BELOW.north())) {
            player.level().setBlock(ore, Blocks.IRON_ORE.defaultBlockState(), 3);
        }
        // This ore is two blocks south and does not touch the other four, so it must stay out of
        // the vein.
        player.level().setBlock(BELOW.south().south(), Blocks.IRON_ORE.defaultBlockState(), 3);
        Map<BlockPos, Integer> stages = mine(3);
        assertEquals(Set.of(BELOW, BELOW.east(), BELOW.east().east(), BELOW.north()), stages.keySet());
        assertEquals(Set.of(stages.get(BELOW)), Set.copyOf(stages.values()));
    }

    @Test
    void theOutlineShowsThe3x3BlocksTheToolCanBreak() {
        ServerPlayer player = lookDownHolding(new ItemStack(ModItems.STONE_HAMMER.get()));
        // The log and the air take two neighbours out of the outline, leaving 6 of the 8 around
        // the centre.
        player.level().setBlock(BELOW.east(), Blocks.OAK_LOG.defaultBlockState(), 3);
        player.level().setBlock(BELOW.west(), Blocks.AIR.defaultBlockState(), 3);
        Set<BlockPos> outlined = MC.renderFrame(0, 0).level().outlines().stream().map(outline -> {
            AABB box = outline.box();
            // Each outline box is turned back into the block it covers by moving half a block in
            // from its minimum corner, for example min (1,63,-1) gives (1.5,63.5,-0.5), which is
            // block (1,63,-1).
            return BlockPos.containing(box.minX() + 0.5D, box.minY() + 0.5D, box.minZ() + 0.5D);
        }).collect(Collectors.toSet());
        // The mined centre is not among these outlines, so this list holds only the extra blocks.
        assertEquals(Set.of(BELOW.north(), BELOW.south(), BELOW.offset(-1, 0, -1), BELOW.offset(1, 0, -1), BELOW.offset(-1, 0, 1),
                BELOW.offset(1, 0, 1)), outlined);

        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.STONE_PICKAXE));
        // A plain pickaxe has no area, so the rendered frame has no outlines at all.
        assertEquals(0, MC.renderFrame(0, 0).level().outlines().size());
    }
}
