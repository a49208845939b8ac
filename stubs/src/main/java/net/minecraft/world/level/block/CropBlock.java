// Stand-in of Minecraft: a crop on farmland that ages with random ticks while lit.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class CropBlock extends VegetationBlock {
    public static final IntegerProperty AGE = BlockStateProperties.AGE_7;

    public CropBlock(Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(getAgeProperty(), 0));
    }

    @Override
    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        return state.is(Blocks.FARMLAND);
    }

    protected IntegerProperty getAgeProperty() {
        return AGE;
    }

    public int getMaxAge() {
        return 7;
    }

    public int getAge(BlockState state) {
        return state.getValue(getAgeProperty());
    }

    public BlockState getStateForAge(int age) {
        return defaultBlockState().setValue(getAgeProperty(), age);
    }

    public final boolean isMaxAge(BlockState state) {
        return getAge(state) >= getMaxAge();
    }

    @Override
    protected boolean isRandomlyTicking(BlockState state) {
        return !isMaxAge(state);
    }

    /** Grows one stage at a time, faster on moist farmland, only with light level 9 or more. */
    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        int age = getAge(state);
        if (level.getRawBrightness(pos, 0) >= 9 && age < getMaxAge()) {
            float speed = 1.0F;
            BlockState below = level.getBlockState(pos.below());
            if (below.is(Blocks.FARMLAND)) {
                speed += below.getValue(FarmBlock.MOISTURE) > 0 ? 3.0F : 1.0F;
            }
            // Only the block directly below counts here. The game adds up all nine farmland cells
            // under and around the crop, and slows rows of the same crop. Example: moist farmland
            // below gives speed 4, so 25 / 4 truncates to 6, a one-in-seven chance per tick.
            if (random.nextInt((int) (25.0F / speed) + 1) == 0) {
                level.setBlock(pos, getStateForAge(age + 1), UPDATE_CLIENTS);
            }
        }
    }

    protected ItemLike getBaseSeedId() {
        return Items.WHEAT_SEEDS;
    }

    @Override
    protected ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state, boolean includeData) {
        return new ItemStack(getBaseSeedId());
    }

    /** A seed, and a second one when fully grown. */
    @Override
    protected List<ItemStack> getDrops(BlockState state, ServerLevel level, ItemStack tool) {
        // The game's loot table also drops the grown crop itself, such as wheat, and extra seeds
        // by chance. Here only seeds drop.
        List<ItemStack> drops = new ArrayList<>();
        drops.add(new ItemStack(getBaseSeedId()));
        if (isMaxAge(state)) {
            drops.add(new ItemStack(getBaseSeedId()));
        }
        return drops;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(AGE);
    }
}
