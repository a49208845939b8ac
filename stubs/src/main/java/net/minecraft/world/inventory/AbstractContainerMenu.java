// Stand-in of Minecraft: a menu of slots that a player clicks, shift-clicks and closes.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> slots = NonNullList.create();
    public final int containerId;
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        if (menuType == null) {
            throw new UnsupportedOperationException("Unable to construct this menu by type");
        }
        return menuType;
    }

    protected static void checkContainerSize(Container container, int minSize) {
        if (container.getContainerSize() < minSize) {
            throw new IllegalArgumentException("Container size " + container.getContainerSize() + " is smaller than expected " + minSize);
        }
    }

    protected static boolean stillValid(ContainerLevelAccess access, Player player, Block block) {
        return access.evaluate((level, pos) -> level.getBlockState(pos).is(block) && player.canInteractWithBlock(pos, 4.0D), true);
    }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    public Slot getSlot(int index) {
        return slots.get(index);
    }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    /**
     * This stub sends nothing, while Minecraft syncs changed slots to watching clients here.
     */
    public void broadcastChanges() {
    }

    public ItemStack getCarried() {
        return carried;
    }

    /** A held stack goes back to the inventory when the menu closes. */
    public void removed(Player player) {
        // The stack always goes back to the inventory, where Minecraft drops it instead if the
        // player is dead or disconnected.
        if (!carried.isEmpty()) {
            player.getInventory().placeItemBackInInventory(carried);
            carried = ItemStack.EMPTY;
        }
    }

    protected void clearContainer(Player player, Container container) {
        for (int slot = 0; slot < container.getContainerSize(); slot++) {
            // This also skips Minecraft's drop for a dead or disconnected player.
            player.getInventory().placeItemBackInInventory(container.removeItemNoUpdate(slot));
        }
    }

    /**
     * Moves the stack into the slots from start to end (exclusive): first onto matching stacks,
     * then into empty slots that accept it. True if any of it moved.
     */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.isStackable()) {
            for (int i = reverse ? end - 1 : start; !stack.isEmpty() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = slots.get(i);
                ItemStack target = slot.getItem();
                if (!target.isEmpty() && ItemStack.isSameItemSameComponents(stack, target)) {
                    int room = slot.getMaxStackSize(target) - target.getCount();
                    if (room > 0) {
                        int amount = Math.min(room, stack.getCount());
                        target.grow(amount);
                        stack.shrink(amount);
                        slot.setChanged();
                        moved = true;
                    }
                }
            }
        }
        for (int i = reverse ? end - 1 : start; !stack.isEmpty() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
            Slot slot = slots.get(i);
            if (slot.getItem().isEmpty() && slot.mayPlace(stack)) {
                slot.setByPlayer(stack.split(Math.min(stack.getCount(), slot.getMaxStackSize(stack))));
                moved = true;
            }
        }
        return moved;
    }

    /**
     * Left click (button 0) moves whole stacks, right click (1) half or one; QUICK_MOVE is a shift-click. What the
     * player drops or throws cannot be picked up for 40 ticks.
     */
    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        // Any negative slot drops the whole carried stack whatever the button, where Minecraft
        // treats only -999 as outside and drops one item on a right click.
        if (slotId < 0) {
            if (!carried.isEmpty()) {
                ItemEntity dropped = new ItemEntity(player.level(), player.getX(), player.getY(), player.getZ(), carried);
                dropped.setPickUpDelay(40);
                player.level().addFreshEntity(dropped);
                carried = ItemStack.EMPTY;
            }
            return;
        }
        Slot slot = slots.get(slotId);
        // This stub has no clone, drag or double-click collection, unlike Minecraft.
        switch (clickType) {
            case QUICK_MOVE -> {
                if (!slot.mayPickup(player)) {
                    return;
                }
                ItemStack moved = quickMoveStack(player, slotId);
                while (!moved.isEmpty() && ItemStack.isSameItem(slot.getItem(), moved)) {
                    moved = quickMoveStack(player, slotId);
                }
            }
            case PICKUP -> pickup(slot, button, player);
            case SWAP -> {
                ItemStack held = player.getInventory().getItem(button);
                ItemStack inSlot = slot.getItem();
                if (slot.mayPickup(player) && (held.isEmpty() || slot.mayPlace(held))) {
                    player.getInventory().setItem(button, inSlot);
                    slot.setByPlayer(held);
                    if (!inSlot.isEmpty()) {
                        slot.onTake(player, inSlot);
                    }
                }
            }
            case THROW -> {
                ItemStack thrown = slot.safeTake(button == 0 ? 1 : slot.getItem().getCount(), Integer.MAX_VALUE, player);
                if (!thrown.isEmpty()) {
                    ItemEntity dropped = new ItemEntity(player.level(), player.getX(), player.getY(), player.getZ(), thrown);
                    dropped.setPickUpDelay(40);
                    player.level().addFreshEntity(dropped);
                }
            }
        }
    }

    private void pickup(Slot slot, int button, Player player) {
        ItemStack inSlot = slot.getItem();
        if (inSlot.isEmpty()) {
            if (!carried.isEmpty() && slot.mayPlace(carried)) {
                carried = slot.safeInsert(carried, button == 0 ? carried.getCount() : 1);
            }
        } else if (slot.mayPickup(player)) {
            if (carried.isEmpty()) {
                int amount = button == 0 ? inSlot.getCount() : (inSlot.getCount() + 1) / 2;
                carried = slot.safeTake(amount, Integer.MAX_VALUE, player);
            } else if (slot.mayPlace(carried)) {
                if (ItemStack.isSameItemSameComponents(inSlot, carried)) {
                    carried = slot.safeInsert(carried, button == 0 ? carried.getCount() : 1);
                } else if (carried.getCount() <= slot.getMaxStackSize(carried)) {
                    ItemStack held = carried;
                    carried = inSlot;
                    slot.setByPlayer(held);
                }
            } else if (ItemStack.isSameItemSameComponents(inSlot, carried)) {
                int room = carried.getMaxStackSize() - carried.getCount();
                ItemStack taken = slot.safeTake(inSlot.getCount(), room, player);
                carried.grow(taken.getCount());
            }
        }
        slot.setChanged();
    }
}
