/*
 * When a player breaks a log with a tool whose tree-felling upgrade is active, this also breaks
 * the touching logs of the same block, up to 128 counting the broken one. register hooks
 * onBreakBlock into Fabric's after-break event. The handler finds the logs by a breadth-first
 * search over all 26 neighbours, then breaks each one through the player's server game mode,
 * wrapped by DropRedirectHelper with the origin position. Each of those breaks fires the same
 * event again, so the shared static HARVESTED_BLOCKS marks positions the handler is breaking
 * itself and keeps them from starting a new search. The upgrade is a key in the stack's custom
 * data, written by applyUpgrade and read by hasUpgrade.
 */
package com.ray.raysdongles.common.helpers;

import com.ray.raysdongles.common.tools.Paxel;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Queue;
import java.util.Set;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public final class TreeFellingUpgradeHelper {
    /**
     * The key's presence alone marks the upgrade; the stored boolean value is never read.
     */
    private static final String CUSTOM_DATA_KEY = "raysdongles_tree_felling";
    /**
     * This caps the size of the found set, origin included, and so bounds how many extra blocks
     * one break can destroy.
     */
    private static final int MAX_CONNECTED_LOGS = 128;
    /**
     * Each position is added just before its break and removed in a finally block, so the set is
     * empty again once the handler returns.
     */
    private static final Set<BlockPos> HARVESTED_BLOCKS = new HashSet<>();

    private TreeFellingUpgradeHelper() {
    }

    public static void register() {
        PlayerBlockBreakEvents.AFTER.register(TreeFellingUpgradeHelper::onBreakBlock);
    }

    private static void onBreakBlock(Level level, Player player, BlockPos origin, BlockState originState, BlockEntity blockEntity) {
        // The HARVESTED_BLOCKS check stops the recursion: destroyBlock fires this event again for
        // pos, and this check returns at once for that position.
        if (level.isClientSide() || HARVESTED_BLOCKS.contains(origin) || !(player instanceof ServerPlayer serverPlayer)) {
            return;
        }

        ItemStack tool = player.getMainHandItem();
        // originState is checked rather than the level, because in the after-break event the
        // origin block is already gone.
        if (!UpgradeModeHelper.hasActiveTreeFellingUpgrade(tool) || !isLog(originState) || !tool.isCorrectToolForDrops(originState)) {
            return;
        }

        // The result includes the origin, which is skipped below because it is already broken.
        Set<BlockPos> connectedLogs = findConnectedMatchingLogs(level, origin, originState);
        for (BlockPos pos : connectedLogs) {
            if (pos.equals(origin)) {
                continue;
            }

            // The state is read again because the search result can be stale, for example when an
            // earlier break in this loop has already changed the block.
            BlockState state = level.getBlockState(pos);
            if (!matchesLog(originState, state) || !tool.isCorrectToolForDrops(state)) {
                continue;
            }

            HARVESTED_BLOCKS.add(pos);
            try {
                // DropRedirectHelper is given the origin position, so the drops from this break
                // are handled by that helper.
                DropRedirectHelper.runWithRedirect(origin, () -> serverPlayer.gameMode.destroyBlock(pos));
            } finally {
                HARVESTED_BLOCKS.remove(pos);
            }
        }
    }

    public static boolean hasUpgrade(ItemStack stack) {
        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        return customData != null && customData.copyTag().contains(CUSTOM_DATA_KEY);
    }

    public static ItemStack applyUpgrade(ItemStack base) {
        // The result always holds a single item, whatever the base stack's count, and the custom
        // data is written only to this copy.
        ItemStack upgraded = base.copyWithCount(1);
        CustomData.update(DataComponents.CUSTOM_DATA, upgraded, tag -> tag.putBoolean(CUSTOM_DATA_KEY, true));
        return upgraded;
    }

    /**
     * Stacks that are already upgraded are rejected. Paxels are accepted either by class or by a
     * registry path ending in "paxel", for example an id whose path is "iron_paxel".
     */
    public static boolean isValidUpgradeTarget(ItemStack stack) {
        return !stack.isEmpty()
                && !hasUpgrade(stack)
                && (stack.is(ItemTags.AXES)
                || stack.getItem() instanceof Paxel
                || isLikelyPaxel(stack));
    }

    private static boolean isLikelyPaxel(ItemStack stack) {
        Identifier itemId = BuiltInRegistries.ITEM.getKey(stack.getItem());
        return itemId != null && itemId.getPath().endsWith("paxel");
    }

    private static Set<BlockPos> findConnectedMatchingLogs(Level level, BlockPos origin, BlockState originState) {
        Set<BlockPos> found = new HashSet<>();
        Set<BlockPos> visited = new HashSet<>();
        Queue<BlockPos> queue = new ArrayDeque<>();

        // If the origin is not a log, the result is an empty set, and the origin is not included
        // either.
        if (!isLog(originState)) {
            return found;
        }

        BlockPos immutableOrigin = origin.immutable();
        found.add(immutableOrigin);
        visited.add(immutableOrigin);
        addTouchingNeighbors(immutableOrigin, visited, queue);

        // found grows by at most one per pass and the cap is checked first, so it stops at 128
        // even when the queue still holds candidates.
        while (!queue.isEmpty() && found.size() < MAX_CONNECTED_LOGS) {
            BlockPos current = queue.poll();
            // A position can be queued several times before it is visited, and these duplicates
            // are skipped here. Positions that are not logs are also marked visited, so they are
            // never read twice.
            if (!visited.add(current)) {
                continue;
            }

            BlockState currentState = level.getBlockState(current);
            if (!matchesLog(originState, currentState)) {
                continue;
            }

            found.add(current.immutable());
            addTouchingNeighbors(current, visited, queue);
        }

        return found;
    }

    /**
     * Queues all 26 surrounding positions, including diagonals, so branches that touch only at an
     * edge or a corner still count as connected.
     */
    private static void addTouchingNeighbors(BlockPos current, Set<BlockPos> visited, Queue<BlockPos> queue) {
        for (int xOffset = -1; xOffset <= 1; xOffset++) {
            for (int yOffset = -1; yOffset <= 1; yOffset++) {
                for (int zOffset = -1; zOffset <= 1; zOffset++) {
                    if (xOffset == 0 && yOffset == 0 && zOffset == 0) {
                        continue;
                    }

                    BlockPos next = current.offset(xOffset, yOffset, zOffset).immutable();
                    // This filters only positions already visited; positions that are still
                    // waiting in the queue can be added again, which the poll loop handles.
                    if (!visited.contains(next)) {
                        queue.add(next);
                    }
                }
            }
        }
    }

    /**
     * The match compares the block only, not the full state, so oak logs with different axes
     * connect, but the search never spreads from oak logs into birch logs.
     */
    private static boolean matchesLog(BlockState originState, BlockState candidateState) {
        return isLog(candidateState) && candidateState.is(originState.getBlock());
    }

    private static boolean isLog(BlockState state) {
        return state.is(BlockTags.LOGS);
    }
}
