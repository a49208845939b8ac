/*
 * Container menu for a storage grid of up to 112 slots drawn above the player's inventory. The
 * public constructor that takes an ItemStack wraps that stack in StackBackedBackpackContainer,
 * which loads the stack's CONTAINER component and writes the contents back on every change. The
 * other constructor, which the four size factories use, builds a plain SimpleContainer. The player
 * slot that holds the opened stack is locked, and BackpackItem stacks are kept out of the storage
 * slots both when placed and when shift-clicked. On the server, each broadcastChanges first lets
 * BackpackItem tick magnets inside the container.
 */
package com.ray.raysdongles.common.menu;

import com.ray.raysdongles.common.items.BackpackItem;
import com.ray.raysdongles.core.init.ModMenuTypes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;

public class BackpackMenu extends AbstractContainerMenu {
    /**
     * Width of the 9-column player inventory grid (9 × 18 pixels), used to center that grid within
     * the screen width.
     */
    public static final int PLAYER_INVENTORY_WIDTH = 162;

    private final Container backpackContainer;
    private final int slotCount;
    private final int columns;
    private final int rows;
    /**
     * The exact stack instance that was opened, or ItemStack.EMPTY when the menu is not backed by
     * a stack. It is compared by identity, not by contents.
     */
    private final ItemStack openedStack;
    private final Player player;

    public BackpackMenu(MenuType<?> type, int containerId, Inventory playerInventory, int slots) {
        this(type, containerId, playerInventory, new SimpleContainer(slots), slots, ItemStack.EMPTY);
    }

    public BackpackMenu(MenuType<?> type, int containerId, Inventory playerInventory, ItemStack openedStack,
                        int slots) {
        this(type, containerId, playerInventory, new StackBackedBackpackContainer(openedStack, slots), slots, openedStack);
    }

    private BackpackMenu(MenuType<?> type, int containerId, Inventory playerInventory, Container container, int slots,
                         ItemStack openedStack) {
        super(type, containerId);
        // Throws if the container is smaller than slots, so storage indices 0 to slots-1 are
        // valid.
        checkContainerSize(container, slots);

        this.backpackContainer = container;
        this.slotCount = slots;
        this.columns = columnsForSlots(slots);
        // Rounded up so a partial last row still gets space. For example, 27 slots in 9 columns
        // gives 3 rows, and 112 slots in 16 columns gives 7.
        this.rows = (int) Math.ceil((double) slots / columns);
        this.openedStack = openedStack;
        this.player = playerInventory.player;

        // Paired with stopOpen in removed.
        container.startOpen(playerInventory.player);
        addBackpackSlots(container);
        // The player inventory starts 13 pixels below the last storage row. With 3 rows it begins
        // at y = 18 + 54 + 13 = 85.
        addPlayerSlots(playerInventory, playerInventoryX(), 18 + rows * 18 + 13);
    }

    public static BackpackMenu copper(int containerId, Inventory playerInventory) {
        return new BackpackMenu(ModMenuTypes.COPPER_BACKPACK.get(), containerId, playerInventory, 27);
    }

    public static BackpackMenu iron(int containerId, Inventory playerInventory) {
        return new BackpackMenu(ModMenuTypes.IRON_BACKPACK.get(), containerId, playerInventory, 54);
    }

    public static BackpackMenu gold(int containerId, Inventory playerInventory) {
        return new BackpackMenu(ModMenuTypes.GOLD_BACKPACK.get(), containerId, playerInventory, 84);
    }

    public static BackpackMenu diamond(int containerId, Inventory playerInventory) {
        return new BackpackMenu(ModMenuTypes.DIAMOND_BACKPACK.get(), containerId, playerInventory, 112);
    }

    private void addBackpackSlots(Container container) {
        int backpackX = backpackX();

        for (int slot = 0; slot < slotCount; slot++) {
            // Slots fill row by row; for example, slot 20 with 9 columns lands in row 2, column 2.
            // The +1 shifts each item one pixel into its 18-pixel cell.
            int row = slot / columns;
            int column = slot % columns;
            addSlot(new BackpackStorageSlot(container, slot, backpackX + column * 18 + 1, 18 + row * 18 + 1));
        }
    }

    private void addPlayerSlots(Inventory playerInventory, int x, int y) {
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                // Main inventory indices 9–35 form three rows, and hotbar indices 0–8 follow 58
                // pixels below the first row. The menu slot order is therefore storage, then main
                // inventory, then hotbar.
                int slot = column + row * 9 + 9;
                addSlot(createPlayerSlot(playerInventory, slot, x + column * 18 + 1, y + row * 18 + 1));
            }
        }

        for (int column = 0; column < 9; column++) {
            addSlot(createPlayerSlot(playerInventory, column, x + column * 18 + 1, y + 58 + 1));
        }
    }

    private Slot createPlayerSlot(Inventory playerInventory, int slot, int x, int y) {
        // Identity check: only the slot holding the very stack that was opened is locked, so an
        // equal but separate stack stays movable. The open stack can be neither picked up nor
        // replaced while its contents are live.
        if (!openedStack.isEmpty() && playerInventory.getItem(slot) == openedStack) {
            return new LockedSlot(playerInventory, slot, x, y);
        }

        return new Slot(playerInventory, slot, x, y);
    }

    @Override
    public boolean stillValid(Player player) {
        return backpackContainer.stillValid(player);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        ItemStack original = ItemStack.EMPTY;
        Slot slot = this.slots.get(index);

        if (slot != null && slot.hasItem()) {
            ItemStack stack = slot.getItem();
            original = stack.copy();

            // Indices below slotCount are storage slots; every index after them is one of the 36
            // player slots.
            if (index < slotCount) {
                // Searched from the end, so the hotbar, which was added last, fills before the
                // main inventory.
                if (!this.moveItemStackTo(stack, slotCount, this.slots.size(), true)) {
                    return ItemStack.EMPTY;
                }
            } else if (stack.getItem() instanceof BackpackItem || !this.moveItemStackTo(stack, 0, slotCount, false)) {
                return ItemStack.EMPTY;
            }

            if (stack.isEmpty()) {
                slot.setByPlayer(ItemStack.EMPTY);
            } else {
                slot.setChanged();
            }
        }

        // Returns the pre-move copy when the slot held something, and EMPTY when the slot was
        // empty or nothing could be moved.
        return original;
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        // Paired with startOpen in the constructor.
        backpackContainer.stopOpen(player);
    }

    @Override
    public void broadcastChanges() {
        // Magnets tick only server-side and before the base class sends slot changes, so anything
        // they alter in the container goes out in the same sync.
        if (player.level() instanceof ServerLevel serverLevel) {
            BackpackItem.tickContainedMagnets(backpackContainer, serverLevel, player);
        }
        super.broadcastChanges();
    }

    public boolean isBackpackStack(ItemStack stack) {
        return !openedStack.isEmpty() && openedStack == stack;
    }

    public int getRows() {
        return rows;
    }

    public int getColumns() {
        return columns;
    }

    public int getSlotCount() {
        return slotCount;
    }

    public static int imageWidthForColumns(int columns) {
        // At least 176 pixels wide: 9 columns give 178, 12 give 232 and 16 give 304.
        return Math.max(176, columns * 18 + 16);
    }

    public static int columnsForSlots(int slots) {
        // Of the factory sizes, 27 and 54 map to 9 columns, 84 maps to 12 and 112 maps to 16.
        if (slots >= 108) return 16;
        if (slots >= 81) return 12;
        return 9;
    }

    private int backpackX() {
        // Centers the storage grid; for 16 columns, (304 - 288) / 2 = 8.
        return (imageWidthForColumns(columns) - columns * 18) / 2;
    }

    private int playerInventoryX() {
        // For 16 columns, (304 - 162) / 2 = 71, which centers the player grid under the wider
        // storage grid.
        return (imageWidthForColumns(columns) - PLAYER_INVENTORY_WIDTH) / 2;
    }

    private static class BackpackStorageSlot extends Slot {
        private BackpackStorageSlot(Container container, int slot, int x, int y) {
            super(container, slot, x, y);
        }

        @Override
        public boolean mayPlace(ItemStack stack) {
            return !(stack.getItem() instanceof BackpackItem);
        }
    }

    private static class LockedSlot extends Slot {
        private LockedSlot(Container container, int slot, int x, int y) {
            super(container, slot, x, y);
        }

        @Override
        public boolean mayPickup(Player player) {
            return false;
        }

        @Override
        public boolean mayPlace(ItemStack stack) {
            return false;
        }
    }

    public static class StackBackedBackpackContainer extends SimpleContainer {
        private final ItemStack stack;
        /**
         * True only while the constructor fills the container, so any setChanged those writes
         * trigger does not rewrite the stack's component.
         */
        private boolean loading;

        public StackBackedBackpackContainer(ItemStack stack, int slots) {
            super(slots);
            this.stack = stack;
            this.loading = true;

            NonNullList<ItemStack> items = NonNullList.withSize(slots, ItemStack.EMPTY);
            // A stack without the component loads as all-empty slots.
            stack.getOrDefault(DataComponents.CONTAINER, ItemContainerContents.EMPTY).copyInto(items);

            for (int i = 0; i < items.size(); i++) {
                super.setItem(i, items.get(i));
            }

            this.loading = false;
        }

        @Override
        public void setChanged() {
            super.setChanged();
            if (!loading) {
                // Each change replaces the component with a snapshot made of fresh copies. Later
                // edits to the live slot stacks therefore do not alter the stored contents until
                // the next setChanged.
                stack.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(copyItems()));
            }
        }

        private List<ItemStack> copyItems() {
            List<ItemStack> items = new ArrayList<>(getContainerSize());
            for (int i = 0; i < getContainerSize(); i++) {
                items.add(getItem(i).copy());
            }
            return items;
        }
    }
}
