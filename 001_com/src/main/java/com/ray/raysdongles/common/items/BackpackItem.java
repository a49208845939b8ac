/*
 * Gives a stack-of-one item its own item storage, kept in the stack's CONTAINER data component,
 * which starts empty. Right-clicking on the server opens a BackpackMenu bound to that exact stack.
 * Each inventory tick, any magnet items inside are ticked against a container wrapped around the
 * stack, unless the backpack is open in its menu. The tooltip shows a slot count, a usage line and
 * a merged picture of the contents. tryPickupIntoMagnetBackpack lets an enabled magnet inside any
 * carried backpack take in picked-up item entities.
 */
package com.ray.raysdongles.common.items;

import com.ray.raysdongles.common.menu.BackpackMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class BackpackItem extends Item {
    private final int slots;
    private final Supplier<MenuType<BackpackMenu>> menuType;

    /**
     * The backpack is forced to stack to 1 and starts with EMPTY contents. The built-in container
     * tooltip line is hidden, and the contents are drawn through getTooltipImage instead.
     */
    public BackpackItem(Properties properties, int slots, Supplier<MenuType<BackpackMenu>> menuType) {
        super(properties.stacksTo(1)
                .component(DataComponents.CONTAINER, ItemContainerContents.EMPTY)
                .component(DataComponents.TOOLTIP_DISPLAY, TooltipDisplay.DEFAULT.withHidden(DataComponents.CONTAINER, true)));
        this.slots = slots;
        this.menuType = menuType;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Only the server opens the menu. The client still returns SUCCESS_SERVER without doing
        // anything.
        if (!level.isClientSide() && player instanceof ServerPlayer serverPlayer) {
            open(serverPlayer, stack);
        }
        return InteractionResult.SUCCESS_SERVER;
    }

    public void open(ServerPlayer serverPlayer, ItemStack stack) {
        // The lambda captures this stack object, so the menu works on the very stack that was
        // used. The title is the stack's hover name, which is the custom name if the backpack was
        // renamed.
        serverPlayer.openMenu(new SimpleMenuProvider(
                (containerId, inventory, player) -> new BackpackMenu(menuType.get(), containerId, inventory, stack, slots),
                stack.getHoverName()
        ));
    }

    @Override
    public void inventoryTick(ItemStack stack, ServerLevel level, Entity owner, @Nullable EquipmentSlot slot) {
        // Only a player holder has a containerMenu to check and can act as the magnet's collector.
        if (!(owner instanceof Player player)) {
            return;
        }
        // The open backpack menu ticks its own contents
        if (player.containerMenu instanceof BackpackMenu backpackMenu && backpackMenu.isBackpackStack(stack)) {
            return;
        }
        // A new wrapper is built on every tick with this item's slot count.
        var backpackContainer = new BackpackMenu.StackBackedBackpackContainer(stack, slots);
        tickContainedMagnets(backpackContainer, level, player);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag tooltipFlag) {
        tooltip.accept(Component.translatable("tooltip.raysdongles.backpack.slots", slots).withStyle(ChatFormatting.GRAY));
        tooltip.accept(Component.translatable("tooltip.raysdongles.backpack.usage").withStyle(ChatFormatting.GOLD));
    }

    @Override
    public Optional<TooltipComponent> getTooltipImage(ItemStack stack) {
        // An empty backpack gets no tooltip image at all, rather than an empty box.
        List<ItemStack> items = aggregateContents(stack);
        if (items.isEmpty()) {
            return Optional.empty();
        }
        return Optional.of(new BackpackTooltipComponent(items));
    }

    public int getSlots() {
        return slots;
    }

    /**
     * Merges the contained stacks by item and components. For example, two slots of 32 cobblestone
     * with the same components become one entry of 64.
     */
    private static List<ItemStack> aggregateContents(ItemStack backpackStack) {
        List<ItemStack> items = new ArrayList<>();
        backpackStack.getOrDefault(DataComponents.CONTAINER, ItemContainerContents.EMPTY)
                .nonEmptyItemCopyStream()
                .forEach(stack -> addAggregated(items, stack));
        return items;
    }

    /**
     * A linear search where the first matching entry grows. A new kind is added as a copy, so the
     * list owns its entries and later grow calls never touch the incoming stack.
     */
    private static void addAggregated(List<ItemStack> items, ItemStack stack) {
        for (ItemStack existing : items) {
            if (ItemStack.isSameItemSameComponents(existing, stack)) {
                existing.grow(stack.getCount());
                return;
            }
        }

        items.add(stack.copy());
    }

    /**
     * Every slot is checked, and each magnet found is given this container as the place to put
     * what it collects.
     */
    public static void tickContainedMagnets(Container container, ServerLevel level, Player player) {
        for (int slot = 0; slot < container.getContainerSize(); slot++) {
            ItemStack containedStack = container.getItem(slot);
            if (containedStack.getItem() instanceof MagnetItem magnetItem) {
                magnetItem.tickMagnetIntoContainer(containedStack, level, player, container);
            }
        }
    }

    /**
     * Scans the player's inventory in slot order. The first backpack that holds an enabled magnet
     * and accepts the entity wins. A backpack that has a magnet but can't take the item does not
     * stop the scan.
     */
    public static boolean tryPickupIntoMagnetBackpack(Player player, ItemEntity itemEntity) {
        for (int slot = 0; slot < player.getInventory().getContainerSize(); slot++) {
            ItemStack backpackStack = player.getInventory().getItem(slot);
            if (!(backpackStack.getItem() instanceof BackpackItem backpackItem)) {
                continue;
            }

            BackpackMenu.StackBackedBackpackContainer container = new BackpackMenu.StackBackedBackpackContainer(backpackStack, backpackItem.getSlots());
            // Short-circuit evaluation means insertion is only tried when an enabled magnet is
            // present.
            if (containsEnabledMagnet(container) && MagnetItem.insertEntityIntoContainer(itemEntity, container)) {
                return true;
            }
        }

        return false;
    }

    /**
     * One enabled magnet anywhere in the container is enough.
     */
    private static boolean containsEnabledMagnet(Container container) {
        for (int slot = 0; slot < container.getContainerSize(); slot++) {
            ItemStack containedStack = container.getItem(slot);
            if (containedStack.getItem() instanceof MagnetItem && MagnetItem.isEnabled(containedStack)) {
                return true;
            }
        }

        return false;
    }
}
