/*
 * Conditional item model property that is true while a paxel held by the local player should show
 * its axe texture. That is the case when the crosshair is on an axe-mineable block, or for three
 * seconds afterwards, unless attack is held on a block the axe tag does not cover. It is added to
 * the vanilla property ID mapper by reflection, so item models can refer to it by its id.
 * PaxelClientAnimation calls the same decision every tick, and the last-target time is one static
 * value shared by both hands and all callers.
 */
package com.ray.raysdongles.client.model;

import com.mojang.serialization.MapCodec;
import com.ray.raysdongles.RaysDongles;
import com.ray.raysdongles.common.tools.Paxel;
import com.ray.raysdongles.core.config.CommonConfig;

import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.item.properties.conditional.ConditionalItemModelProperties;
import net.minecraft.client.renderer.item.properties.conditional.ConditionalItemModelProperty;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public record TargetingWoodItemProperty() implements ConditionalItemModelProperty {
    /**
     * A unit codec fits because the record has no fields; decoding always yields the same empty
     * property.
     */
    public static final MapCodec<TargetingWoodItemProperty> MAP_CODEC = MapCodec.unit(new TargetingWoodItemProperty());

    private static final Identifier PROPERTY_ID = Identifier.fromNamespaceAndPath("rays-dongles", "paxel_axe_target");
    /**
     * Grace window after looking away, compared against wall-clock milliseconds.
     */
    private static final long AXE_TEXTURE_RETURN_DELAY_MS = 3000L;

    /**
     * Zero means there is no recent axe target; any other value is a System.currentTimeMillis()
     * reading.
     */
    private static long lastAxeTargetTimeMs;

    public static void register() {
        // The vanilla property registry is private, so the codec is added to it reflectively
        try {
            // Reads the static field (hence get(null)) and finds put(Object, Object) on its
            // runtime class; if any of this fails, a warning is logged and the game continues
            // without the property.
            Field field = ConditionalItemModelProperties.class.getDeclaredField("ID_MAPPER");
            field.setAccessible(true);
            Object mapper = field.get(null);
            mapper.getClass()
                .getMethod("put", Object.class, Object.class)
                .invoke(mapper, PROPERTY_ID, MAP_CODEC);
        } catch (ReflectiveOperationException exception) {
            RaysDongles.LOGGER.warn("Failed to register paxel item model property {}", PROPERTY_ID, exception);
        }
    }

    public static boolean isPaxel(ItemStack stack) {
        return stack.getItem() instanceof Paxel;
    }

    /**
     * The checks run in a fixed order: an axe target wins, then mining a non-axe block, then the
     * grace window. Example: looking at a log at t=10000 ms and then at air at 12500 gives 2500 ≤
     * 3000, so true; at 13001 it gives false.
     */
    public static boolean shouldUseAxeTexture(ItemStack stack, LivingEntity entity) {
        if (!CommonConfig.showPaxelMaterialAnimation() || !isPaxel(stack)) {
            // Clears the timer so that re-enabling the option or picking a paxel back up does not
            // revive an old grace window.
            lastAxeTargetTimeMs = 0L;
            return false;
        }

        Minecraft minecraft = Minecraft.getInstance();
        // For any entity other than the local player (or a null entity), the local player's
        // crosshair decides, and only when the local player holds a matching stack.
        LocalPlayer player = entity instanceof LocalPlayer localPlayer ? localPlayer : minecraft.player;
        // Returns without touching the timer, so the grace window keeps running.
        if (player == null || !isHeldByPlayer(stack, player)) {
            return false;
        }

        long now = System.currentTimeMillis();
        if (isTargetingAxeMineableBlock(minecraft)) {
            lastAxeTargetTimeMs = now;
            return true;
        }

        if (isMiningNonAxeMineableBlock(minecraft)) {
            // Holding attack on stone, for example, ends the grace window at once instead of
            // waiting out the three seconds.
            lastAxeTargetTimeMs = 0L;
            return false;
        }

        // Keep the axe texture for a short while after looking away from a wooden block
        return lastAxeTargetTimeMs > 0L && now - lastAxeTargetTimeMs <= AXE_TEXTURE_RETURN_DELAY_MS;
    }

    @Override
    public boolean get(
        ItemStack stack,
        ClientLevel level,
        LivingEntity entity,
        int seed,
        ItemDisplayContext displayContext
    ) {
        // The display check runs first and short-circuits, so other contexts never read or reset
        // the shared timer.
        return isAnimatedDisplay(displayContext) && shouldUseAxeTexture(stack, entity);
    }

    @Override
    public MapCodec<TargetingWoodItemProperty> type() {
        return MAP_CODEC;
    }

    /**
     * Compares item and components rather than object identity, so an identical copy of the held
     * stack also counts.
     */
    private static boolean isHeldByPlayer(ItemStack stack, LocalPlayer player) {
        return ItemStack.isSameItemSameComponents(player.getMainHandItem(), stack)
            || ItemStack.isSameItemSameComponents(player.getOffhandItem(), stack);
    }

    private static boolean isTargetingAxeMineableBlock(Minecraft minecraft) {
        BlockState state = targetedBlockState(minecraft);
        return state != null && state.is(BlockTags.MINEABLE_WITH_AXE);
    }

    private static boolean isMiningNonAxeMineableBlock(Minecraft minecraft) {
        if (!minecraft.options.keyAttack.isDown()) {
            return false;
        }

        BlockState state = targetedBlockState(minecraft);
        return state != null && !state.is(BlockTags.MINEABLE_WITH_AXE);
    }

    /**
     * Returns null on a miss, an entity hit or when there is no level; a BlockHitResult can still
     * have type MISS, so the type is checked as well.
     */
    private static BlockState targetedBlockState(Minecraft minecraft) {
        if (!(minecraft.hitResult instanceof BlockHitResult blockHitResult)
            || minecraft.hitResult.getType() != HitResult.Type.BLOCK
            || minecraft.level == null) {
            return null;
        }

        return minecraft.level.getBlockState(blockHitResult.getBlockPos());
    }

    /**
     * Only the first- and third-person hands and GUI icons can switch texture; every other context
     * keeps the default model.
     */
    private static boolean isAnimatedDisplay(ItemDisplayContext displayContext) {
        return displayContext == ItemDisplayContext.FIRST_PERSON_LEFT_HAND
            || displayContext == ItemDisplayContext.FIRST_PERSON_RIGHT_HAND
            || displayContext == ItemDisplayContext.THIRD_PERSON_LEFT_HAND
            || displayContext == ItemDisplayContext.THIRD_PERSON_RIGHT_HAND
            || displayContext == ItemDisplayContext.GUI;
    }
}
