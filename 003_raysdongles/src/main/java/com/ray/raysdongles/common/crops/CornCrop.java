/*
 * Crop block that reports ModFood.CORN_SEED as its seed item and stores its growth stage in its
 * own AGE property rather than CropBlock's. Growth, harvesting and bonemeal behaviour come from
 * CropBlock, which reads the stage through getAgeProperty and caps it with getMaxAge.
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

public class CornCrop extends CropBlock {
    /**
     * Range 0 to 7. It must be the same instance that createBlockStateDefinition adds, or the
     * block's states won't hold it.
     */
    public static final IntegerProperty AGE = IntegerProperty.create("age", 0, 7);

    public CornCrop(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @NotNull
    protected ItemLike getBaseSeedId() {
        // The item CropBlock treats as this crop's seed, such as the stack picked with the
        // pick-block action.
        return ModFood.CORN_SEED.get();
    }

    @NotNull
    public IntegerProperty getAgeProperty() {
        return AGE;
    }

    /**
     * Returns CropBlock's value unchanged (7), which matches AGE's upper bound, so every stage
     * CropBlock sets is valid for AGE.
     */
    public int getMaxAge() {
        return super.getMaxAge();
    }

    /**
     * Super is not called, so CropBlock's own age property is left off the states and AGE is the
     * only one.
     */
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(AGE);
    }
}
