/*
 * At the end of each client tick, while the player is breaking a block with a Hammer or Excavator,
 * copies the real crack stage onto the other blocks that tool would take with it. When breaking
 * stops, the aim leaves a block, or the target area shifts, it removes those extra cracks. The
 * positions drawn on the previous tick are kept in a static set, so the next tick or a clear call
 * can remove exactly those overlays.
 */
package com.ray.raysdongles.client.helpers;

import com.ray.raysdongles.common.tools.Excavator;
import com.ray.raysdongles.common.tools.Hammer;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public final class AOEToolBreakProgressHelper {
    private static final int FAKE_DESTROY_PROGRESS_ID_BASE = 0x52444100;
    /**
     * Positions that were given an extra crack overlay on the last tick; it is read and replaced
     * only by the tick callback and the two clear methods.
     */
    private static final Set<BlockPos> DISPLAYED_BLOCKS = new HashSet<>();

    private AOEToolBreakProgressHelper() {
    }

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(AOEToolBreakProgressHelper::onClientTick);
    }

    private static void onClientTick(Minecraft minecraft) {
        LocalPlayer player = minecraft.player;
        MultiPlayerGameMode gameMode = minecraft.gameMode;
        // If any client state is missing or the player is not breaking, every extra overlay is
        // removed, so the cracks vanish on the first tick after the attack key is released.
        if (player == null || minecraft.level == null || gameMode == null || !gameMode.isDestroying()) {
            clearDisplayedBlocks(minecraft);
            return;
        }

        // Aiming at an entity or at nothing also clears the overlays, even while the destroy flag
        // is still set.
        if (!(minecraft.hitResult instanceof BlockHitResult blockHitResult)
                || blockHitResult.getType() != HitResult.Type.BLOCK) {
            clearDisplayedBlocks(minecraft);
            return;
        }

        ItemStack heldItem = player.getMainHandItem();
        BlockPos origin = blockHitResult.getBlockPos();
        List<BlockPos> targets;

        if (heldItem.getItem() instanceof Hammer) {
            // The targets come from the tools' own static methods, so the overlay covers whatever
            // area those methods compute for this origin and player.
            targets = Hammer.getBlocksToBeDestroyed(1, origin, player);
        } else if (heldItem.getItem() instanceof Excavator) {
            targets = Excavator.getBlocksToBeDestroyed(1, origin, player);
        } else {
            clearDisplayedBlocks(minecraft);
            return;
        }

        // The vanilla stage of the real block, from 0 to 9, is reused so that the extra cracks
        // advance in step with it.
        int destroyStage = gameMode.getDestroyStage();
        Set<BlockPos> currentDisplayedBlocks = new HashSet<>();

        for (BlockPos pos : targets) {
            // The aimed block already shows its real crack under vanilla's own id, so it is
            // skipped here.
            if (pos.equals(origin)) {
                continue;
            }

            BlockState state = minecraft.level.getBlockState(pos);
            // Air, and blocks this tool would not drop, get no overlay and are not remembered.
            if (!state.isAir() && heldItem.getItem().isCorrectToolForDrops(heldItem, state)) {
                currentDisplayedBlocks.add(pos);
                minecraft.level.destroyBlockProgress(fakeDestroyProgressId(pos), pos, destroyStage);
            }
        }

        // Stale positions must be cleared before the set is replaced. For example, if the aim
        // moves one block to the side, the positions that fall out of the new area get stage -1
        // here; otherwise their cracks would stay.
        clearBlocksNoLongerDisplayed(minecraft, currentDisplayedBlocks);
        DISPLAYED_BLOCKS.clear();
        DISPLAYED_BLOCKS.addAll(currentDisplayedBlocks);
    }

    private static void clearBlocksNoLongerDisplayed(Minecraft minecraft, Set<BlockPos> currentDisplayedBlocks) {
        for (BlockPos pos : DISPLAYED_BLOCKS) {
            if (!currentDisplayedBlocks.contains(pos)) {
                // A stage of -1 is outside vanilla's 0 to 9 range, so the overlay with this id is
                // removed.
                minecraft.level.destroyBlockProgress(fakeDestroyProgressId(pos), pos, -1);
            }
        }
    }

    private static void clearDisplayedBlocks(Minecraft minecraft) {
        // With no level loaded, nothing can be drawn over, but the set is still emptied so old
        // positions do not carry into the next world.
        if (minecraft.level != null) {
            for (BlockPos pos : DISPLAYED_BLOCKS) {
                minecraft.level.destroyBlockProgress(fakeDestroyProgressId(pos), pos, -1);
            }
        }
        DISPLAYED_BLOCKS.clear();
    }

    // Per-position id so the extra crack overlays don't collide with each other or the real one
    private static int fakeDestroyProgressId(BlockPos pos) {
        // Long.hashCode folds the packed 64-bit position into an int by XORing its high and low
        // halves, and the result is then XORed with the base.
        return FAKE_DESTROY_PROGRESS_ID_BASE ^ Long.hashCode(pos.asLong());
    }
}
