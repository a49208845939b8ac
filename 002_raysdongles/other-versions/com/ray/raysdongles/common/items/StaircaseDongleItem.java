/*
 * Turns a right-click on a block into a descending staircase tunnel that runs from the clicked
 * block down to the world's lowest build level, then stores what it broke in chests set beside the
 * entrance. useOn drives the sequence: carveStaircase breaks blocks, lays cobblestone stairs and
 * places torches, placeInitialChests clears room for up to two chests, insertDrops fills them, and
 * dropLeftovers spawns whatever did not fit. One shared drops list collects items from both the
 * tunnel and the chest clearing, so it must be filled before insertDrops runs. The item is used up
 * only when at least one tunnel block was broken.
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
     * Half-width of the tunnel: columns run from -1 to +1 along the side axis, giving a
     * three-block-wide cut.
     */
    private static final int WIDTH_RADIUS = 1;
    /**
     * Number of blocks cleared upward from each step's center, counting the center row that later
     * receives the stair.
     */
    private static final int TUNNEL_HEIGHT = 5;
    /**
     * A torch pair is attempted on every eighth step, with step 0 skipped.
     */
    private static final int TORCH_INTERVAL = 8;
    /**
     * Torch height above the step center, which falls inside the five-block cleared column.
     */
    private static final int TORCH_HEIGHT = 3;

    public StaircaseDongleItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        // Only the server edits the world; on the client this reports success and changes nothing.
        if (!(context.getLevel() instanceof ServerLevel level)) {
            return InteractionResult.SUCCESS;
        }

        Player player = context.getPlayer();
        // Drops are rolled with the player as breaker and the item is consumed from them, so a use
        // without a player is passed on.
        if (player == null) {
            return InteractionResult.PASS;
        }

        Direction forward = context.getHorizontalDirection();
        BlockPos entrance = context.getClickedPos();
        // Shared by tunnel carving and chest clearing; every stack broken during this use lands
        // here before being stored or dropped.
        List<ItemStack> drops = new ArrayList<>();

        int minedBlocks = carveStaircase(level, player, entrance, forward, drops);
        // Nothing breakable along the whole path: fail without placing chests or consuming the
        // item.
        if (minedBlocks == 0) {
            player.sendOverlayMessage(Component.literal("The Staircase Dongle could not mine anything here."));
            return InteractionResult.FAIL;
        }

        // Chests are placed after carving; blocks broken to make room for them add their drops to
        // the same list before insertion.
        List<Container> chests = placeInitialChests(level, player, entrance, forward, drops);
        List<ItemStack> leftovers = insertDrops(chests, drops);
        dropLeftovers(level, entrance, leftovers);
        context.getItemInHand().consume(1, player);
        player.sendOverlayMessage(Component.literal("Staircase Dongle mined " + minedBlocks + " blocks."));
        return InteractionResult.CONSUME;
    }

    /**
     * Moves one block forward and one block down per step, from the clicked block to the lowest
     * build level, and returns how many blocks were broken. For an entrance at y=64 with a minimum
     * of -64, steps is 128, so 129 rows are cut and the last center sits at y=-64. Each row clears
     * a 3-wide, 5-tall slice, then refills its bottom row with stairs.
     */
    private static int carveStaircase(ServerLevel level, Player player, BlockPos entrance, Direction forward, List<ItemStack> drops) {
        Direction side = forward.getClockWise();
        int steps = entrance.getY() - level.getMinY();
        int minedBlocks = 0;
        for (int step = 0; step <= steps; step++) {
            BlockPos center = entrance.relative(forward, step).below(step);
            for (int width = -WIDTH_RADIUS; width <= WIDTH_RADIUS; width++) {
                for (int height = 0; height < TUNNEL_HEIGHT; height++) {
                    BlockPos pos = center.relative(side, width).above(height);
                    // Rows near the top or bottom of the world can reach outside the build range;
                    // those positions are skipped and not counted.
                    if (!level.isInsideBuildHeight(pos)) {
                        continue;
                    }
                    BlockState state = level.getBlockState(pos);
                    // Air and unbreakable blocks are left in place, so a stair only appears where
                    // air remains after this pass.
                    if (canMine(level, pos, state)) {
                        BlockEntity blockEntity = level.getBlockEntity(pos);
                        // Loot is rolled as if mined with a fresh netherite pickaxe, so drops
                        // follow that tool's harvest rules whatever the player holds.
                        drops.addAll(Block.getDrops(state, level, pos, blockEntity, player, new ItemStack(Items.NETHERITE_PICKAXE)));
                        level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
                        minedBlocks++;
                    }
                }
            }
            placeStairs(level, center, forward, side);
            // With an interval of 8, torches are tried at steps 8, 16, 24 and so on.
            if (step > 0 && step % TORCH_INTERVAL == 0) {
                placeTorch(level, center, side);
            }
        }
        return minedBlocks;
    }

    /**
     * Lays a straight bottom-half cobblestone stair in each of the three columns at the step's
     * center height, only where that spot is air, so unbreakable blocks stay. Facing opposite the
     * dig direction makes the stairs climb back toward the entrance.
     */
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
        // A negative destroy speed marks unbreakable blocks such as bedrock, which are never
        // taken.
        return !state.isAir() && state.getDestroySpeed(level, pos) >= 0.0F;
    }

    /**
     * Targets the outermost tunnel column on each side, three blocks up, turning each torch to
     * face into the tunnel so it hangs on the wall beyond.
     */
    private static void placeTorch(ServerLevel level, BlockPos center, Direction side) {
        placeWallTorch(level, center.above(TORCH_HEIGHT).relative(side, 1), side.getOpposite());
        placeWallTorch(level, center.above(TORCH_HEIGHT).relative(side.getOpposite(), 1), side);
    }

    private static void placeWallTorch(ServerLevel level, BlockPos torchPos, Direction facing) {
        BlockState torchState = Blocks.WALL_TORCH.defaultBlockState().setValue(WallTorchBlock.FACING, facing);
        // A torch goes only into air and only if its wall can hold it; otherwise that side simply
        // gets no torch.
        if (level.isInsideBuildHeight(torchPos)
                && level.getBlockState(torchPos).isAir()
                && torchState.canSurvive(level, torchPos)) {
            level.setBlock(torchPos, torchState, Block.UPDATE_ALL);
        }
    }

    /**
     * Chest spots are one block up, two blocks out to each side and one block behind the entrance;
     * digging north, the first is two east, one south and one up from the clicked block. Only
     * chests that were placed and expose a container are returned, so the list holds zero, one or
     * two entries.
     */
    private static List<Container> placeInitialChests(ServerLevel level, Player player, BlockPos entrance, Direction forward, List<ItemStack> drops) {
        Direction side = forward.getClockWise();
        Direction chestFacing = forward.getOpposite();
        Direction behind = forward.getOpposite();
        BlockPos firstPos = entrance.above().relative(side, 2).relative(behind);
        BlockPos oppositeSidePos = entrance.above().relative(side.getOpposite(), 2).relative(behind);

        List<Container> chests = new ArrayList<>();
        if (placeChest(level, player, firstPos, chestFacing, drops)) {
            addContainer(level, firstPos, chests);
        }
        if (placeChest(level, player, oppositeSidePos, chestFacing, drops)) {
            addContainer(level, oppositeSidePos, chests);
        }
        return chests;
    }

    /**
     * Both the chest spot and the block above it must be air or breakable; the check stops at the
     * first failure, so the chest spot can end up cleared but empty when the space above cannot be
     * cleared, with its drops still kept.
     */
    private static boolean placeChest(ServerLevel level, Player player, BlockPos pos, Direction facing, List<ItemStack> drops) {
        if (!clearForChest(level, player, pos, drops) || !clearForChest(level, player, pos.above(), drops)) {
            return false;
        }
        BlockState existing = level.getBlockState(pos);
        if (!level.isInsideBuildHeight(pos) || !existing.isAir()) {
            return false;
        }
        BlockState state = Blocks.CHEST.defaultBlockState()
                .setValue(ChestBlock.FACING, facing)
                .setValue(ChestBlock.TYPE, ChestType.SINGLE);
        // Returns whether the world accepted the chest; a false result keeps it out of the
        // container list.
        return level.setBlock(pos, state, Block.UPDATE_ALL);
    }

    private static boolean clearForChest(ServerLevel level, Player player, BlockPos pos, List<ItemStack> drops) {
        // Air counts as already clear; otherwise the block is broken and its drops collected.
        return level.isInsideBuildHeight(pos) && (level.getBlockState(pos).isAir() || clearBlock(level, player, pos, drops));
    }

    /**
     * Breaks one block the same way the tunnel does and reports whether it did; out-of-range, air
     * and unbreakable positions return false without touching the world.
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
        // Only a block entity that is a container is kept, so a spot without one adds nothing.
        if (level.getBlockEntity(pos) instanceof Container container) {
            chests.add(container);
        }
    }

    /**
     * Works on a copy of each drop so the collected list is not changed, trying chests in list
     * order only while items remain. Whatever is still left after all chests, or every drop when
     * no chest was placed, is returned as leftovers.
     */
    private static List<ItemStack> insertDrops(List<Container> chests, List<ItemStack> drops) {
        List<ItemStack> leftovers = new ArrayList<>();
        for (ItemStack drop : drops) {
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

    /**
     * Shrinks the given stack in place and returns it holding whatever did not fit, empty when all
     * was stored. The first pass tops up matching stacks, the second fills empty slots. Example: a
     * slot with 60 cobblestone and an incoming 10 gives a limit of 64, so 4 merge and the other 6
     * go into the first empty slot.
     */
    private static ItemStack insertInto(Container container, ItemStack stack) {
        for (int slot = 0; slot < container.getContainerSize() && !stack.isEmpty(); slot++) {
            ItemStack slotStack = container.getItem(slot);
            if (!slotStack.isEmpty() && ItemStack.isSameItemSameComponents(slotStack, stack)) {
                // The smaller of the container's cap and the item's own cap applies, so a slot
                // never grows past either.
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
                int move = Math.min(stack.getCount(), container.getMaxStackSize(stack));
                container.setItem(slot, stack.copyWithCount(move));
                stack.shrink(move);
            }
        }
        return stack;
    }

    private static void dropLeftovers(ServerLevel level, BlockPos entrance, List<ItemStack> leftovers) {
        // Each leftover becomes an item entity centered on the entrance block's x and z, one block
        // above its base.
        for (ItemStack leftover : leftovers) {
            ItemEntity entity = new ItemEntity(
                    level,
                    entrance.getX() + 0.5,
                    entrance.getY() + 1.0,
                    entrance.getZ() + 0.5,
                    leftover);
            level.addFreshEntity(entity);
        }
    }
}
