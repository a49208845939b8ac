/*
 * Adds a vein-mining upgrade to pickaxes and paxels. applyUpgrade marks a one-item copy with a
 * custom-data flag, and hasUpgrade reads that flag. When a server player breaks an ore with a tool
 * that UpgradeModeHelper reports as having the upgrade active, findConnectedMatchingOres
 * flood-fills the touching blocks of the same ore. Each of those blocks is then broken through the
 * player's game mode inside DropRedirectHelper.runWithRedirect, so its drops appear at the first
 * block. HARVESTED_BLOCKS is shared across calls and keeps those nested break events from starting
 * new searches.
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

public final class ConnectedClustersUpgradeHelper {
    private static final String CUSTOM_DATA_KEY = "raysdongles_connected_clusters";
    /**
     * The cap includes the origin block, so at most 63 extra blocks are broken.
     */
    public static final int MAX_CONNECTED_ORES = 64;
    private static final Set<BlockPos> HARVESTED_BLOCKS = new HashSet<>();

    private ConnectedClustersUpgradeHelper() {
    }

    public static void register() {
        PlayerBlockBreakEvents.AFTER.register(ConnectedClustersUpgradeHelper::onBreakBlock);
    }

    private static void onBreakBlock(Level level, Player player, BlockPos origin, BlockState originState,
            BlockEntity blockEntity) {
        if (level.isClientSide() || HARVESTED_BLOCKS.contains(origin) || !(player instanceof ServerPlayer serverPlayer)) {
            return;
        }

        ItemStack tool = player.getMainHandItem();
        if (!UpgradeModeHelper.hasActiveConnectedClustersUpgrade(tool) || !isOre(originState)
                || !tool.isCorrectToolForDrops(originState)) {
            return;
        }

        Set<BlockPos> connectedOres = findConnectedMatchingOres(level, origin, originState);
        for (BlockPos pos : connectedOres) {
            // The origin was already broken by the player, so it is skipped.
            if (pos.equals(origin)) {
                continue;
            }

            // The state is read again because earlier breaks in this loop may have changed the
            // world.
            BlockState state = level.getBlockState(pos);
            if (!matchesOre(originState, state) || !tool.isCorrectToolForDrops(state)) {
                continue;
            }

            // Marked so the nested break event for this block does not start another cluster search
            HARVESTED_BLOCKS.add(pos);
            try {
                DropRedirectHelper.runWithRedirect(origin, () -> {
                    serverPlayer.gameMode.destroyBlock(pos);
                });
            } finally {
                // The finally block removes the mark even if the break throws, so the position is
                // not left blocked for later breaks.
                HARVESTED_BLOCKS.remove(pos);
            }
        }
    }

    public static boolean hasUpgrade(ItemStack stack) {
        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        return customData != null && customData.copyTag().contains(CUSTOM_DATA_KEY);
    }

    public static ItemStack applyUpgrade(ItemStack base) {
        // The result is always a single item: a stack of 3 gives an upgraded copy of 1, and the
        // base stack is left as it was.
        ItemStack upgraded = base.copyWithCount(1);
        CustomData.update(DataComponents.CUSTOM_DATA, upgraded, tag -> tag.putBoolean(CUSTOM_DATA_KEY, true));
        return upgraded;
    }

    public static boolean isValidUpgradeTarget(ItemStack stack) {
        // Items that already have the upgrade are refused, so it cannot be applied twice.
        if (stack.isEmpty() || hasUpgrade(stack)) {
            return false;
        }

        return stack.is(ItemTags.PICKAXES) || stack.getItem() instanceof Paxel
                || isLikelyPaxel(stack);
    }

    private static boolean isLikelyPaxel(ItemStack stack) {
        Identifier itemId = BuiltInRegistries.ITEM.getKey(stack.getItem());
        // Matches any item whose registry path ends in "paxel", such as "iron_paxel", whatever its
        // namespace.
        return itemId != null && itemId.getPath().endsWith("paxel");
    }

    public static Set<BlockPos> findConnectedMatchingOres(Level level, BlockPos origin, BlockState originState) {
        Set<BlockPos> found = new HashSet<>();
        Set<BlockPos> visited = new HashSet<>();
        Queue<BlockPos> queue = new ArrayDeque<>();

        if (!isOre(originState)) {
            return found;
        }

        BlockPos immutableOrigin = origin.immutable();
        found.add(immutableOrigin);
        visited.add(immutableOrigin);
        // The origin goes into visited before its neighbors are queued, so it is never queued
        // again.
        addTouchingNeighbors(immutableOrigin, visited, queue);

        // The search is breadth-first and stops once the queue runs out or 64 blocks are found. A
        // position can be queued more than once, and visited.add below drops the repeats.
        while (!queue.isEmpty() && found.size() < MAX_CONNECTED_ORES) {
            BlockPos current = queue.poll();
            if (!visited.add(current)) {
                continue;
            }

            BlockState currentState = level.getBlockState(current);
            // A non-matching block is marked visited but not expanded, so the search never passes
            // through stone to reach a separate vein.
            if (!matchesOre(originState, currentState)) {
                continue;
            }

            found.add(current.immutable());
            addTouchingNeighbors(current, visited, queue);
        }

        return found;
    }

    /**
     * Queues all 26 surrounding positions, so ores that touch only at an edge or a corner still
     * count as connected.
     */
    private static void addTouchingNeighbors(BlockPos current, Set<BlockPos> visited, Queue<BlockPos> queue) {
        for (int xOffset = -1; xOffset <= 1; xOffset++) {
            for (int yOffset = -1; yOffset <= 1; yOffset++) {
                for (int zOffset = -1; zOffset <= 1; zOffset++) {
                    if (xOffset == 0 && yOffset == 0 && zOffset == 0) {
                        continue;
                    }

                    BlockPos next = current.offset(xOffset, yOffset, zOffset).immutable();
                    if (!visited.contains(next)) {
                        queue.add(next);
                    }
                }
            }
        }
    }

    private static boolean matchesOre(BlockState originState, BlockState candidateState) {
        // The candidate must be the same Block as the origin, in any state, so iron ore next to
        // deepslate iron ore is not joined.
        return isOre(candidateState) && candidateState.is(originState.getBlock());
    }

    /**
     * Copper, gold and iron ore tags match first. Any other block counts as an ore if its registry
     * path ends in "_ore", such as "deepslate_diamond_ore".
     */
    private static boolean isOre(BlockState state) {
        if (state.is(BlockTags.COPPER_ORES) || state.is(BlockTags.GOLD_ORES)
                || state.is(BlockTags.IRON_ORES)) {
            return true;
        }

        Identifier blockId = BuiltInRegistries.BLOCK.getKey(state.getBlock());
        return blockId != null && blockId.getPath().endsWith("_ore");
    }
}
