/*
 * Crop block whose seed item is ModFood.STRAWBERRY_SEED, with its growth stage held in its own AGE
 * property of 0 to 7. CropBlock runs random growth, bonemeal and drops, going through
 * getAgeProperty for the stage and getMaxAge for the cap.
 */
package com.ray.raysdongles.common.crops;

import com.ray.raysdongles.core.init.ModFood;

import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

import org.jetbrains.annotations.NotNull;

public class StrawberryCrop extends CropBlock {
    /**
     * Range 0 to 7. getAgeProperty and createBlockStateDefinition must share this instance; a
     * property absent from the builder is not part of the states.
     */
    public static final IntegerProperty AGE = IntegerProperty.create("age", 0, 7);

    public StrawberryCrop(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @NotNull
    protected ItemLike getBaseSeedId() {
        // The seed item CropBlock returns for this plant, such as when a player picks the block in
        // creative mode.
        return ModFood.STRAWBERRY_SEED.get();
    }

    @NotNull
    public IntegerProperty getAgeProperty() {
        return AGE;
    }

    /**
     * Delegates to CropBlock, giving 7. That equals AGE's upper bound, so a fully grown state such
     * as age 7 is one AGE can hold.
     */
    public int getMaxAge() {
        return super.getMaxAge();
    }

    /**
     * Leaving out super keeps CropBlock's own age property off the states, so AGE alone defines
     * them.
     */
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(AGE);
    }
}
