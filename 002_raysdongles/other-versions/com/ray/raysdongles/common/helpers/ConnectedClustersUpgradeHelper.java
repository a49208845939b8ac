/*
 * Adds an anvil upgrade for pickaxe-like tools that, while active, also mines the cluster of
 * touching ore blocks of the same block as the one broken. The anvil handler marks the tool with a
 * custom data flag. The break-speed handler slows mining in proportion to the cluster's size, and
 * the break handler destroys each other ore through the player's game mode. During each extra
 * break, two shared statics let the nested events cooperate: HARVESTED_BLOCKS stops the break
 * handler from recursing, and DROP_REDIRECT_ORIGIN tells the drops handler to gather loot at the
 * original block.
 */
package com.ray.raysdongles.common.helpers;

import com.ray.raysdongles.common.tools.Paxel;
import com.ray.raysdongles.core.init.ModItems;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Optional;
import java.util.Queue;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.event.AnvilUpdateEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.level.BlockDropsEvent;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;

@EventBusSubscriber(modid = "raysdongles")
public class ConnectedClustersUpgradeHelper {
    /**
     * hasUpgrade only checks that this key is present, not what value it holds.
     */
    private static final String CUSTOM_DATA_KEY = "raysdongles_connected_clusters";
    /**
     * Upper bound on positions returned by the cluster search, so one break destroys at most 64
     * ores.
     */
    public static final int MAX_CONNECTED_ORES = 64;
    /**
     * Positions currently being destroyed by onBreakBlock. destroyBlock fires BreakBlockEvent
     * again for them, and this set makes that nested event return early.
     */
    private static final Set<BlockPos> HARVESTED_BLOCKS = new HashSet<>();
    /**
     * Set only around each destroyBlock call, so onBlockDrops can tell cluster drops apart from
     * ordinary block drops.
     */
    private static final ThreadLocal<BlockPos> DROP_REDIRECT_ORIGIN = new ThreadLocal<>();

    private ConnectedClustersUpgradeHelper() {
    }

    @SubscribeEvent
    public static void onAnvilUpdate(AnvilUpdateEvent event) {
        // The event is left untouched unless the left stack can take the upgrade and the right
        // stack is the upgrade item.
        if (!isValidUpgradeTarget(event.getLeft()) || !event.getRight().is(ModItems.CONNECTED_CLUSTERS_UPGRADE)) {
            return;
        }

        // The output is a single upgraded copy, costing one upgrade item and one level.
        event.setOutput(applyUpgrade(event.getLeft()));
        event.setMaterialCost(1);
        event.setXpCost(1);
    }

    @SubscribeEvent
    public static void onBreakSpeed(PlayerEvent.BreakSpeed event) {
        Optional<BlockPos> position = event.getPosition();
        if (position.isEmpty() || !UpgradeModeHelper.hasActiveConnectedClustersUpgrade(event.getEntity().getMainHandItem())) {
            return;
        }

        Level level = event.getEntity().level();
        ItemStack heldStack = event.getEntity().getMainHandItem();
        Set<BlockPos> connectedOres = findConnectedMineableMatchingOres(level, position.get(), event.getState(), heldStack);
        // Example: a cluster of 4 ores divides the speed by 4, so breaking the first block takes
        // about as long as four single blocks. A lone ore, or a tool that cannot mine the block,
        // keeps normal speed.
        if (connectedOres.size() > 1) {
            event.setNewSpeed(event.getNewSpeed() / connectedOres.size());
        }
    }

    @SubscribeEvent
    public static void onBreakBlock(BreakBlockEvent event) {
        Player player = event.getPlayer();
        BlockPos origin = event.getPos();
        // Returns early for nested breaks started below, for non-server players and for tools
        // without the active upgrade.
        if (HARVESTED_BLOCKS.contains(origin)
                || !(player instanceof ServerPlayer serverPlayer)
                || !UpgradeModeHelper.hasActiveConnectedClustersUpgrade(player.getMainHandItem())) {
            return;
        }

        Level level = player.level();
        BlockState originState = event.getState();
        ItemStack heldStack = player.getMainHandItem();
        // The origin block must itself be an ore the held tool can harvest.
        if (!canMineOre(heldStack, originState)) {
            return;
        }

        Set<BlockPos> connectedOres = findConnectedMineableMatchingOres(level, origin, originState, heldStack);
        for (BlockPos pos : connectedOres) {
            // The origin is broken by the event already in progress.
            if (pos.equals(origin)) {
                continue;
            }

            BlockState state = level.getBlockState(pos);
            // Each position is checked again against the live world and the held stack right
            // before it is destroyed.
            if (!matchesOre(originState, state) || !heldStack.isCorrectToolForDrops(state)) {
                continue;
            }

            // Both statics are set just before destroyBlock and cleared in finally, so an
            // exception during the break cannot leave a position marked or drops redirected.
            HARVESTED_BLOCKS.add(pos);
            DROP_REDIRECT_ORIGIN.set(origin.immutable());
            try {
                serverPlayer.gameMode.destroyBlock(pos);
            } finally {
                DROP_REDIRECT_ORIGIN.remove();
                HARVESTED_BLOCKS.remove(pos);
            }
        }
    }

    @SubscribeEvent
    public static void onBlockDrops(BlockDropsEvent event) {
        BlockPos redirectOrigin = DROP_REDIRECT_ORIGIN.get();
        // Outside a cluster break nothing is redirected, and the origin's own drops stay where
        // they fall.
        if (redirectOrigin == null || event.getPos().equals(redirectOrigin)) {
            return;
        }

        // Every cluster block's items are moved to the centre of the origin block, so all the loot
        // gathers in one spot.
        Vec3 dropPosition = Vec3.atCenterOf(redirectOrigin);
        for (ItemEntity drop : event.getDrops()) {
            drop.setPos(dropPosition.x(), dropPosition.y(), dropPosition.z());
        }

        int droppedExperience = event.getDroppedExperience();
        // The experience is zeroed on the event and spawned as orbs at the origin instead, so it
        // is awarded only once.
        if (droppedExperience > 0) {
            event.setDroppedExperience(0);
            ExperienceOrb.award(event.getLevel(), dropPosition, droppedExperience);
        }
    }

    public static boolean hasUpgrade(ItemStack stack) {
        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        return customData != null && customData.contains(CUSTOM_DATA_KEY);
    }

    public static ItemStack applyUpgrade(ItemStack base) {
        // Works on a one-item copy, so the caller's stack is never changed.
        ItemStack upgraded = base.copyWithCount(1);
        CustomData.update(DataComponents.CUSTOM_DATA, upgraded, tag -> tag.putBoolean(CUSTOM_DATA_KEY, true));
        return upgraded;
    }

    /**
     * Empty and already upgraded stacks are rejected. Otherwise the pickaxe tag, a Paxel, or a
     * registry path ending in "_pickaxe" or "_paxel" qualifies.
     */
    public static boolean isValidUpgradeTarget(ItemStack stack) {
        return !stack.isEmpty()
                && !hasUpgrade(stack)
                && (stack.is(ItemTags.PICKAXES)
                || stack.getItem() instanceof Paxel
                || isLikelyPickaxeOrPaxel(stack));
    }

    private static boolean isLikelyPickaxeOrPaxel(ItemStack stack) {
        Identifier itemId = BuiltInRegistries.ITEM.getKey(stack.getItem());
        return itemId != null
                && (itemId.getPath().endsWith("_pickaxe") || itemId.getPath().endsWith("_paxel"));
    }

    public static Set<BlockPos> findConnectedMatchingOres(Level level, BlockPos origin, BlockState originState) {
        // An empty tool stack skips the harvest check in the search, so this finds every matching
        // ore regardless of tool.
        return findConnectedMatchingOres(level, origin, originState, ItemStack.EMPTY);
    }

    public static Set<BlockPos> findConnectedMineableMatchingOres(
            Level level, BlockPos origin, BlockState originState, ItemStack toolStack) {
        // Returns an empty immutable set when the tool cannot mine the origin; callers only read
        // its size or iterate over it.
        if (!canMineOre(toolStack, originState)) {
            return Set.of();
        }

        return findConnectedMatchingOres(level, origin, originState, toolStack);
    }

    private static Set<BlockPos> findConnectedMatchingOres(
            Level level, BlockPos origin, BlockState originState, ItemStack toolStack) {
        Set<BlockPos> found = new HashSet<>();
        Set<BlockPos> visited = new HashSet<>();
        Queue<BlockPos> queue = new ArrayDeque<>();
        if (!isOre(originState)) {
            return found;
        }

        queue.add(origin.immutable());
        // The cap is tested before each position is taken, so found stops growing once it reaches
        // 64 entries.
        while (!queue.isEmpty() && found.size() < MAX_CONNECTED_ORES) {
            BlockPos current = queue.poll();
            // A position may be queued several times before it is first visited; later copies are
            // skipped here.
            if (!visited.add(current)) {
                continue;
            }

            BlockState currentState = level.getBlockState(current);
            // Only matching blocks expand the search, so the fill stops at air, other blocks and
            // other ore types, which are still marked visited.
            if (matchesOre(originState, currentState)
                    && (toolStack.isEmpty() || toolStack.isCorrectToolForDrops(currentState))) {
                found.add(current.immutable());
                addTouchingNeighbors(current, visited, queue);
            }
        }

        return found;
    }

    private static void addTouchingNeighbors(BlockPos current, Set<BlockPos> visited, Queue<BlockPos> queue) {
        // Covers all 26 surrounding positions, so ores touching only at an edge or corner still
        // count as connected.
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
        // Matches on the Block alone, ignoring state properties; both blocks must carry the ores
        // tag.
        return isOre(candidateState) && candidateState.is(originState.getBlock());
    }

    private static boolean isOre(BlockState state) {
        return state.is(Tags.BlockItems.ORES.block());
    }

    private static boolean canMineOre(ItemStack toolStack, BlockState state) {
        // An empty tool always fails, so tool-based searches return nothing for an empty hand.
        return isOre(state) && !toolStack.isEmpty() && toolStack.isCorrectToolForDrops(state);
    }
}
