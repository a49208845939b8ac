/*
 * A crop block that grows through four stages, ages 0 to 3, using its own age property in place of
 * the parent's, so the state definition, age lookups and maximum age all refer to the same
 * property.
 */
package com.ray.raysdongles.common.blocks;

import com.ray.raysdongles.core.init.ModFood;

import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

import org.jetbrains.annotations.NotNull;

public class StrawberryCropBlock extends CropBlock {

    /**
     * Four values, 0 to 3, so the crop ripens at age 3.
     */
    public static final IntegerProperty AGE = IntegerProperty.create("age", 0, 3);

    public StrawberryCropBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected @NotNull ItemLike getBaseSeedId() {
        // The strawberry seed item serves as this crop's base seed.
        return ModFood.STRAWBERRY_SEED.get();
    }

    @Override
    public @NotNull IntegerProperty getAgeProperty() {
        return AGE;
    }

    // Must match the highest value of AGE
    public int getMaxAge() {
        return 3;
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Registers AGE as this block's only state property; without it, reading AGE from a state
        // would fail.
        builder.add(AGE);
    }
}
