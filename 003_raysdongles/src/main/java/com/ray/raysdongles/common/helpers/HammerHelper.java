/*
 * After a player breaks a block with a Hammer in the main hand, the server also breaks the
 * surrounding positions given by Hammer.getBlocksToBeDestroyed. Those breaks re-enter this handler
 * through the player's game mode. The static HARVESTED_BLOCKS set tags them so the nested calls
 * exit before spreading further.
 */
package com.ray.raysdongles.common.helpers;

import com.ray.raysdongles.common.tools.Hammer;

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

public final class HammerHelper {
    // Positions currently being broken by this helper, so the nested break events don't recurse
    private static final Set<BlockPos> HARVESTED_BLOCKS = new HashSet<>();

    private HammerHelper() {
    }

    public static void register() {
        PlayerBlockBreakEvents.AFTER.register(HammerHelper::onHammerUsage);
    }

    private static void onHammerUsage(Level level, Player player, BlockPos initialBlockPos, BlockState state, BlockEntity blockEntity) {
        if (level.isClientSide()) return;

        ItemStack mainHandItem = player.getMainHandItem();
        if (!(mainHandItem.getItem() instanceof Hammer hammer)) return;
        if (!(player instanceof ServerPlayer serverPlayer)) return;
        // A tagged position means this call is a nested break from the loop below. Stopping here
        // limits breaking to one ring around the original block.
        if (HARVESTED_BLOCKS.contains(initialBlockPos)) return;

        // The argument 1 is passed as given. The original block is skipped because it is already
        // gone.
        for (BlockPos pos : Hammer.getBlocksToBeDestroyed(1, initialBlockPos, serverPlayer)) {
            if (pos.equals(initialBlockPos)) continue;

            BlockState targetState = level.getBlockState(pos);
            // Any block the hammer is not the correct tool for drops on is skipped and stays in
            // place.
            if (!hammer.isCorrectToolForDrops(mainHandItem, targetState)) continue;

            HARVESTED_BLOCKS.add(pos);
            try {
                serverPlayer.gameMode.destroyBlock(pos);
            } finally {
                HARVESTED_BLOCKS.remove(pos);
            }
        }
    }
}
