/*
 * Shows crack overlays across a whole connected cluster of matching ores while the player mines
 * one of them with a tool that has the connected-clusters upgrade switched on. Each client tick it
 * checks the player, the mining state, the upgrade, the upgrade mode and the looked-at block. It
 * then asks ConnectedClustersUpgradeHelper for the connected blocks from that origin and copies
 * the current destroy stage onto each of them except the origin. DISPLAYED_BLOCKS holds last
 * tick's set so blocks that leave the cluster are reset, and any failed check clears them all.
 */
package com.ray.raysdongles.client.helpers;

import com.ray.raysdongles.RaysDongles;
import com.ray.raysdongles.common.helpers.ConnectedClustersUpgradeHelper;
import com.ray.raysdongles.common.helpers.UpgradeModeHelper;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

@EventBusSubscriber(modid = RaysDongles.MODID, value = Dist.CLIENT)
public class ConnectedClustersBreakProgressHelper {
    /**
     * This base differs from AOEToolBreakProgressHelper's, so when both helpers draw on the same
     * block their breaker ids differ and neither replaces the other's overlay.
     */
    private static final int FAKE_DESTROY_PROGRESS_ID_BASE = 0x52445000;
    private static final Set<BlockPos> DISPLAYED_BLOCKS = new HashSet<>();

    private ConnectedClustersBreakProgressHelper() {
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        var minecraft = Minecraft.getInstance();
        var player = minecraft.player;
        var gameMode = minecraft.gameMode;

        if (player == null || minecraft.level == null || gameMode == null || !gameMode.isDestroying()) {
            clearDisplayedBlocks(minecraft);
            return;
        }

        // Having the upgrade is not enough; the per-item mode check below must also pass.
        if (!ConnectedClustersUpgradeHelper.hasUpgrade(player.getMainHandItem())) {
            clearDisplayedBlocks(minecraft);
            return;
        }

        if (!UpgradeModeHelper.areUpgradesEnabled(player.getMainHandItem())) {
            clearDisplayedBlocks(minecraft);
            return;
        }

        if (!(minecraft.hitResult instanceof BlockHitResult blockHitResult)
                || blockHitResult.getType() != HitResult.Type.BLOCK) {
            clearDisplayedBlocks(minecraft);
            return;
        }

        var origin = blockHitResult.getBlockPos();
        var originState = minecraft.level.getBlockState(origin);

        Set<BlockPos> connectedOres = ConnectedClustersUpgradeHelper.findConnectedMineableMatchingOres(
                minecraft.level,
                origin,
                originState,
                player.getMainHandItem()
        );

        // Zero or one block leaves nothing besides the origin to draw.
        if (connectedOres.size() <= 1) {
            clearDisplayedBlocks(minecraft);
            return;
        }

        var destroyStage = gameMode.getDestroyStage();

        Set<BlockPos> currentDisplayedBlocks = new HashSet<>();

        for (var pos : connectedOres) {
            if (pos.equals(origin)) {
                continue;
            }

            currentDisplayedBlocks.add(pos);
            minecraft.level.destroyBlockProgress(fakeDestroyProgressId(pos), pos, destroyStage);
        }

        // This compares against the previous set before it is overwritten, resetting blocks that
        // were mined out or are no longer connected.
        clearBlocksNoLongerDisplayed(minecraft, currentDisplayedBlocks);

        DISPLAYED_BLOCKS.clear();
        DISPLAYED_BLOCKS.addAll(currentDisplayedBlocks);
    }

    private static void clearBlocksNoLongerDisplayed(Minecraft minecraft, Set<BlockPos> currentDisplayedBlocks) {
        for (var pos : DISPLAYED_BLOCKS) {
            if (!currentDisplayedBlocks.contains(pos)) {
                minecraft.level.destroyBlockProgress(fakeDestroyProgressId(pos), pos, -1);
            }
        }
    }

    private static void clearDisplayedBlocks(Minecraft minecraft) {
        // The level is gone after leaving a world; there is nothing left to reset then
        if (minecraft.level != null) {
            for (var pos : DISPLAYED_BLOCKS) {
                minecraft.level.destroyBlockProgress(fakeDestroyProgressId(pos), pos, -1);
            }
        }

        DISPLAYED_BLOCKS.clear();
    }

    private static int fakeDestroyProgressId(BlockPos pos) {
        return FAKE_DESTROY_PROGRESS_ID_BASE ^ Long.hashCode(pos.asLong());
    }
}
