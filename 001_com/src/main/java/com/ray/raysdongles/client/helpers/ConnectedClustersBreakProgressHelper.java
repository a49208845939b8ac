/*
 * At the end of each client tick, while the player breaks a block with a main-hand item whose
 * connected-clusters upgrade is active and which is the correct tool for that block, finds the
 * matching ores joined to it and copies the real crack stage onto them. The positions drawn on the
 * previous tick are kept in a static set, and they get stage -1 once they drop out of the cluster
 * or breaking stops. Its id base differs from the area-tool helper's, so a given position gets a
 * different id in each helper, and both overlays can be drawn without replacing each other.
 */
package com.ray.raysdongles.client.helpers;

import com.ray.raysdongles.common.helpers.ConnectedClustersUpgradeHelper;
import com.ray.raysdongles.common.helpers.UpgradeModeHelper;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public final class ConnectedClustersBreakProgressHelper {
    private static final int FAKE_DESTROY_PROGRESS_ID_BASE = 0x52445000;
    /**
     * Cluster positions that carried an extra crack on the last tick, excluding the aimed block.
     */
    private static final Set<BlockPos> DISPLAYED_BLOCKS = new HashSet<>();

    private ConnectedClustersBreakProgressHelper() {
    }

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(ConnectedClustersBreakProgressHelper::onClientTick);
    }

    private static void onClientTick(Minecraft minecraft) {
        LocalPlayer player = minecraft.player;
        MultiPlayerGameMode gameMode = minecraft.gameMode;
        // Any missing client state, a break that has stopped, or a held item without the active
        // upgrade clears every extra overlay at once.
        if (player == null
                || minecraft.level == null
                || gameMode == null
                || !gameMode.isDestroying()
                || !UpgradeModeHelper.hasActiveConnectedClustersUpgrade(player.getMainHandItem())) {
            clearDisplayedBlocks(minecraft);
            return;
        }

        if (!(minecraft.hitResult instanceof BlockHitResult blockHitResult)
                || blockHitResult.getType() != HitResult.Type.BLOCK) {
            clearDisplayedBlocks(minecraft);
            return;
        }

        BlockPos origin = blockHitResult.getBlockPos();
        BlockState originState = minecraft.level.getBlockState(origin);
        // Only the aimed block is tested for the correct tool; the other positions come from
        // findConnectedMatchingOres and are not tested again here.
        if (!player.getMainHandItem().isCorrectToolForDrops(originState)) {
            clearDisplayedBlocks(minecraft);
            return;
        }

        Set<BlockPos> connectedOres = ConnectedClustersUpgradeHelper.findConnectedMatchingOres(minecraft.level, origin, originState);
        // A result of one or fewer positions holds at most the aimed block, which vanilla already
        // cracks, so there is nothing extra to draw.
        if (connectedOres.size() <= 1) {
            clearDisplayedBlocks(minecraft);
            return;
        }

        // The extra cracks reuse the real block's current stage, so the whole cluster appears to
        // break together.
        int destroyStage = gameMode.getDestroyStage();
        Set<BlockPos> currentDisplayedBlocks = new HashSet<>();

        for (BlockPos pos : connectedOres) {
            if (pos.equals(origin)) {
                continue;
            }

            // Unlike the area-tool helper, this loop has no air or per-block tool check, so every
            // returned position other than the origin is drawn.
            currentDisplayedBlocks.add(pos);
            minecraft.level.destroyBlockProgress(fakeDestroyProgressId(pos), pos, destroyStage);
        }

        // Positions left over from a larger or different cluster get stage -1 before the set is
        // replaced with this tick's positions.
        clearBlocksNoLongerDisplayed(minecraft, currentDisplayedBlocks);
        DISPLAYED_BLOCKS.clear();
        DISPLAYED_BLOCKS.addAll(currentDisplayedBlocks);
    }

    private static void clearBlocksNoLongerDisplayed(Minecraft minecraft, Set<BlockPos> currentDisplayedBlocks) {
        for (BlockPos pos : DISPLAYED_BLOCKS) {
            if (!currentDisplayedBlocks.contains(pos)) {
                minecraft.level.destroyBlockProgress(fakeDestroyProgressId(pos), pos, -1);
            }
        }
    }

    private static void clearDisplayedBlocks(Minecraft minecraft) {
        // If the level is already gone, no removal is sent, but the set is still emptied.
        if (minecraft.level != null) {
            for (BlockPos pos : DISPLAYED_BLOCKS) {
                minecraft.level.destroyBlockProgress(fakeDestroyProgressId(pos), pos, -1);
            }
        }
        DISPLAYED_BLOCKS.clear();
    }

    // Per-position id so the extra crack overlays don't collide with each other or the real one
    private static int fakeDestroyProgressId(BlockPos pos) {
        // For example, two positions whose packed longs hash to the same int would get the same id
        // here.
        return FAKE_DESTROY_PROGRESS_ID_BASE ^ Long.hashCode(pos.asLong());
    }
}
