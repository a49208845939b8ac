/*
 * On use against a block on the server, digs a 3-wide, 5-tall staircase that drops one block for
 * each block forward, from the clicked block down to the world's minimum Y. It lays cobblestone
 * stairs on the floor of each step and wall torches every eighth step, then clears headroom around
 * the entrance. Every block mined adds its drops, computed as if broken by a plain netherite
 * pickaxe, to one list. Those drops go into two chests beside the entrance, then an overflow chest
 * if needed, and anything still left is spawned as item entities. The item is used up only when at
 * least one block was mined.
 */
package com.ray.raysdongles.common.items;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.StairsShape;

public class StaircaseDongleItem extends Item {
    /**
     * Widths run from -1 to 1, giving 3 columns. The carve uses heights 0 to 4 and the entrance
     * clearing uses 1 to 4.
     */
    private static final int WIDTH_RADIUS = 1;
    private static final int TUNNEL_HEIGHT = 5;
    private static final int TORCH_INTERVAL = 8;
    private static final int TORCH_HEIGHT = 3;

    public StaircaseDongleItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        // All world changes happen on the server; the client only reports success.
        if (!(context.getLevel() instanceof ServerLevel level)) {
            return InteractionResult.SUCCESS;
        }

        Player player = context.getPlayer();
        // Without a player there is no one to pass to getDrops or to consume the item from.
        if (player == null) {
            return InteractionResult.PASS;
        }

        // The horizontal facing of the player chooses the digging direction. Its clockwise turn
        // gives the tunnel's width axis.
        Direction forward = context.getHorizontalDirection();
        BlockPos entrance = context.getClickedPos();
        List<ItemStack> drops = new ArrayList<>();
        int minedBlocks = carveStaircase(level, player, entrance, forward, drops);

        // When nothing was mined, the item is kept and no chests are placed.
        if (minedBlocks == 0) {
            player.sendOverlayMessage(Component.literal("The Staircase Dongle could not mine anything here."));
            return InteractionResult.FAIL;
        }

        // Chests are placed only after carving. Clearing space for a chest can mine more blocks,
        // and those drops are appended to this same list before insertion, so they get stored too.
        // Blocks mined for chests are not counted in minedBlocks.
        List<Container> chests = placeInitialChests(level, player, entrance, forward, drops);
        List<ItemStack> leftovers = insertDrops(chests, drops);
        if (!leftovers.isEmpty()) {
            addOverflowChest(level, player, entrance, forward, chests, leftovers);
            // The overflow chest is added to the same list, so this pass tries the first chests
            // again before reaching it. Blocks mined to make room for it were appended to
            // leftovers, so they are included here.
            leftovers = insertDrops(chests, leftovers);
        }

        dropLeftovers(level, entrance, leftovers);
        context.getItemInHand().consume(1, player);
        player.sendOverlayMessage(Component.literal("Staircase Dongle mined " + minedBlocks + " blocks."));
        return InteractionResult.CONSUME;
    }

    // Digs one step down per block forward until the bottom of the world
    private static int carveStaircase(ServerLevel level, Player player, BlockPos entrance, Direction forward, List<ItemStack> drops) {
        Direction side = forward.getClockWise();
        // The loop is inclusive, so the last step sits at the minimum Y. For example, with the
        // entrance at Y 64 and a minimum of -64, that is 129 steps, and the last one is 128 blocks
        // forward.
        int steps = entrance.getY() - level.getMinY();
        int minedBlocks = 0;

        for (int step = 0; step <= steps; step++) {
            BlockPos center = entrance.relative(forward, step).below(step);
            for (int width = -WIDTH_RADIUS; width <= WIDTH_RADIUS; width++) {
                for (int height = 0; height < TUNNEL_HEIGHT; height++) {
                    BlockPos pos = center.relative(side, width).above(height);
                    if (!level.isInsideBuildHeight(pos)) {
                        continue;
                    }
                    BlockState state = level.getBlockState(pos);
                    // Air and unbreakable blocks (negative destroy speed) are skipped. The block
                    // entity is read before the block is replaced with air.
                    if (canMine(level, pos, state)) {
                        BlockEntity blockEntity = level.getBlockEntity(pos);
                        drops.addAll(Block.getDrops(state, level, pos, blockEntity, player, new ItemStack(Items.NETHERITE_PICKAXE)));
                        level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
                        minedBlocks++;
                    }
                }
            }

            // The floor layer (height 0) was just cleared, so stairs fill that layer wherever it
            // is now air, leaving four blocks of headroom above.
            placeStairs(level, center, forward, side);

            // Torches go at steps 8, 16, 24 and so on; step 0 never gets one.
            if (step > 0 && step % TORCH_INTERVAL == 0) {
                placeTorch(level, center, side);
            }
        }

        // Runs after the whole descent. Spots that earlier steps already cleared are air now, so
        // they are not counted twice.
        minedBlocks += clearEntrance(level, player, entrance, forward, drops);
        return minedBlocks;
    }

    private static void placeStairs(ServerLevel level, BlockPos center, Direction forward, Direction side) {
        BlockState stairState = Blocks.COBBLESTONE_STAIRS.defaultBlockState()
                .setValue(StairBlock.FACING, forward.getOpposite())
                .setValue(StairBlock.HALF, Half.BOTTOM)
                .setValue(StairBlock.SHAPE, StairsShape.STRAIGHT);

        for (int width = -WIDTH_RADIUS; width <= WIDTH_RADIUS; width++) {
            BlockPos pos = center.relative(side, width);
            if (level.isInsideBuildHeight(pos) && level.getBlockState(pos).isAir()) {
                level.setBlock(pos, stairState, Block.UPDATE_ALL);
            }
        }
    }

    private static boolean canMine(ServerLevel level, BlockPos pos, BlockState state) {
        // A negative destroy speed marks an unbreakable block such as bedrock.
        return !state.isAir() && state.getDestroySpeed(level, pos) >= 0.0F;
    }

    private static void placeTorch(ServerLevel level, BlockPos center, Direction side) {
        // One torch sits in each outer column, 3 blocks up, facing inward, so each is held by the
        // wall just beyond the tunnel.
        placeWallTorch(level, center.above(TORCH_HEIGHT).relative(side, WIDTH_RADIUS), side.getOpposite());
        placeWallTorch(level, center.above(TORCH_HEIGHT).relative(side.getOpposite(), WIDTH_RADIUS), side);
    }

    private static void placeWallTorch(ServerLevel level, BlockPos torchPos, Direction facing) {
        BlockState torchState = Blocks.WALL_TORCH.defaultBlockState().setValue(WallTorchBlock.FACING, facing);
        // canSurvive needs a supporting face behind the torch, so a torch is skipped where that
        // wall is air.
        if (level.isInsideBuildHeight(torchPos) && level.getBlockState(torchPos).isAir() && torchState.canSurvive(level, torchPos)) {
            level.setBlock(torchPos, torchState, Block.UPDATE_ALL);
        }
    }

    /**
     * Clears a 3-by-3 area centred on the clicked block, from 1 to 4 blocks above it, which is at
     * most 36 blocks. The clicked block's own layer is left alone. It returns only the count of
     * blocks actually removed.
     */
    private static int clearEntrance(ServerLevel level, Player player, BlockPos entrance, Direction forward, List<ItemStack> drops) {
        Direction side = forward.getClockWise();
        int removedBlocks = 0;

        for (int depth = -1; depth <= 1; depth++) {
            BlockPos center = entrance.relative(forward, depth);
            for (int width = -WIDTH_RADIUS; width <= WIDTH_RADIUS; width++) {
                for (int height = 1; height < TUNNEL_HEIGHT; height++) {
                    if (clearBlock(level, player, center.relative(side, width).above(height), drops)) {
                        removedBlocks++;
                    }
                }
            }
        }

        return removedBlocks;
    }

    private static List<Container> placeInitialChests(ServerLevel level, Player player, BlockPos entrance, Direction forward, List<ItemStack> drops) {
        Direction side = forward.getClockWise();
        Direction chestFacing = forward.getOpposite();
        List<Container> chests = new ArrayList<>();

        for (Direction chestSide : List.of(side, side.getOpposite())) {
            // Each chest sits one block up, two blocks out to one side and one block behind the
            // entrance, so the two chests are four blocks apart.
            BlockPos pos = entrance.above().relative(chestSide, 2).relative(forward.getOpposite());
            if (placeChest(level, player, pos, chestFacing, drops)) {
                addContainer(level, pos, chests);
            }
        }
        return chests;
    }

    private static void addOverflowChest(ServerLevel level, Player player, BlockPos entrance, Direction forward, List<Container> chests, List<ItemStack> drops) {
        Direction side = forward.getClockWise();
        // The overflow chest goes only on the clockwise side, next to the first chest there, at 3
        // blocks out.
        BlockPos secondPos = entrance.above().relative(side, 3).relative(forward.getOpposite());
        if (placeChest(level, player, secondPos, forward.getOpposite(), drops)) {
            addContainer(level, secondPos, chests);
        }
    }

    private static boolean placeChest(ServerLevel level, Player player, BlockPos pos, Direction facing, List<ItemStack> drops) {
        // The block above must also be clear, because a chest with a solid block on top cannot be
        // opened.
        if (!clearForChest(level, player, pos, drops) || !clearForChest(level, player, pos.above(), drops)) {
            return false;
        }

        BlockState existing = level.getBlockState(pos);
        // Checked again after clearing, because clearForChest also accepts air. Only a spot that
        // is now air inside the build height gets a chest.
        if (!level.isInsideBuildHeight(pos) || !existing.isAir()) {
            return false;
        }

        BlockState state = Blocks.CHEST.defaultBlockState()
                .setValue(ChestBlock.FACING, facing)
                .setValue(ChestBlock.TYPE, ChestType.SINGLE);
        // A false result here means the caller never registers this spot as a container.
        return level.setBlock(pos, state, Block.UPDATE_ALL);
    }

    private static boolean clearForChest(ServerLevel level, Player player, BlockPos pos, List<ItemStack> drops) {
        // Air counts as clear without mining. Anything else must be mined, which fails for
        // unbreakable blocks.
        return level.isInsideBuildHeight(pos) && (level.getBlockState(pos).isAir() || clearBlock(level, player, pos, drops));
    }

    /**
     * Returns true only when a block was really removed, which lets callers count removals.
     */
    private static boolean clearBlock(ServerLevel level, Player player, BlockPos pos, List<ItemStack> drops) {
        if (!level.isInsideBuildHeight(pos)) {
            return false;
        }

        BlockState state = level.getBlockState(pos);
        if (state.isAir()) {
            return false;
        }
        if (!canMine(level, pos, state)) {
            return false;
        }

        BlockEntity blockEntity = level.getBlockEntity(pos);
        drops.addAll(Block.getDrops(state, level, pos, blockEntity, player, new ItemStack(Items.NETHERITE_PICKAXE)));
        level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
        return true;
    }

    private static void addContainer(ServerLevel level, BlockPos pos, List<Container> chests) {
        // A chest that did not produce a Container block entity is simply not used.
        if (level.getBlockEntity(pos) instanceof Container container) {
            chests.add(container);
        }
    }

    private static List<ItemStack> insertDrops(List<Container> chests, List<ItemStack> drops) {
        List<ItemStack> leftovers = new ArrayList<>();
        for (ItemStack drop : drops) {
            // Copying leaves the caller's drops list untouched. Chests are filled in list order,
            // and whatever is left over is returned.
            ItemStack remaining = drop.copy();
            for (Container chest : chests) {
                remaining = insertInto(chest, remaining);
                if (remaining.isEmpty()) {
                    break;
                }
            }
            if (!remaining.isEmpty()) {
                leftovers.add(remaining);
            }
        }
        return leftovers;
    }

    // Tops up matching stacks first, then fills empty slots
    private static ItemStack insertInto(Container container, ItemStack stack) {
        for (int slot = 0; slot < container.getContainerSize() && !stack.isEmpty(); slot++) {
            ItemStack slotStack = container.getItem(slot);
            if (!slotStack.isEmpty() && ItemStack.isSameItemSameComponents(slotStack, stack)) {
                // The cap is the lower of the container's limit and the item's own maximum. For
                // example, a slot holding 60 cobblestone with 10 incoming moves 4, leaving 6 to
                // carry on.
                int limit = Math.min(container.getMaxStackSize(slotStack), slotStack.getMaxStackSize());
                int move = Math.min(stack.getCount(), limit - slotStack.getCount());
                if (move > 0) {
                    slotStack.grow(move);
                    stack.shrink(move);
                    container.setChanged();
                }
            }
        }

        for (int slot = 0; slot < container.getContainerSize() && !stack.isEmpty(); slot++) {
            if (container.getItem(slot).isEmpty()) {
                // Empty slots are limited only by the container's maximum for this stack.
                int move = Math.min(stack.getCount(), container.getMaxStackSize(stack));
                container.setItem(slot, stack.copyWithCount(move));
                stack.shrink(move);
            }
        }

        // Returns the same stack object after it has been shrunk. It is empty once everything was
        // stored.
        return stack;
    }

    private static void dropLeftovers(ServerLevel level, BlockPos entrance, List<ItemStack> leftovers) {
        for (ItemStack leftover : leftovers) {
            // Each leftover spawns at the centre of the block space above the clicked block.
            ItemEntity entity = new ItemEntity(
                    level,
                    entrance.getX() + 0.5D,
                    entrance.getY() + 1.0D,
                    entrance.getZ() + 0.5D,
                    leftover
            );
            level.addFreshEntity(entity);
        }
    }
}
