// Stand-in of Minecraft: a player's 36 slots, then the four armor slots and the offhand.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public static final int INVENTORY_SIZE = 36;
    private static final EquipmentSlot[] EQUIPMENT_SLOTS = {EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST,
            EquipmentSlot.HEAD, EquipmentSlot.OFFHAND};

    public final Player player;
    private final NonNullList<ItemStack> items = NonNullList.withSize(INVENTORY_SIZE, ItemStack.EMPTY);
    private int selected;

    public Inventory(Player player) {
        this.player = player;
    }

    public NonNullList<ItemStack> getNonEquipmentItems() {
        return items;
    }

    public int getSelectedSlot() {
        return selected;
    }

    public void setSelectedSlot(int selected) {
        this.selected = selected;
    }

    public ItemStack getSelectedItem() {
        return items.get(selected);
    }

    @Override
    public int getContainerSize() {
        return INVENTORY_SIZE + EQUIPMENT_SLOTS.length;
    }

    @Override
    public ItemStack getItem(int slot) {
        return slot < INVENTORY_SIZE ? items.get(slot) : player.getItemBySlot(EQUIPMENT_SLOTS[slot - INVENTORY_SIZE]);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        if (slot < INVENTORY_SIZE) {
            items.set(slot, stack);
        } else {
            player.setItemSlot(EQUIPMENT_SLOTS[slot - INVENTORY_SIZE], stack);
        }
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        ItemStack stack = getItem(slot);
        return stack.isEmpty() ? ItemStack.EMPTY : stack.split(amount);
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        ItemStack stack = getItem(slot);
        setItem(slot, ItemStack.EMPTY);
        return stack;
    }

    @Override
    public boolean stillValid(Player player) {
        return true;
    }

    /** Tops up stacks of the same item, the selected slot first, then fills empty slots; true if anything moved. */
    public boolean add(ItemStack stack) {
        if (stack.isEmpty()) {
            return false;
        }
        int before = stack.getCount();
        // Merging tries the selected slot and then slots 0 to 35 only, while Minecraft's search
        // also tries the offhand right after the selected slot.
        mergeInto(selected, stack);
        for (int slot = 0; slot < INVENTORY_SIZE && !stack.isEmpty(); slot++) {
            mergeInto(slot, stack);
        }
        for (int slot = 0; slot < INVENTORY_SIZE && !stack.isEmpty(); slot++) {
            if (items.get(slot).isEmpty()) {
                items.set(slot, stack.split(Math.min(stack.getCount(), getMaxStackSize(stack))));
            }
        }
        return stack.getCount() < before;
    }

    private void mergeInto(int slot, ItemStack stack) {
        ItemStack existing = items.get(slot);
        if (!existing.isEmpty() && existing.isStackable() && ItemStack.isSameItemSameComponents(existing, stack)) {
            int moved = Math.min(stack.getCount(), getMaxStackSize(existing) - existing.getCount());
            if (moved > 0) {
                existing.grow(moved);
                stack.shrink(moved);
            }
        }
    }

    /** What does not fit is dropped at the player's feet. */
    public void placeItemBackInInventory(ItemStack stack) {
        add(stack);
        if (!stack.isEmpty() && !player.level().isClientSide()) {
            // Leftovers land at the feet with the 10-tick delay and no motion, where Minecraft
            // drops them from the player as a thrown item.
            ItemEntity dropped = new ItemEntity(player.level(), player.getX(), player.getY(), player.getZ(), stack);
            dropped.setDefaultPickUpDelay();
            player.level().addFreshEntity(dropped);
        }
    }

    public int countItem(net.minecraft.world.item.Item item) {
        int count = 0;
        for (int slot = 0; slot < getContainerSize(); slot++) {
            if (getItem(slot).is(item)) {
                count += getItem(slot).getCount();
            }
        }
        return count;
    }

    /** Ticks the 36 slots; the selected one is the main hand. */
    public void tick() {
        for (int slot = 0; slot < INVENTORY_SIZE; slot++) {
            items.get(slot).inventoryTick(player.level(), player, slot == selected ? EquipmentSlot.MAINHAND : null);
        }
    }
}
