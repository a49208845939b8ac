/*
 * Implements a single-stack magnet item: using it flips an enabled flag kept in the stack's custom
 * data, and while that flag is set, each server inventory tick for a player owner gathers live
 * item entities within range and moves them toward a point above the player's feet. Constructor
 * flags pick the movement: alwaysInstant forces teleporting, modeSwitchable lets a second stored
 * flag choose between teleporting and a damped velocity pull. The same flags drive the tooltip and
 * the glint. Both stored flags are written only when true and removed when false, so a fresh stack
 * reads as disabled and gradual.
 */
package com.ray.raysdongles.common.items;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class MagnetItem extends Item {
    private static final String ENABLED_KEY = "raysdongles_magnet_enabled";
    private static final String INSTANT_MODE_KEY = "raysdongles_magnet_instant_mode";
    private static final double PULL_STRENGTH = 0.12D;
    private static final double MAX_SPEED = 0.45D;

    private final double range;
    private final boolean alwaysInstant;
    private final boolean modeSwitchable;

    public MagnetItem(Properties properties, double range, boolean alwaysInstant, boolean modeSwitchable) {
        // Limiting to one per stack keeps the per-stack flags tied to a single magnet.
        super(properties.stacksTo(1));
        this.range = range;
        this.alwaysInstant = alwaysInstant;
        this.modeSwitchable = modeSwitchable;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // The flag is flipped only on the server, so one use toggles it once rather than on both
        // sides.
        if (!level.isClientSide()) {
            boolean enabled = toggleEnabled(stack);
            player.sendOverlayMessage(Component.translatable(
                    enabled ? "message.raysdongles.magnet.enabled" : "message.raysdongles.magnet.disabled"
            ));
        }
        return InteractionResult.SUCCESS_SERVER;
    }

    @Override
    public void inventoryTick(ItemStack stack, ServerLevel level, Entity owner, @Nullable EquipmentSlot slot) {
        if (owner instanceof Player player) {
            tickMagnet(stack, level, player);
        }
    }

    /**
     * Returns at once when disabled, so a disabled magnet does no entity search.
     */
    public void tickMagnet(ItemStack stack, ServerLevel level, Player player) {
        if (!isEnabled(stack)) {
            return;
        }

        // Items are aimed 0.75 blocks above the player's position, not at the feet.
        Vec3 target = player.position().add(0.0D, 0.75D, 0.0D);
        // The box is a cube grown by range on every side; the filter below trims it to a sphere
        // using squared distance to the player. For range 8, rangeSqr is 64, so an item offset (8,
        // 8, 0) lies in the box but has squared distance 128 and is skipped.
        AABB searchBox = player.getBoundingBox().inflate(this.range);
        double rangeSqr = this.range * this.range;
        List<ItemEntity> nearbyItems = level.getEntitiesOfClass(ItemEntity.class, searchBox,
                itemEntity -> itemEntity.isAlive() && itemEntity.distanceToSqr(player) <= rangeSqr);

        for (ItemEntity item : nearbyItems) {
            // The mode depends only on the stack, so every item in one tick moves the same way.
            if (usesInstantPull(stack)) {
                snapItemToPlayer(item, target);
            } else {
                pullItemToward(item, target);
            }
        }
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag tooltipFlag) {
        // The range is cast to int for display, so a range of 7.5 shows as 7.
        tooltip.accept(Component.translatable("tooltip.raysdongles.magnet.usage", (int) this.range).withStyle(ChatFormatting.GOLD));
        tooltip.accept(Component.translatable(
                isEnabled(stack) ? "tooltip.raysdongles.magnet.enabled" : "tooltip.raysdongles.magnet.disabled"
        ).withStyle(isEnabled(stack) ? ChatFormatting.GREEN : ChatFormatting.RED));

        // A switchable magnet shows its current stored mode plus the key hint; otherwise the fixed
        // mode is shown.
        if (this.modeSwitchable) {
            tooltip.accept(Component.translatable(
                    usesInstantPull(stack) ? "tooltip.raysdongles.magnet.mode.instant" : "tooltip.raysdongles.magnet.mode.gradual"
            ).withStyle(ChatFormatting.AQUA));
            tooltip.accept(Component.translatable("tooltip.raysdongles.mode_switch_hint", Component.keybind("key.raysdongles.mode_switch"))
                    .withStyle(ChatFormatting.GRAY));
        } else if (this.alwaysInstant) {
            tooltip.accept(Component.translatable("tooltip.raysdongles.magnet.mode.instant").withStyle(ChatFormatting.AQUA));
        } else {
            tooltip.accept(Component.translatable("tooltip.raysdongles.magnet.mode.gradual").withStyle(ChatFormatting.AQUA));
        }
    }

    @Override
    public boolean isFoil(ItemStack itemStack) {
        return isEnabled(itemStack);
    }

    public boolean canSwitchPullMode() {
        return this.modeSwitchable;
    }

    public boolean usesInstantPull(ItemStack stack) {
        // The stored instant flag counts only on switchable magnets, and alwaysInstant overrides
        // it.
        return this.alwaysInstant || (this.modeSwitchable && isInstantMode(stack));
    }

    public static boolean isEnabled(ItemStack stack) {
        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        // A stack with no custom data, or without the key, reads as false.
        return customData != null && customData.copyTag().getBooleanOr(ENABLED_KEY, false);
    }

    /**
     * Flips and returns the stored flag whatever the item's configuration; usesInstantPull ignores
     * it unless the magnet is switchable.
     */
    public static boolean togglePullMode(ItemStack stack) {
        boolean instantMode = !isInstantMode(stack);
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> {
            if (instantMode) {
                tag.putBoolean(INSTANT_MODE_KEY, true);
            } else {
                tag.remove(INSTANT_MODE_KEY);
            }
        });
        return instantMode;
    }

    private static boolean toggleEnabled(ItemStack stack) {
        boolean enabled = !isEnabled(stack);
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> {
            if (enabled) {
                tag.putBoolean(ENABLED_KEY, true);
            } else {
                tag.remove(ENABLED_KEY);
            }
        });
        return enabled;
    }

    private static boolean isInstantMode(ItemStack stack) {
        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        return customData != null && customData.copyTag().getBooleanOr(INSTANT_MODE_KEY, false);
    }

    private static void pullItemToward(ItemEntity item, Vec3 target) {
        Vec3 offset = target.subtract(item.position());
        double distance = offset.length();
        // Within 0.15 blocks the velocity is left alone, which also avoids normalizing a near-zero
        // offset.
        if (distance < 0.15D) {
            return;
        }

        Vec3 pull = offset.normalize().scale(PULL_STRENGTH);
        // Old velocity is damped to 85% before adding a 0.12 pull. Pulling one way from rest gives
        // 0.12, then 0.222, then about 0.309, heading toward 0.8, so the 0.45 cap below soon takes
        // over.
        Vec3 movement = item.getDeltaMovement().scale(0.85D).add(pull);
        if (movement.length() > MAX_SPEED) {
            movement = movement.normalize().scale(MAX_SPEED);
        }

        item.setDeltaMovement(movement);
        // Marks the entity so its new velocity is sent to clients.
        item.hurtMarked = true;
    }

    private static void snapItemToPlayer(ItemEntity item, Vec3 target) {
        item.setPos(target.x, target.y, target.z);
        // Clearing velocity keeps the teleported item from drifting off the target.
        item.setDeltaMovement(Vec3.ZERO);
        item.hurtMarked = true;
    }
}
