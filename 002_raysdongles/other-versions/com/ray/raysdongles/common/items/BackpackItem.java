package com.ray.raysdongles.common.items;

import com.ray.raysdongles.common.menu.BackpackMenu;
import com.ray.raysdongles.common.tooltip.BackpackContentsTooltip;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Equippable storage pack that opens the backpack container and can hold nested magnets.
 */
public class BackpackItem extends Item {
    /**
     * Caps the tooltip grid. For example, 20 non-empty stacks show the first 12, and the other 8
     * are reported as the hidden count.
     */
    private static final int MAX_TOOLTIP_ITEMS = 12;

    private final int slots;
    private final Supplier<MenuType<BackpackMenu>> menuType;

    /**
     * Creates a backpack with a specific slot count and menu type.
     */
    public BackpackItem(Properties properties, int slots, Supplier<MenuType<BackpackMenu>> menuType) {
        // The container is hidden from the default tooltip lines because getTooltipImage draws its
        // own grid of the contents. A new pack starts with empty contents and equips to the chest
        // slot.
        super(properties.stacksTo(1)
                .component(DataComponents.CONTAINER, ItemContainerContents.EMPTY)
                .component(DataComponents.EQUIPPABLE, Equippable.builder(EquipmentSlot.CHEST)
                        .setEquipSound(SoundEvents.ARMOR_EQUIP_LEATHER)
                        .build())
                .component(DataComponents.TOOLTIP_DISPLAY, TooltipDisplay.DEFAULT
                        .withHidden(DataComponents.CONTAINER, true)));
        this.slots = slots;
        this.menuType = menuType;
    }

    @Override
    /**
     * Opens the backpack GUI when the item is used.
     */
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // The menu is only opened on the server. The client still returns SUCCESS_SERVER so both
        // sides report the same result.
        if (!level.isClientSide() && player instanceof ServerPlayer serverPlayer) {
            open(serverPlayer, stack);
        }

        return InteractionResult.SUCCESS_SERVER;
    }

    /**
     * Opens a {@link BackpackMenu} bound to this specific backpack stack.
     */
    public void open(ServerPlayer serverPlayer, ItemStack stack) {
        // The menu is opened against the same backing stack so GUI edits write back into the pack item.
        serverPlayer.openMenu(new SimpleMenuProvider(
                (containerId, playerInventory, openPlayer) ->
                        new BackpackMenu(menuType.get(), containerId, playerInventory, stack, slots),
                stack.getHoverName()));
    }

    @Override
    /**
     * Backpacks tick while carried so nested magnets can keep attracting items.
     */
    public void inventoryTick(ItemStack stack, ServerLevel level, Entity owner, @Nullable EquipmentSlot slot) {
        // Only players carry an inventory that magnets can feed, so other owners are ignored.
        if (!(owner instanceof Player player)) {
            return;
        }

        // Avoid double-ticking nested magnets when the backpack is also the currently open menu.
        if (player.containerMenu instanceof BackpackMenu backpackMenu && backpackMenu.isBackpackStack(stack)) {
            return;
        }

        // Nested magnets are ticked through a temporary backed view so modifications flush back to the backpack stack.
        BackpackMenu.StackBackedBackpackContainer container = new BackpackMenu.StackBackedBackpackContainer(stack, slots);
        tickContainedMagnets(container, level, player);
    }

    @Override
    /**
     * Adds slot-count and usage hints to the tooltip.
     */
    public void appendHoverText(
            ItemStack stack,
            TooltipContext context,
            TooltipDisplay display,
            Consumer<Component> tooltip,
            TooltipFlag tooltipFlag) {
        tooltip.accept(Component.translatable("tooltip.raysdongles.backpack.slots", slots).withStyle(net.minecraft.ChatFormatting.GRAY));
        tooltip.accept(Component.translatable("tooltip.raysdongles.backpack.usage").withStyle(net.minecraft.ChatFormatting.GOLD));
    }

    @Override
    /**
     * Returns an item-grid tooltip when the pack contains items.
     */
    public Optional<TooltipComponent> getTooltipImage(ItemStack stack) {
        ItemContainerContents contents = stack.getOrDefault(DataComponents.CONTAINER, ItemContainerContents.EMPTY);
        // The list is sized to this tier's slot count, so unused positions come back as
        // ItemStack.EMPTY and are filtered out below.
        NonNullList<ItemStack> allItems = NonNullList.withSize(slots, ItemStack.EMPTY);
        contents.copyInto(allItems);
        List<ItemStack> items = allItems.stream()
                .filter(contained -> !contained.isEmpty())
                .map(ItemStack::copy)
                .toList();

        // An empty pack shows no grid, only the text lines.
        if (items.isEmpty()) {
            return Optional.empty();
        }

        // Tooltips stay compact; only the first stacks are shown and the rest are counted.
        List<ItemStack> visibleItems = items.stream()
                .limit(MAX_TOOLTIP_ITEMS)
                .map(ItemStack::copy)
                .toList();
        // visibleItems never exceeds items, so this is never negative. For example, 15 stacks give
        // 12 visible and a hidden count of 3.
        int hiddenCount = Math.max(0, items.size() - visibleItems.size());
        return Optional.of(new BackpackContentsTooltip(visibleItems, hiddenCount));
    }

    /**
     * Returns how many storage slots this pack tier exposes.
     */
    public int getSlots() {
        return slots;
    }

    /**
     * Ticks every magnet stored in the container.
     */
    public static void tickContainedMagnets(Container container, ServerLevel level, Player player) {
        // Magnets insert into the same container this loop walks, so a slot filled by an earlier
        // magnet is read again on a later iteration.
        for (int slot = 0; slot < container.getContainerSize(); slot++) {
            ItemStack containedStack = container.getItem(slot);
            if (containedStack.getItem() instanceof MagnetItem magnetItem) {
                magnetItem.tickMagnetIntoContainer(containedStack, level, player, container);
            }
        }
    }
}
