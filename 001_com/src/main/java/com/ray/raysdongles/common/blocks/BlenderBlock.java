/*
 * A rotatable block whose only state is its horizontal facing, and which opens a BlenderMenu when
 * a player uses it. Placement turns it toward the player, while rotate and mirror change FACING
 * alone. Its outline is one precomputed shape that is used for every facing. Use with or without
 * an item both go through openBlenderMenu. That method opens the menu only on the server and binds
 * it to this block's level and position.
 */
package com.ray.raysdongles.common.blocks;

import com.ray.raysdongles.common.menu.BlenderMenu;

import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jspecify.annotations.NonNull;

public class BlenderBlock extends Block {
    /**
     * This is the only property in the state definition. It is limited to the four horizontal
     * directions, so FACING never points up or down.
     */
    public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;

    public BlenderBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // South is the facing of any state taken without a placement context.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(FACING, Direction.SOUTH));
    }

    /**
     * The shape is built once when the class loads and is returned for every state. In sixteenths
     * of a block, it has a 6x5x6 base, an 8x10x8 body above it and a 6x1x6 cap. All three parts
     * are centered on x = z = 8, so the outline is the same for any facing. The stream has three
     * entries, so get() always finds a value.
     */
    protected static final VoxelShape SHAPE = Stream.of(
            Block.box(4, 5, 4, 12, 15, 12),
            Block.box(5, 15, 5, 11, 16, 11),
            Block.box(5, 0, 5, 11, 5, 11)
    ).reduce((v1, v2) -> Shapes.join(v1, v2, BooleanOp.OR)).get();

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The block faces opposite the player's horizontal look direction. A player looking north
        // places it facing south.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    /**
     * Every facing gets the same shared SHAPE.
     */
    @Override
    public @NotNull VoxelShape getShape(BlockState state, @NotNull BlockGetter worldIn, @NotNull BlockPos pos, @NotNull CollisionContext context) {
        state.getValue(FACING);
        return SHAPE;
    }

    @Override
    public @NotNull BlockState rotate(@NotNull BlockState state, @NotNull Rotation direction) {
        return state.setValue(FACING, direction.rotate(state.getValue(FACING)));
    }

    @Override
    public @NotNull BlockState mirror(@NonNull BlockState state, Mirror mirror) {
        // The mirror becomes the rotation that maps the current facing to its mirrored facing, and
        // rotate applies it, so mirroring also changes FACING alone.
        return rotate(state, mirror.getRotation(state.getValue(FACING)));
    }

    @Override
    public @NotNull RenderShape getRenderShape(@NotNull BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING must be registered here. Otherwise the setValue calls in the constructor and in
        // placement would name a property the state does not have.
        builder.add(FACING);
    }

    @SuppressWarnings("deprecation")
    @Override
    public @NotNull InteractionResult useItemOn(@NonNull ItemStack stack, @NotNull BlockState state, Level world, @NotNull BlockPos blockPos, @NotNull Player player, @NotNull InteractionHand hand, @NotNull BlockHitResult blockHitResult) {
        // SUCCESS is returned on both client and server, but only the server side opens anything.
        openBlenderMenu(world, blockPos, player);
        return InteractionResult.SUCCESS;
    }

    @Override
    protected @NotNull InteractionResult useWithoutItem(@NotNull BlockState state, @NotNull Level world, @NotNull BlockPos blockPos, @NotNull Player player, @NotNull BlockHitResult blockHitResult) {
        openBlenderMenu(world, blockPos, player);
        return InteractionResult.SUCCESS;
    }

    private static void openBlenderMenu(Level world, BlockPos blockPos, Player player) {
        // On the client, or for a non-server player, this returns without doing anything, and the
        // server opens the menu instead.
        if (!(player instanceof ServerPlayer serverPlayer) || world.isClientSide()) {
            return;
        }

        // openMenu calls the provider with a container id and the player's inventory.
        // ContainerLevelAccess ties the new menu to this level and position, and the translated
        // name becomes the menu's title.
        serverPlayer.openMenu(new SimpleMenuProvider((containerId, inventory, openPlayer) -> new BlenderMenu(
                containerId,
                inventory,
                ContainerLevelAccess.create(world, blockPos)
        ), Component.translatable("container.raysdongles.blender")));
    }
}
