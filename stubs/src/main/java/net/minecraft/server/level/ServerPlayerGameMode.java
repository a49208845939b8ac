// Stand-in of Minecraft: how a server player breaks blocks and uses items, with Fabric's break events.
package net.minecraft.server.level;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Unlike Minecraft, useItem and useItemOn go ahead in spectator mode and for items on cooldown.
 */
public class ServerPlayerGameMode {
    protected final ServerPlayer player;
    private GameType gameModeForPlayer = GameType.SURVIVAL;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
    }

    public GameType getGameModeForPlayer() {
        return gameModeForPlayer;
    }

    public void changeGameModeForPlayer(GameType gameType) {
        this.gameModeForPlayer = gameType;
        boolean creative = gameType == GameType.CREATIVE;
        player.getAbilities().instabuild = creative;
        // Spectator is not switched to flying and mayBuild is left as it was, though Minecraft's
        // game type update sets both, the second for adventure mode.
        player.getAbilities().invulnerable = creative || gameType == GameType.SPECTATOR;
        player.getAbilities().mayfly = creative || gameType == GameType.SPECTATOR;
        if (!player.getAbilities().mayfly) {
            player.getAbilities().flying = false;
        }
        player.onUpdateAbilities();
    }

    public boolean isCreative() {
        return gameModeForPlayer == GameType.CREATIVE;
    }

    /**
     * Breaks the block: Fabric's BEFORE event may cancel; in survival the main-hand tool wears and
     * the block drops what it drops for that tool; Fabric's AFTER event follows.
     */
    public boolean destroyBlock(BlockPos pos) {
        ServerLevel level = player.level();
        BlockState state = level.getBlockState(pos);
        if (state.isAir() || (state.getDestroySpeed(level, pos) < 0.0F && !isCreative())) {
            return false;
        }
        BlockEntity blockEntity = level.getBlockEntity(pos);
        // A refused break returns without firing Fabric's CANCELED event, which Fabric API fires
        // at this point.
        if (!PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(level, player, pos, state, blockEntity)) {
            return false;
        }
        // Block.playerWillDestroy is not called before removal, unlike Minecraft.
        boolean removed = level.removeBlock(pos, false);
        if (!isCreative()) {
            ItemStack tool = player.getMainHandItem();
            ItemStack toolUsed = tool.copy();
            boolean canHarvest = !state.requiresCorrectToolForDrops() || tool.isCorrectToolForDrops(state);
            tool.mineBlock(level, state, pos, player);
            if (removed && canHarvest) {
                state.getBlock().playerDestroy(level, player, pos, state, blockEntity, toolUsed);
            }
        }
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(level, player, pos, state, blockEntity);
        return true;
    }

    public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        if (stack.isEmpty()) {
            return InteractionResult.PASS;
        }
        return stack.use(level, player, hand);
    }

    /** The block gets the first say unless the player sneaks with something in hand; then the held item. */
    public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        BlockState state = level.getBlockState(hit.getBlockPos());
        boolean bypassBlock = player.isSecondaryUseActive() && (!player.getMainHandItem().isEmpty() || !player.getOffhandItem().isEmpty());
        if (!bypassBlock) {
            InteractionResult result = state.useItemOn(stack, level, player, hand, hit);
            if (result.consumesAction()) {
                return result;
            }
            if (result == InteractionResult.TRY_WITH_EMPTY_HAND && hand == InteractionHand.MAIN_HAND) {
                InteractionResult withoutItem = state.useWithoutItem(level, player, hit);
                if (withoutItem.consumesAction()) {
                    return withoutItem;
                }
            }
        }
        if (!stack.isEmpty()) {
            return stack.useOn(new UseOnContext(player, hand, hit));
        }
        return InteractionResult.PASS;
    }
}
