/*
 * Used on a block, digs a staircase from that block down to the bottom of the world, frames the
 * entrance, and stores what was mined in chests beside it. method_7884 drives the order:
 * carveStaircase and buildEntrance clear blocks into one shared drops list, and the chest placers
 * clear room and add those blocks to the same list. insertDrops then moves the list into the
 * chests, and dropLeftovers spawns whatever still does not fit above the entrance. Every removal
 * goes through canMine.
 */
package com.ray.raysdongles.common.items;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1269;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2510;
import net.minecraft.class_2555;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2745;
import net.minecraft.class_2760;
import net.minecraft.class_2778;
import net.minecraft.class_3218;

public class StaircaseDongleItem extends class_1792 {
	
	/**
	 * The tunnel is 2*WIDTH_RADIUS+1 = 3 blocks wide and 5 tall. A torch pair goes every 8 steps,
	 * 3 blocks above the step.
	 */
	private static final int WIDTH_RADIUS = 1;
	private static final int TUNNEL_HEIGHT = 5;
	private static final int TORCH_INTERVAL = 8;
	private static final int TORCH_HEIGHT = 3;
	
	public StaircaseDongleItem(class_1792.class_1793 properties) {
		super(properties);
	}
	
	@Override
	public class_1269 method_7884(class_1838 context) {
		// Work happens only when the level is a class_3218. Otherwise it returns
		// class_1269.field_5812 without touching the world.
		if (!(context.method_8045() instanceof class_3218 level)) {
			return class_1269.field_5812;
		}
		
		final var player = context.method_8036();
		// With no player, nothing is dug.
		if (player == null) {
			return class_1269.field_5811;
		}
		
		final var forward = context.method_8042();
		final var entrance = context.method_8037();
		
		List<class_1799> drops = new ArrayList<>();
		int minedBlocks = carveStaircase(level, player, entrance, forward, drops);
		
		// Nothing mined means no chests are placed and method_57008 is not called. Stairs or
		// torches may still have been set into air by carveStaircase.
		if (minedBlocks == 0) {
			player.method_7353(class_2561.method_43470("The Staircase Dongle could not mine anything here."), true);
			return class_1269.field_5814;
		}
		
		// Chests come after digging so that blocks cleared to make room for them land in the same
		// drops list before insertDrops reads it.
		List<class_1263> chests = placeInitialChests(level, player, entrance, forward, drops);
		List<class_1799> leftovers = insertDrops(chests, drops);
		
		// A second chest is tried only when drops remain. Blocks it clears are appended to
		// leftovers, which is why insertDrops runs again on that list over all chests.
		if (!leftovers.isEmpty()) {
			addOverflowChest(level, player, entrance, forward, chests, leftovers);
			leftovers = insertDrops(chests, leftovers);
		}
		
		// Whatever is left, including every drop when no chest was placed, is spawned in the
		// world.
		dropLeftovers(level, entrance, leftovers);
		// Reached only after at least one block was mined.
		context.method_8041().method_57008(1, player);
		player.method_7353(class_2561.method_43470("Staircase Dongle mined " + minedBlocks + " blocks."), true);
		
		return class_1269.field_21466;
	}
	
	/**
	 * Returns the count of blocks actually removed. Air and unbreakable positions inside the
	 * tunnel add nothing.
	 */
	private static int carveStaircase(class_3218 level, class_1657 player, class_2338 entrance, class_2350 forward, List<class_1799> drops) {
		final var side = forward.method_10170();
		// With the entrance at y 64 and a world bottom at y -64, steps is 128. The loop then
		// visits 129 centers, the last at y -64.
		final var steps = entrance.method_10264() - level.method_31607();
		int minedBlocks = 0;
		
		// Each step moves one block forward and one block down, until the bottom of the world.
		for (int step = 0; step <= steps; step++) {
			class_2338 center = entrance.method_10079(forward, step).method_10087(step);
			
			for (int width = -WIDTH_RADIUS; width <= WIDTH_RADIUS; width++) {
				for (int height = 0; height < TUNNEL_HEIGHT; height++) {
					class_2338 pos = center.method_10079(side, width).method_10086(height);
					
					// Positions the level rejects are skipped, not read.
					if (!level.method_24794(pos)) {
						continue;
					}
					
					final var state = level.method_8320(pos);
					if (canMine(level, pos, state)) {
						final var blockEntity = level.method_8321(pos);
						// Drops are computed for the player with a fixed class_1799 of
						// class_1802.field_22024, before the block is replaced.
						drops.addAll(class_2248.method_9609(state, level, pos, blockEntity, player, new class_1799(class_1802.field_22024)));
						level.method_8652(pos, class_2246.field_10124.method_9564(), 3);
						minedBlocks++;
					}
				}
			}
			
			// Stairs go only on the bottom row and only where it is now air, so an unmineable
			// block keeps its place.
			placeStairs(level, center, forward, side);
			
			// Torches appear at steps 8, 16, 24 and so on. Step 0, at the entrance, never gets
			// one.
			if (step > 0 && step % TORCH_INTERVAL == 0) {
				placeTorch(level, center, side);
			}
		}
		
		// The entrance is built after the whole descent, and its removed blocks join the same
		// count and drops list.
		minedBlocks += buildEntrance(level, player, entrance, forward, drops);
		return minedBlocks;
	}
	
	/**
	 * The stair state faces opposite to forward, with fixed half and shape values.
	 */
	private static void placeStairs(class_3218 level, class_2338 center, class_2350 forward, class_2350 side) {
		final var stairState = class_2246.field_10596.method_9564()
				.method_11657(class_2510.field_11571, forward.method_10153())
				.method_11657(class_2510.field_11572, class_2760.field_12617)
				.method_11657(class_2510.field_11565, class_2778.field_12710);
		
		for (int width = -WIDTH_RADIUS; width <= WIDTH_RADIUS; width++) {
			class_2338 pos = center.method_10079(side, width);
			if (!level.method_24794(pos) || !level.method_8320(pos).method_26215()) {
				continue;
			}
			
			level.method_8652(pos, stairState, 3);
		}
	}
	
	// Air and unbreakable blocks (negative hardness) are never mined.
	private static boolean canMine(class_3218 level, class_2338 pos, class_2680 state) {
		return !state.method_26215() && state.method_26214(level, pos) >= 0f;
	}
	
	/**
	 * Places one torch on each side, WIDTH_RADIUS out from the center, each facing back toward the
	 * middle.
	 */
	private static void placeTorch(class_3218 level, class_2338 center, class_2350 side) {
		placeWallTorch(level, center.method_10086(TORCH_HEIGHT).method_10079(side, WIDTH_RADIUS), side.method_10153());
		placeWallTorch(level, center.method_10086(TORCH_HEIGHT).method_10079(side.method_10153(), WIDTH_RADIUS), side);
	}
	
	private static void placeWallTorch(class_3218 level, class_2338 torchPos, class_2350 facing) {
		final var torchState = class_2246.field_10099.method_9564()
				.method_11657(class_2555.field_11731, facing);
		
		// A torch is set only on an in-world air spot that method_26184 accepts, so with no
		// support there is no torch.
		if (level.method_24794(torchPos) && level.method_8320(torchPos).method_26215() && torchState.method_26184(level, torchPos)) {
			level.method_8652(torchPos, torchState, 3);
		}
	}
	
	/**
	 * Clears 36 positions: depths -1 to 1 along forward, widths -1 to 1 and heights 1 to 4. Height
	 * 0 is not touched here.
	 */
	private static int buildEntrance(class_3218 level, class_1657 player, class_2338 entrance, class_2350 forward, List<class_1799> drops) {
		final var side = forward.method_10170();
		int removedBlocks = 0;
		
		for (int depth = -1; depth <= 1; depth++) {
			class_2338 center = entrance.method_10079(forward, depth);
			
			for (int width = -WIDTH_RADIUS; width <= WIDTH_RADIUS; width++) {
				for (int height = 1; height < TUNNEL_HEIGHT; height++) {
					if (clearBlock(level, player, center.method_10079(side, width).method_10086(height), drops)) {
						removedBlocks++;
					}
				}
			}
		}
		
		// Frame around the entrance: two pillars and a lintel on top.
		class_2338 frameCenter = entrance.method_10093(forward.method_10153());
		// Pillars sit at side offsets -2 and 2, one block outside the tunnel width, and rise
		// through heights 0 to 4.
		for (int height = 0; height < 5; height++) {
			removedBlocks += placeEntranceBlock(level, player, frameCenter.method_10079(side, -2).method_10086(height), drops);
			removedBlocks += placeEntranceBlock(level, player, frameCenter.method_10079(side, 2).method_10086(height), drops);
		}
		
		// The pillars already hold the lintel's two corners, so only the three blocks between them
		// are placed here.
		for (int width = -1; width <= 1; width++) {
			removedBlocks += placeEntranceBlock(level, player, frameCenter.method_10079(side, width).method_10086(4), drops);
		}
		
		return removedBlocks;
	}
	
	/**
	 * Clears the spot, then fills it with class_2246.field_10445 only if it ended up air. An
	 * unmineable block stays, leaving a gap in the frame.
	 */
	private static int placeEntranceBlock(class_3218 level, class_1657 player, class_2338 pos, List<class_1799> drops) {
		boolean removedBlock = clearBlock(level, player, pos, drops);
		
		if (level.method_24794(pos) && level.method_8320(pos).method_26215()) {
			level.method_8652(pos, class_2246.field_10445.method_9564(), 3);
		}
		
		// Counts 1 only when a block was removed, so filling existing air counts 0.
		return removedBlock ? 1 : 0;
	}
	
	/**
	 * First tries one up, four to the side and one behind the entrance, and only then the mirrored
	 * spot on the other side. The list holds zero or one container.
	 */
	private static List<class_1263> placeInitialChests(class_3218 level, class_1657 player, class_2338 entrance, class_2350 forward, List<class_1799> drops) {
		final var side = forward.method_10170();
		final var chestFacing = forward.method_10153();
		class_2338 firstPos = entrance.method_10084().method_10079(side, 4).method_10093(forward.method_10153());
		List<class_1263> chests = new ArrayList<>();
		
		if (placeChest(level, player, firstPos, chestFacing, drops)) {
			addContainer(level, firstPos, chests);
		}
		
		if (chests.isEmpty()) {
			class_2338 oppositeSidePos = entrance.method_10084().method_10079(side.method_10153(), 4).method_10093(forward.method_10153());
			if (placeChest(level, player, oppositeSidePos, chestFacing, drops)) {
				addContainer(level, oppositeSidePos, chests);
			}
		}
		
		return chests;
	}
	
	private static void addOverflowChest(class_3218 level, class_1657 player, class_2338 entrance, class_2350 forward, List<class_1263> chests, List<class_1799> drops) {
		final var side = forward.method_10170();
		// The overflow spot is one up, five along method_10170 and one behind the entrance.
		class_2338 secondPos = entrance.method_10084().method_10079(side, 5).method_10093(forward.method_10153());
		
		if (placeChest(level, player, secondPos, forward.method_10153(), drops)) {
			addContainer(level, secondPos, chests);
		}
	}
	
	private static boolean placeChest(class_3218 level, class_1657 player, class_2338 pos, class_2350 facing, List<class_1799> drops) {
		// Both the spot and the block above must be air or mineable. If the first is cleared but
		// the second fails, the spot stays cleared and its drops stay in drops.
		if (!clearForChest(level, player, pos, drops) || !clearForChest(level, player, pos.method_10084(), drops)) {
			return false;
		}
		
		class_2680 existing = level.method_8320(pos);
		if (level.method_24794(pos) && existing.method_26215()) {
			final var state = class_2246.field_10034.method_9564()
					.method_11657(class_2281.field_10768, facing)
					.method_11657(class_2281.field_10770, class_2745.field_12569);
			// Returns the result of the set call, so a refused placement adds no chest.
			return level.method_8652(pos, state, 3);
		}
		
		return false;
	}
	
	private static boolean clearForChest(class_3218 level, class_1657 player, class_2338 pos, List<class_1799> drops) {
		// True for air in the world, or when clearBlock removed a block.
		return level.method_24794(pos) && (level.method_8320(pos).method_26215() || clearBlock(level, player, pos, drops));
	}
	
	/**
	 * Same drop and removal as in carveStaircase, but it reports whether a block went.
	 * Out-of-world, air and unmineable positions return false with no change.
	 */
	private static boolean clearBlock(class_3218 level, class_1657 player, class_2338 pos, List<class_1799> drops) {
		if (!level.method_24794(pos)) {
			return false;
		}
		
		final class_2680 state = level.method_8320(pos);
		if (state.method_26215()) {
			return false;
		}
		if (!canMine(level, pos, state)) {
			return false;
		}
		
		final var blockEntity = level.method_8321(pos);
		drops.addAll(class_2248.method_9609(state, level, pos, blockEntity, player, new class_1799(class_1802.field_22024)));
		level.method_8652(pos, class_2246.field_10124.method_9564(), 3);
		return true;
	}
	
	private static void addContainer(class_3218 level, class_2338 pos, List<class_1263> chests) {
		// Only a block entity that is a class_1263 is kept, so without one the drops go elsewhere.
		if (level.method_8321(pos) instanceof class_1263 container) {
			chests.add(container);
		}
	}
	
	/**
	 * Each drop is copied, so the input list is untouched. Each copy is offered to the chests in
	 * list order, and what remains after all of them is returned. With no chests, every drop comes
	 * back.
	 */
	private static List<class_1799> insertDrops(List<class_1263> chests, List<class_1799> drops) {
		List<class_1799> leftovers = new ArrayList<>();
		
		for (class_1799 drop : drops) {
			class_1799 remaining = drop.method_7972();
			
			for (class_1263 chest : chests) {
				remaining = insertInto(chest, remaining);
				if (remaining.method_7960()) {
					break;
				}
			}
			
			if (!remaining.method_7960()) {
				leftovers.add(remaining);
			}
		}
		
		return leftovers;
	}
	
	// Tops up matching stacks first, then fills empty slots; returns what did not fit.
	private static class_1799 insertInto(class_1263 container, class_1799 stack) {
		for (int slot = 0; slot < container.method_5439() && !stack.method_7960(); slot++) {
			class_1799 slotStack = container.method_5438(slot);
			
			if (!slotStack.method_7960() && class_1799.method_31577(slotStack, stack)) {
				// limit is the smaller of the container's per-slot cap for this stack and the
				// stack's own maximum.
				int limit = Math.min(container.method_58350(slotStack), slotStack.method_7914());
				// With 60 in the slot, a limit of 64 and 10 incoming, move is 4 and 6 stay in
				// stack. A full slot gives move of zero or less and is skipped.
				int move = Math.min(stack.method_7947(), limit - slotStack.method_7947());
				
				if (move > 0) {
					slotStack.method_7933(move);
					stack.method_7934(move);
					container.method_5431();
				}
			}
		}
		
		for (int slot = 0; slot < container.method_5439() && !stack.method_7960(); slot++) {
			if (container.method_5438(slot).method_7960()) {
				// Each empty slot takes up to the container's cap, split off by method_46651, and
				// the rest carries on to the next empty slot.
				int move = Math.min(stack.method_7947(), container.method_58350(stack));
				container.method_5447(slot, stack.method_46651(move));
				stack.method_7934(move);
			}
		}
		
		return stack;
	}
	
	private static void dropLeftovers(class_3218 level, class_2338 entrance, List<class_1799> leftovers) {
		for (class_1799 leftover : leftovers) {
			// Spawned at the center of the block above the entrance: offset 0.5 on x and z, 1.0 on
			// y.
			class_1542 entity = new class_1542(level, entrance.method_10263() + 0.5, entrance.method_10264() + 1.0, entrance.method_10260() + 0.5, leftover);
			level.method_8649(entity);
		}
	}
}
