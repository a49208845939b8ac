/*
 * Crop block for pineapples that takes its seed item from ModFood.PINEAPPLE_SEED and keeps its
 * growth stage in a separate AGE property. CropBlock supplies the growing and harvesting logic,
 * reading the stage through getAgeProperty and stopping at getMaxAge.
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

public class PineappleCrop extends CropBlock {
    /**
     * Range 0 to 7. getAgeProperty must return this exact instance, since only properties added in
     * createBlockStateDefinition exist on the states.
     */
    public static final IntegerProperty AGE = IntegerProperty.create("age", 0, 7);

    public PineappleCrop(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @NotNull
    protected ItemLike getBaseSeedId() {
        // CropBlock hands back this item as the crop's seed, for example when a player uses
        // pick-block on the plant.
        return ModFood.PINEAPPLE_SEED.get();
    }

    @NotNull
    public IntegerProperty getAgeProperty() {
        return AGE;
    }

    /**
     * Passes CropBlock's maximum of 7 through unchanged. It must not exceed AGE's top value of 7,
     * or growth would try to store an out-of-range stage.
     */
    public int getMaxAge() {
        return super.getMaxAge();
    }

    /**
     * Without a super call, only AGE exists on this block's states, not CropBlock's own age
     * property.
     */
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(AGE);
    }
}
