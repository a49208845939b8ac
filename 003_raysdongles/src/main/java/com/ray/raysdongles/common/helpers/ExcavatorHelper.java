/*
 * After a player breaks a block with an Excavator in the main hand, the server also breaks the
 * surrounding positions returned by Excavator.getBlocksToBeDestroyed. Each extra break goes
 * through the player's game mode, which fires the same AFTER event again. The static
 * HARVESTED_BLOCKS set marks positions being broken this way, so those nested events return early
 * instead of starting a new area.
 */
package com.ray.raysdongles.common.helpers;

import com.ray.raysdongles.common.tools.Excavator;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public final class ExcavatorHelper {
    // Positions currently being broken by this helper, so the nested break events don't recurse
    private static final Set<BlockPos> HARVESTED_BLOCKS = new HashSet<>();

    private ExcavatorHelper() {
    }

    public static void register() {
        PlayerBlockBreakEvents.AFTER.register(ExcavatorHelper::onExcavatorUsage);
    }

    private static void onExcavatorUsage(Level level, Player player, BlockPos initialBlockPos, BlockState state, BlockEntity blockEntity) {
        if (level.isClientSide()) return;

        ItemStack mainHandItem = player.getMainHandItem();
        if (!(mainHandItem.getItem() instanceof Excavator excavator)) return;
        if (!(player instanceof ServerPlayer serverPlayer)) return;
        // A marked position means this event came from a break started in the loop below.
        // Returning here keeps the area from growing beyond the first block's surroundings.
        if (HARVESTED_BLOCKS.contains(initialBlockPos)) return;

        // The 1 is passed through unchanged. The initial position is skipped because the player
        // has already broken it.
        for (BlockPos pos : Excavator.getBlocksToBeDestroyed(1, initialBlockPos, serverPlayer)) {
            if (pos.equals(initialBlockPos)) continue;

            BlockState targetState = level.getBlockState(pos);
            // Positions where the held excavator is not the correct tool for drops are left
            // standing.
            if (!excavator.isCorrectToolForDrops(mainHandItem, targetState)) continue;

            HARVESTED_BLOCKS.add(pos);
            try {
                serverPlayer.gameMode.destroyBlock(pos);
            } finally {
                HARVESTED_BLOCKS.remove(pos);
            }
        }
    }
}
