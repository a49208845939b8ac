/*
 * Builds a lemon bush on the sweet berry bush. It can stand only on dirt or a grass block and
 * gives a lemon for pick-block. When picked at age 2 or 3 it drops lemons and falls back to age 1.
 * It lets players pass through without the parent's entity effect, and after the parent's tick it
 * adds its own light-gated chance to grow one stage, treating age 3 as fully grown.
 */
package com.ray.raysdongles.common.blocks;

import com.mojang.serialization.MapCodec;
import com.ray.raysdongles.core.init.ModFood;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;

public class LemonBush extends SweetBerryBushBlock {

    public static final MapCodec<LemonBush> CODEC = simpleCodec(LemonBush::new);

    public LemonBush(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public MapCodec<SweetBerryBushBlock> codec() {
        return SweetBerryBushBlock.CODEC;
    }

    @Override
    public ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state, boolean includeData) {
        // Pick-block yields one lemon regardless of the state or includeData.
        return new ItemStack(ModFood.LEMON.get());
    }

    @Override
    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        // Replaces the parent's ground check, so only these two blocks are accepted underneath.
        return state.is(Blocks.DIRT) || state.is(Blocks.GRASS_BLOCK);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        int age = state.getValue(AGE);
        boolean fullyGrown = age == 3;

        // Only ages 2 and 3 are picked here, and ages 0 and 1 fall through to the parent. count is
        // 1 or 2, plus 1 at age 3, so age 2 drops 1–2 lemons and age 3 drops 2–3.
        if (age > 1) {
            RandomSource random = level.getRandom();
            int count = 1 + random.nextInt(2);
            popResource(level, pos, new ItemStack(ModFood.LEMON.get(), count + (fullyGrown ? 1 : 0)));
            // A null player sends the sound to every nearby player, picker included; pitch varies
            // from 0.8 up to 1.2.
            level.playSound(null, pos, SoundEvents.SWEET_BERRY_BUSH_PICK_BERRIES, SoundSource.BLOCKS, 1.0F, 0.8F + random.nextFloat() * 0.4F);
            // Picking leaves the bush at age 1, not 0, so one stage is kept toward the next
            // harvest.
            BlockState newState = state.setValue(AGE, 1);
            level.setBlock(pos, newState, UPDATE_CLIENTS);
            // The change event names the picking player as its source and carries the new state.
            level.gameEvent(GameEvent.BLOCK_CHANGE, pos, GameEvent.Context.of(player, newState));
            return InteractionResult.SUCCESS;
        }
        return super.useWithoutItem(state, level, pos, player, hitResult);
    }

    @Override
    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier effectApplier, boolean isPrecise) {
        // Players skip whatever the parent does to entities inside the bush; every other entity
        // still gets it.
        if (entity instanceof Player) {
            return;
        }
        super.entityInside(state, level, pos, entity, effectApplier, isPrecise);
    }


    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // The parent's tick runs first; the growth below is extra and reads the state passed in,
        // not one re-read afterwards.
        super.tick(state, level, pos, random);
        // Read the light level at the bush and its current age
        int lightLevel = level.getMaxLocalRawBrightness(pos);
        int age = state.getValue(AGE);

        // Only grow if it's bright enough and not fully grown
        if (lightLevel >= 8 && age < 3) {
            // One-in-five chance to advance one growth stage
            if (random.nextInt(5) == 0) {
                // nextInt(5) returns 0 to 4, so 0 hits one time in five. Example: at light 8 or
                // more and age 2, a hit sets age 3; at age 3 the outer check already fails.
                level.setBlock(pos, state.setValue(AGE, age + 1), UPDATE_CLIENTS);
            }
        }
    }
}
