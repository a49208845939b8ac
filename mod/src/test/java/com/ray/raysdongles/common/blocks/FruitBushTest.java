/*
 * Server tests for lemon and orange bushes. Using a fruit on the block under `BUSH` plants a bush
 * above it and uses up one fruit. Random ticks grow the bush to age 3. Using an empty hand on a
 * bush past age 1 drops fruit and sets it back to age 1. Growth is driven by calling `randomTick`
 * directly, and drops are counted and removed from the area around the bush so that each count
 * starts from zero.
 */
package com.ray.raysdongles.common.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ray.raysdongles.TestGame;
import com.ray.raysdongles.core.init.ModCrops;
import com.ray.raysdongles.core.init.ModFood;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

class FruitBushTest {
    private static final BlockPos GROUND = new BlockPos(1, 63, 1);
    private static final BlockPos BUSH = GROUND.above();

    /**
     * JUnit makes a new test instance for each test method by default, so each test joins its own
     * player here.
     */
    private final ServerPlayer player = TestGame.join(TestGame.server());
    private final ServerLevel level = player.level();

    /** Right-clicks the top of the block with what the main hand holds. */
    private InteractionResult use(BlockPos pos, ItemStack held) {
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        // The click hits the top face, so planting on `GROUND` places the bush at `BUSH`.
        return TestGame.useItemOn(player, pos, Direction.UP);
    }

    private int dropped(Item fruit) {
        int count = 0;
        // The box is one block grown on every side of `BUSH`, a 3x3x3 region. Every item entity in
        // it is discarded, fruit or not, so a later call only sees new drops.
        for (ItemEntity item : level.getEntitiesOfClass(ItemEntity.class, new AABB(BUSH).inflate(1.0D), e -> true)) {
            count += item.getItem().is(fruit) ? item.getItem().getCount() : 0;
            item.discard();
        }
        return count;
    }

    private int age() {
        // The bush state uses the sweet berry bush's `AGE` property, so it can be read and set
        // like a berry bush.
        return level.getBlockState(BUSH).getValue(SweetBerryBushBlock.AGE);
    }

    @Test
    void fruitPlantedOnGrassGrowsToRipeAndAPickGivesFruitAndSetsTheBushBackToAgeOne() {
        Map<Supplier<? extends Item>, Supplier<Block>> bushes = Map.of(ModFood.LEMON, ModCrops.LEMON_BUSH, ModFood.ORANGE, ModCrops.ORANGE_BUSH);
        bushes.forEach((fruit, bush) -> {
            // Ground and bush are reset for each fruit, so the result does not depend on the order
            // `Map.of` iterates in.
            level.setBlock(GROUND, Blocks.GRASS_BLOCK.defaultBlockState(), Block.UPDATE_ALL);
            level.removeBlock(BUSH, false);
            ItemStack fruits = new ItemStack(fruit.get(), 2);
            assertEquals(InteractionResult.SUCCESS, use(GROUND, fruits));
            // Planting from a stack of 2 leaves 1.
            assertEquals(1, fruits.getCount());
            assertEquals(bush.get(), level.getBlockState(BUSH).getBlock());

            // The bush is ticked until it stops taking random ticks, which is taken to mean fully
            // grown, with 1000 ticks as a bound so the loop always ends.
            for (int tick = 0; tick < 1000 && level.getBlockState(BUSH).isRandomlyTicking(); tick++) {
                level.getBlockState(BUSH).randomTick(level, BUSH, level.getRandom());
            }
            assertEquals(3, age());

            assertEquals(InteractionResult.SUCCESS, use(BUSH, ItemStack.EMPTY));
            int picked = dropped(fruit.get());
            // A pick at age 3 drops 2 or 3 fruit; the count is random within that range.
            assertTrue(picked == 2 || picked == 3, "picked " + picked);
            assertEquals(1, age());
        });
    }

    @Test
    void fruitTakesOnlyOnDirtOrGrassAndOnlyABushPastAgeOneGivesFruit() {
        ItemStack lemons = new ItemStack(ModFood.LEMON.get(), 3);
        for (Block ground : new Block[] {Blocks.STONE, Blocks.FARMLAND}) {
            level.setBlock(GROUND, ground.defaultBlockState(), Block.UPDATE_ALL);
            // Stone and farmland both refuse the fruit, and the stack of 3 is left whole.
            assertEquals(InteractionResult.FAIL, use(GROUND, lemons));
        }
        level.setBlock(GROUND, Blocks.DIRT.defaultBlockState(), Block.UPDATE_ALL);
        assertEquals(InteractionResult.SUCCESS, use(GROUND, lemons));
        assertEquals(2, lemons.getCount());

        // The planted state is kept so the ages below can be set on it directly instead of being
        // grown.
        BlockState bush = level.getBlockState(BUSH);
        level.setBlock(BUSH, bush.setValue(SweetBerryBushBlock.AGE, 1), Block.UPDATE_ALL);
        // At age 1 the use passes and nothing drops.
        assertEquals(InteractionResult.PASS, use(BUSH, ItemStack.EMPTY));
        assertEquals(0, dropped(ModFood.LEMON.get()));

        level.setBlock(BUSH, bush.setValue(SweetBerryBushBlock.AGE, 2), Block.UPDATE_ALL);
        assertEquals(InteractionResult.SUCCESS, use(BUSH, ItemStack.EMPTY));
        int picked = dropped(ModFood.LEMON.get());
        // A pick at age 2 drops 1 or 2 fruit, one fewer than at age 3, and still resets the bush
        // to age 1.
        assertTrue(picked == 1 || picked == 2, "picked " + picked);
        assertEquals(1, age());
    }
}
