/*
 * Supplies a conditional item model property that tells a paxel's model whether to show its axe
 * texture. The answer comes from shared static state. Aiming at an axe-mineable block turns the
 * mode on with a 60-tick hold, and breaking any other block turns it off at once. In every other
 * case the hold runs down by at most one per game tick until the mode ends. The spin animation
 * calls the same public helpers to detect texture flips.
 */
package com.ray.raysdongles.client.model;

import com.mojang.serialization.MapCodec;
import com.ray.raysdongles.core.config.CommonConfig;
import com.ray.raysdongles.core.init.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.item.properties.conditional.ConditionalItemModelProperty;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

import org.jspecify.annotations.Nullable;

public record TargetingWoodItemProperty() implements ConditionalItemModelProperty {
    public static final MapCodec<TargetingWoodItemProperty> MAP_CODEC = MapCodec.unit(new TargetingWoodItemProperty());
    private static final int AXE_TEXTURE_RESET_DELAY_TICKS = 60;
    /**
     * This state is static, so every paxel and both of the client player's hands share one mode.
     */
    private static boolean axeTextureMode;
    private static int axeTextureResetDelayTicks;
    /**
     * Long.MIN_VALUE marks that no game tick has been counted since the last reset.
     */
    private static long lastResetDelayGameTime = Long.MIN_VALUE;

    @Override
    public boolean get(ItemStack itemStack, @Nullable ClientLevel level, @Nullable LivingEntity owner,
            int seed, ItemDisplayContext displayContext) {
        if (!CommonConfig.showPaxelMaterialAnimation()) {
            resetAxeTextureMode();
            return false;
        }

        // A stack that is neither drawn in a hand context nor one of the client player's own hand
        // stacks always uses the default texture.
        if (!isRenderedHeldStack(itemStack, owner, displayContext)) {
            return false;
        }

        return shouldUseAxeTexture(itemStack, owner);
    }

    public static boolean shouldUseAxeTexture(ItemStack itemStack, @Nullable LivingEntity owner) {
        if (!CommonConfig.showPaxelMaterialAnimation()) {
            resetAxeTextureMode();
            return false;
        }

        if (!isPaxel(itemStack) || !(owner instanceof LocalPlayer)) {
            return false;
        }

        Minecraft minecraft = Minecraft.getInstance();
        // For any other entity, or when there is no level, the current mode is returned unchanged,
        // so only the client player's own aim updates the state.
        if (minecraft.player != owner || minecraft.level == null) {
            return axeTextureMode;
        }

        // The type check is needed because a miss is also a BlockHitResult.
        if (minecraft.hitResult instanceof BlockHitResult blockHitResult
                && minecraft.hitResult.getType() == HitResult.Type.BLOCK) {
            BlockState targetedState = minecraft.level.getBlockState(blockHitResult.getBlockPos());
            if (isAxeHarvestable(targetedState)) {
                axeTextureMode = true;
                axeTextureResetDelayTicks = AXE_TEXTURE_RESET_DELAY_TICKS;
            } else if (isMiningNonAxeBlock(minecraft)) {
                axeTextureMode = false;
                axeTextureResetDelayTicks = 0;
            } else if (isPickaxeOrShovelHarvestable(targetedState)) {
                tickAxeTextureResetDelay(minecraft);
            } else {
                tickAxeTextureResetDelay(minecraft);
            }
            return axeTextureMode;
        }

        // Aiming at an entity or at nothing runs the hold down in the same way.
        tickAxeTextureResetDelay(minecraft);
        return axeTextureMode;
    }

    private static boolean isMiningNonAxeBlock(Minecraft minecraft) {
        return minecraft.gameMode != null && minecraft.gameMode.isDestroying();
    }

    private static void tickAxeTextureResetDelay(Minecraft minecraft) {
        if (!axeTextureMode) {
            axeTextureResetDelayTicks = 0;
            return;
        }

        long gameTime = minecraft.level == null ? Long.MIN_VALUE : minecraft.level.getGameTime();
        // The property may be evaluated several times within one game tick, so the stored game
        // time limits the hold to one decrement per tick. This means 60 distinct ticks away from
        // axe blocks end the mode.
        if (gameTime == lastResetDelayGameTime) {
            return;
        }
        lastResetDelayGameTime = gameTime;

        if (axeTextureResetDelayTicks > 0) {
            axeTextureResetDelayTicks--;
        }

        // A hold of 1 is decremented to 0 and ends the mode on this tick, while a hold already at
        // 0 ends it immediately.
        if (axeTextureResetDelayTicks <= 0) {
            axeTextureMode = false;
        }
    }

    private static void resetAxeTextureMode() {
        axeTextureMode = false;
        axeTextureResetDelayTicks = 0;
        // Clearing the stored time ensures the first countdown after a reset is not skipped as a
        // repeat of an earlier tick.
        lastResetDelayGameTime = Long.MIN_VALUE;
    }

    public static boolean isPaxel(ItemStack stack) {
        return stack.is(ModItems.WOODEN_PAXEL)
                || stack.is(ModItems.STONE_PAXEL)
                || stack.is(ModItems.COPPER_PAXEL)
                || stack.is(ModItems.IRON_PAXEL)
                || stack.is(ModItems.GOLD_PAXEL)
                || stack.is(ModItems.DIAMOND_PAXEL)
                || stack.is(ModItems.NETHERITE_PAXEL)
                || stack.is(ModItems.WITHERED_PAXEL);
    }

    private static boolean isAxeHarvestable(BlockState state) {
        return state.is(BlockTags.MINEABLE_WITH_AXE);
    }

    private static boolean isPickaxeOrShovelHarvestable(BlockState state) {
        return state.is(BlockTags.MINEABLE_WITH_PICKAXE) || state.is(BlockTags.MINEABLE_WITH_SHOVEL);
    }

    private static boolean isRenderedHeldStack(ItemStack itemStack, @Nullable LivingEntity owner,
            ItemDisplayContext displayContext) {
        if (isHeldDisplayContext(displayContext)) {
            return true;
        }

        LocalPlayer player = Minecraft.getInstance().player;
        return player != null
                && (owner == null || owner == player)
                && (itemStack == player.getMainHandItem() || itemStack == player.getOffhandItem());
    }

    private static boolean isHeldDisplayContext(ItemDisplayContext displayContext) {
        return displayContext == ItemDisplayContext.FIRST_PERSON_RIGHT_HAND
                || displayContext == ItemDisplayContext.FIRST_PERSON_LEFT_HAND
                || displayContext == ItemDisplayContext.THIRD_PERSON_RIGHT_HAND
                || displayContext == ItemDisplayContext.THIRD_PERSON_LEFT_HAND;
    }

    @Override
    public MapCodec<TargetingWoodItemProperty> type() {
        return MAP_CODEC;
    }
}
