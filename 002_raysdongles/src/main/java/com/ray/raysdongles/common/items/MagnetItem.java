package com.ray.raysdongles.common.items;

import java.util.function.Consumer;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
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
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Handheld or backpack-stored magnet used to attract or directly vacuum nearby item entities.
 */
public class MagnetItem extends Item {
    /**
     * The flag only exists while it is true. Turning it off removes the key, and a missing key
     * reads as false, so new magnets start disabled.
     */
    private static final String ENABLED_KEY = "raysdongles_magnet_enabled";
    /**
     * This flag is stored on any magnet, but usesInstantPull only reads it when the tier is
     * mode-switchable.
     */
    private static final String INSTANT_MODE_KEY = "raysdongles_magnet_instant_mode";
    /**
     * This amount is added toward the target every tick on top of the damped previous velocity.
     */
    private static final double PULL_STRENGTH = 0.12D;
    /**
     * Speed cap in blocks per tick. Without it, damping 0.85 plus 0.12 per tick would approach
     * 0.12 / 0.15 = 0.8.
     */
    private static final double MAX_SPEED = 0.45D;

    /**
     * Reach in blocks. The tooltip truncates it, so 7.5 shows as 7.
     */
    private final double range;
    private final boolean alwaysInstant;
    private final boolean modeSwitchable;

    /**
     * Creates a magnet item with a pickup radius and fixed or switchable pull behavior.
     */
    public MagnetItem(Properties properties, double range, boolean alwaysInstant, boolean modeSwitchable) {
        super(properties.stacksTo(1));
        this.range = range;
        this.alwaysInstant = alwaysInstant;
        this.modeSwitchable = modeSwitchable;
    }

    @Override
    /**
     * Toggles the magnet on or off when used in-hand.
     */
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // The toggle and message happen on the server only, so the stored flag changes once per
        // use.
        if (!level.isClientSide()) {
            boolean enabled = toggleEnabled(stack);
            player.sendOverlayMessage(Component.translatable(enabled
                    ? "message.raysdongles.magnet.enabled"
                    : "message.raysdongles.magnet.disabled"));
        }

        return InteractionResult.SUCCESS_SERVER;
    }

    @Override
    /**
     * Magnets tick every server tick when they are carried in a player inventory.
     */
    public void inventoryTick(ItemStack stack, ServerLevel level, Entity owner, @Nullable EquipmentSlot slot) {
        if (owner instanceof Player player) {
            tickMagnet(stack, level, player);
        }
    }

    /**
     * Pulls nearby item entities toward a player when the magnet stack is enabled.
     */
    public void tickMagnet(ItemStack stack, ServerLevel level, Player player) {
        if (!isEnabled(stack)) {
            return;
        }

        // Aim slightly above the player's feet so pickup feels centered instead of dragging items to the ground.
        Vec3 target = player.position().add(0.0, 0.75D, 0.0);
        // The box is a coarse pre-filter. The squared-distance test below makes the reach
        // spherical; for example, range 8 gives rangeSqr 64.
        var searchBox = player.getBoundingBox().inflate(range);
        double rangeSqr = range * range;

        for (ItemEntity item : level.getEntitiesOfClass(ItemEntity.class, searchBox,
                candidate -> candidate.isAlive() && candidate.distanceToSqr(player) <= rangeSqr)) {
            if (usesInstantPull(stack)) {
                // Instant mode snaps the item straight to the player.
                snapItemToPlayer(item, target);
            } else {
                pullItemToward(item, target);
            }
        }
    }

    /**
     * Ticks the magnet against a nested container, typically a backpack.
     */
    public boolean tickMagnetIntoContainer(ItemStack magnetStack, ServerLevel level, Player player, Container targetContainer) {
        // Returns whether any item entered the container during this tick. A disabled magnet
        // returns false and touches nothing.
        if (!isEnabled(magnetStack)) {
            return false;
        }

        boolean changed = false;
        Vec3 target = player.position().add(0.0, 0.75D, 0.0);
        var searchBox = player.getBoundingBox().inflate(range);
        double rangeSqr = range * range;

        // Backpack-stored magnets operate on a virtual inventory but reuse the same entity-capture rules.
        // As with a player's pickup, an item whose pickup delay still runs (one just dropped) is left.
        for (ItemEntity item : level.getEntitiesOfClass(ItemEntity.class, searchBox,
                candidate -> candidate.isAlive() && !candidate.hasPickUpDelay() && candidate.distanceToSqr(player) <= rangeSqr)) {
            if (item.getItem().getItem() instanceof BackpackItem) {
                // Backpacks should never be sucked into themselves through a nested magnet.
                continue;
            }

            // 2.25 is 1.5 blocks squared. In gradual mode, items are pulled until they are within
            // 1.5 blocks, then inserted.
            if (usesInstantPull(magnetStack) || item.distanceToSqr(player) <= 2.25D) {
                ItemStack remainder = insertIntoContainer(targetContainer, item.getItem());
                // insertIntoContainer works on a copy, so an unchanged count means nothing fit and
                // the entity is left as it was.
                if (remainder.getCount() != item.getItem().getCount()) {
                    changed = true;
                    if (remainder.isEmpty()) {
                        item.discard();
                    } else {
                        item.setItem(remainder);
                    }
                } else if (!usesInstantPull(magnetStack)) {
                    pullItemToward(item, target);
                }
            } else {
                pullItemToward(item, target);
            }
        }

        // setChanged is called once per tick, and only when an insert actually happened.
        if (changed) {
            targetContainer.setChanged();
        }

        return changed;
    }

    @Override
    /**
     * Adds range, storage, enabled state, and optional pull-mode hints to the tooltip.
     */
    public void appendHoverText(
            ItemStack stack,
            TooltipContext context,
            TooltipDisplay display,
            Consumer<Component> tooltip,
            TooltipFlag tooltipFlag) {
        tooltip.accept(Component.translatable("tooltip.raysdongles.magnet.usage", (int) range)
                .withStyle(net.minecraft.ChatFormatting.GOLD));
        tooltip.accept(Component.translatable("tooltip.raysdongles.magnet.backpack").withStyle(net.minecraft.ChatFormatting.GRAY));
        tooltip.accept(Component.translatable(isEnabled(stack)
                        ? "tooltip.raysdongles.magnet.enabled"
                        : "tooltip.raysdongles.magnet.disabled")
                .withStyle(isEnabled(stack) ? net.minecraft.ChatFormatting.GREEN : net.minecraft.ChatFormatting.RED));
        if (modeSwitchable) {
            tooltip.accept(Component.translatable(usesInstantPull(stack)
                            ? "tooltip.raysdongles.magnet.mode.instant"
                            : "tooltip.raysdongles.magnet.mode.gradual")
                    .withStyle(net.minecraft.ChatFormatting.AQUA));
            tooltip.accept(Component.translatable("tooltip.raysdongles.mode_switch_hint", Component.keybind("key.raysdongles.mode_switch"))
                    .withStyle(net.minecraft.ChatFormatting.GRAY));
        } else if (alwaysInstant) {
            tooltip.accept(Component.translatable("tooltip.raysdongles.magnet.mode.instant")
                    .withStyle(net.minecraft.ChatFormatting.AQUA));
        } else {
            tooltip.accept(Component.translatable("tooltip.raysdongles.magnet.mode.gradual")
                    .withStyle(net.minecraft.ChatFormatting.AQUA));
        }
    }

    @Override
    /**
     * Enabled magnets are rendered with the foil effect as an active-state indicator.
     */
    public boolean isFoil(ItemStack itemStack) {
        return isEnabled(itemStack);
    }

    /**
     * Returns whether this magnet tier can toggle between gradual and instant pull.
     */
    public boolean canSwitchPullMode() {
        return modeSwitchable;
    }

    /**
     * Returns whether this magnet should hard-snap items straight to the player right now.
     */
    public boolean usesInstantPull(ItemStack stack) {
        // alwaysInstant wins. The stored instant flag counts only on switchable tiers.
        return alwaysInstant || (modeSwitchable && isInstantMode(stack));
    }

    /**
     * Returns whether the magnet is currently enabled.
     */
    public static boolean isEnabled(ItemStack stack) {
        CustomData data = stack.get(DataComponents.CUSTOM_DATA);
        return data != null && data.copyTag().getBooleanOr(ENABLED_KEY, false);
    }

    /**
     * Toggles the instant-pull mode on the stored magnet stack.
     */
    public static boolean togglePullMode(ItemStack stack) {
        // No tier check happens here; on a fixed-mode magnet the stored flag has no effect.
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
        CustomData data = stack.get(DataComponents.CUSTOM_DATA);
        return data != null && data.copyTag().getBooleanOr(INSTANT_MODE_KEY, false);
    }

    /**
     * Applies one tick of pull by damping the current motion and adding a fixed step toward the
     * target.
     */
    private static void pullItemToward(ItemEntity item, Vec3 target) {
        Vec3 toward = target.subtract(item.position());
        double distance = toward.length();
        // Items within 0.15 blocks keep their current motion, which also avoids normalizing a
        // near-zero vector.
        if (distance < 0.15D) {
            return;
        }

        Vec3 direction = toward.normalize();
        // Starting from rest, speeds go 0.12, then 0.222, then about 0.309, and so on until
        // MAX_SPEED caps them at 0.45.
        Vec3 newVelocity = item.getDeltaMovement().scale(0.85D).add(direction.scale(PULL_STRENGTH));
        if (newVelocity.length() > MAX_SPEED) {
            newVelocity = newVelocity.normalize().scale(MAX_SPEED);
        }

        item.setDeltaMovement(newVelocity);
        // Marks the new velocity to be sent to clients so the motion is visible without
        // client-side prediction.
        item.hurtMarked = true;
    }

    private static void snapItemToPlayer(ItemEntity item, Vec3 target) {
        // Velocity is synced explicitly so the entity tracker sees the teleport-style snap immediately.
        item.setPos(target.x, target.y, target.z);
        item.setDeltaMovement(Vec3.ZERO);
        item.hurtMarked = true;
    }

    /**
     * Moves as much of the entity's stack as fits into the container; the entity keeps the rest or
     * is discarded when none is left. Returns whether anything moved.
     */
    public static boolean insertEntityIntoContainer(ItemEntity itemEntity, Container container) {
        ItemStack remainder = insertIntoContainer(container, itemEntity.getItem());
        if (remainder.getCount() == itemEntity.getItem().getCount()) {
            return false;
        }
        if (remainder.isEmpty()) {
            itemEntity.discard();
        } else {
            itemEntity.setItem(remainder);
        }
        return true;
    }

    /**
     * Merges as much of a dropped stack as possible into the target container and returns the remainder.
     */
    private static ItemStack insertIntoContainer(Container container, ItemStack stack) {
        // Works on a copy so the entity's stack is not modified here. The caller decides whether
        // to discard or shrink the entity.
        ItemStack remainder = stack.copy();

        // Fill stackable matches first so the pack stays compact instead of consuming empty slots immediately.
        for (int slot = 0; slot < container.getContainerSize() && !remainder.isEmpty(); slot++) {
            ItemStack existing = container.getItem(slot);
            if (existing.isEmpty() || !ItemStack.isSameItemSameComponents(existing, remainder)) {
                continue;
            }

            // Uses the tighter of the container limit and the item's own limit, so a stack whose
            // item caps at 16 never grows past 16.
            int maxStack = Math.min(container.getMaxStackSize(remainder), existing.getMaxStackSize());
            int freeSpace = maxStack - existing.getCount();
            if (freeSpace <= 0) {
                continue;
            }

            int moved = Math.min(freeSpace, remainder.getCount());
            existing.grow(moved);
            remainder.shrink(moved);
            // Written back through setItem so the container sees the change even though existing
            // was grown in place.
            container.setItem(slot, existing);
        }

        // Any remaining stack goes into empty slots, each taking as much as the container allows.
        for (int slot = 0; slot < container.getContainerSize() && !remainder.isEmpty(); slot++) {
            if (!container.getItem(slot).isEmpty()) {
                continue;
            }

            ItemStack inserted = remainder.copy();
            // Each empty slot takes at most what the container allows for this stack, and the rest
            // carries on to the next empty slot.
            inserted.setCount(Math.min(remainder.getCount(), container.getMaxStackSize(remainder)));
            container.setItem(slot, inserted);
            remainder.shrink(inserted.getCount());
        }

        // Empty means everything fit. The same count as the input means nothing fit.
        return remainder;
    }
}
