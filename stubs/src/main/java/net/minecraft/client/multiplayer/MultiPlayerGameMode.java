// Stand-in of Minecraft: the client's side of breaking blocks: progress per tick held, its crack, then the server breaks it.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class MultiPlayerGameMode {
    private final Minecraft minecraft;
    private final ServerPlayer serverPlayer;
    private BlockPos destroyBlockPos;
    private float destroyProgress;
    private boolean isDestroying;

    public MultiPlayerGameMode(Minecraft minecraft, ServerPlayer serverPlayer) {
        this.minecraft = minecraft;
        this.serverPlayer = serverPlayer;
    }

    public boolean isDestroying() {
        return isDestroying;
    }

    /** The crack stage 0 to 9 of the block being broken, or -1. */
    public int getDestroyStage() {
        return destroyProgress > 0.0F ? (int) (destroyProgress * 10.0F) : -1;
    }

    /** One tick of breaking the block; turning to another block starts over. */
    public boolean continueDestroyBlock(BlockPos pos, Direction face) {
        if (!pos.equals(destroyBlockPos)) {
            stopDestroyBlock();
        }
        BlockState state = minecraft.level.getBlockState(pos);
        if (state.isAir()) {
            return false;
        }
        isDestroying = true;
        destroyBlockPos = pos;
        destroyProgress += progressPerTick(state, pos);
        if (destroyProgress >= 1.0F) {
            stopDestroyBlock();
            serverPlayer.gameMode.destroyBlock(pos);
        } else {
            minecraft.level.destroyBlockProgress(breakerId(), pos, getDestroyStage());
        }
        return true;
    }

    public void stopDestroyBlock() {
        if (isDestroying) {
            minecraft.level.destroyBlockProgress(breakerId(), destroyBlockPos, -1);
        }
        isDestroying = false;
        destroyProgress = 0.0F;
        destroyBlockPos = null;
    }

    /** The tool's speed over the block's hardness, divided by 30 when the tool can harvest the block, else by 100. */
    private float progressPerTick(BlockState state, BlockPos pos) {
        float hardness = state.getDestroySpeed(minecraft.level, pos);
        if (hardness < 0.0F) {
            return 0.0F;
        }
        ItemStack tool = minecraft.player.getMainHandItem();
        boolean canHarvest = !state.requiresCorrectToolForDrops() || tool.isCorrectToolForDrops(state);
        return tool.getDestroySpeed(state) / hardness / (canHarvest ? 30.0F : 100.0F);
    }

    private int breakerId() {
        return minecraft.player.getUUID().hashCode();
    }
}
