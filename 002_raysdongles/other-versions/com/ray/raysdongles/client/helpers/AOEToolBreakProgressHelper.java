/*
 * Draws crack overlays on the extra blocks a Hammer or Excavator would break while the player is
 * mining with one. Each client tick it asks the tool for its target positions around the looked-at
 * block. It skips the origin, air and blocks the tool cannot harvest, and gives each remaining
 * block the same destroy stage as the real mining progress. DISPLAYED_BLOCKS holds the set drawn
 * last tick, so overlays that drop out of the area are removed, and any condition that stops the
 * effect clears all of them.
 */
package com.ray.raysdongles.client.helpers;

import com.ray.raysdongles.RaysDongles;
import com.ray.raysdongles.common.tools.Excavator;
import com.ray.raysdongles.common.tools.Hammer;

import java.util.HashSet;
import java.util.List;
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
public class AOEToolBreakProgressHelper {
    /**
     * XORed with each position's hash to form a breaker id per block; because
     * ConnectedClustersBreakProgressHelper uses a different base, the two helpers give the same
     * position different ids.
     */
    private static final int FAKE_DESTROY_PROGRESS_ID_BASE = 0x52444100;
    private static final Set<BlockPos> DISPLAYED_BLOCKS = new HashSet<>();

    private AOEToolBreakProgressHelper() {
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

        if (!(minecraft.hitResult instanceof BlockHitResult blockHitResult)
                || blockHitResult.getType() != HitResult.Type.BLOCK) {
            clearDisplayedBlocks(minecraft);
            return;
        }

        var heldItem = player.getMainHandItem();
        var origin = blockHitResult.getBlockPos();

        List<BlockPos> targets;

        if (heldItem.getItem() instanceof Hammer) {
            targets = Hammer.getBlocksToBeDestroyed(1, origin, player);
        } else if (heldItem.getItem() instanceof Excavator) {
            targets = Excavator.getBlocksToBeDestroyed(1, origin, player);
        } else {
            clearDisplayedBlocks(minecraft);
            return;
        }

        var destroyStage = gameMode.getDestroyStage();

        Set<BlockPos> currentDisplayedBlocks = new HashSet<>();

        for (var pos : targets) {
            // The targeted block already shows cracks from the normal mining progress.
            if (pos.equals(origin)) {
                continue;
            }

            var state = minecraft.level.getBlockState(pos);

            if (state.isAir()) {
                continue;
            }

            // Blocks the held tool would not drop anything from are left without cracks.
            if (!heldItem.getItem().isCorrectToolForDrops(heldItem, state)) {
                continue;
            }

            currentDisplayedBlocks.add(pos);
            minecraft.level.destroyBlockProgress(fakeDestroyProgressId(pos), pos, destroyStage);
        }

        // This must run before DISPLAYED_BLOCKS is replaced, since it compares last tick's set
        // with this one and resets each block that has left the area.
        clearBlocksNoLongerDisplayed(minecraft, currentDisplayedBlocks);

        DISPLAYED_BLOCKS.clear();
        DISPLAYED_BLOCKS.addAll(currentDisplayedBlocks);
    }

    private static void clearBlocksNoLongerDisplayed(Minecraft minecraft, Set<BlockPos> currentDisplayedBlocks) {
        for (var pos : DISPLAYED_BLOCKS) {
            if (!currentDisplayedBlocks.contains(pos)) {
                // A stage of -1 removes the overlay for that breaker id.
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
