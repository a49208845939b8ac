/*
 * Runs a cutting board screen that turns one input item into nine pieces at a time. Its two-slot
 * SimpleContainer is created for each menu. Both the input slot's setChanged override and
 * consumeInput end in updateOutput, which rewrites the output from whatever input is left.
 * quickMoveStack routes shift-clicks by slot index. removed discards the output before the
 * remaining input is cleared through the access.
 */
package com.ray.raysdongles.common.menu;

import com.ray.raysdongles.core.init.ModCrops;
import com.ray.raysdongles.core.init.ModFood;
import com.ray.raysdongles.core.init.ModMenuTypes;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Same slot layout as BlenderMenu: 0 input, 1 output, 2 to 28 main inventory, hotbar from 29. The
 * layout is set by the order of the addSlot calls in the constructor.
 */
public class CuttingBoardMenu extends AbstractContainerMenu {
    private static final int INPUT_SLOT = 0;
    private static final int OUTPUT_SLOT = 1;
    private static final int PLAYER_INV_START = 2;
    private static final int PLAYER_INV_END = 29;
    private static final int HOTBAR_START = 29;
    private static final int HOTBAR_END = 37;
    private final ContainerLevelAccess access;
    private final Container container;

    public CuttingBoardMenu(int containerId, Inventory playerInventory) {
        // ContainerLevelAccess.NULL gives this menu no level or position; stillValid and removed
        // both act through this access.
        this(containerId, playerInventory, ContainerLevelAccess.NULL);
    }

    public CuttingBoardMenu(int containerId, Inventory playerInventory, ContainerLevelAccess access) {
        super(ModMenuTypes.CUTTING_BOARD.get(), containerId);
        this.access = access;
        // A new SimpleContainer for each menu, so two open menus never share input or output.
        this.container = new SimpleContainer(2);

        // Input slot
        this.addSlot(new Slot(container, INPUT_SLOT, 52, 35) {
            @Override
            public void setChanged() {
                super.setChanged();
                updateOutput();
            }
        });

        // Output slot
        this.addSlot(new Slot(container, OUTPUT_SLOT, 108, 35) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return false; // Cannot insert items into output slot
            }
            @Override
            public void onTake(Player player, ItemStack stack) {
                // Consumes before the base onTake: with 2 potatoes in, taking the 9 raw wedges
                // leaves 1 potato and a fresh stack of 9 in the output.
                consumeInput();
                super.onTake(player, stack);
            }
        });

        addPlayerSlots(playerInventory);
        updateOutput(); // Initialize the output slot
    }

    private void addPlayerSlots(Inventory playerInventory) {
        // Player Inventory
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                this.addSlot(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }
        // Hotbar
        for (int k = 0; k < 9; ++k) {
            this.addSlot(new Slot(playerInventory, k, 8 + k * 18, 142));
        }
    }

    private void consumeInput() {
        ItemStack input = this.container.getItem(INPUT_SLOT);
        if (!input.isEmpty()) {
            // shrink works on the stack that getItem returned, which SimpleContainer stores
            // directly, so no setItem is needed before setChanged.
            input.shrink(1);
            this.container.setChanged();
            updateOutput(); // Refresh the output for the remaining input.
        }
    }

    private void updateOutput() {
        ItemStack input = this.container.getItem(INPUT_SLOT);
        // An empty or unmatched input writes ItemStack.EMPTY, which clears any earlier preview
        // from the output.
        this.container.setItem(OUTPUT_SLOT, getResultFromInput(input));
    }

    /**
     * Each rule gives nine pieces for one input item, and the first match wins. Items.APPLE,
     * Items.MELON_SLICE and Items.CARROT are also BlenderMenu inputs but give different
     * results here. Unmatched input gives ItemStack.EMPTY.
     */
    private ItemStack getResultFromInput(ItemStack input) {
        if (input.is(Items.COOKED_CHICKEN)) {
            return new ItemStack(ModFood.CHICKEN_NUGGET.get(), 9);
        }
        if (input.is(Items.APPLE)) {
            return new ItemStack(ModFood.APPLE_SLICE.get(), 9);
        }
        if (input.is(Items.MELON_SLICE)) {
            return new ItemStack(ModFood.MELON_SLICE.get(), 9);
        }
        if (input.is(Items.POTATO)) {
            return new ItemStack(ModFood.RAW_POTATO_WEDGE.get(), 9);
        }
        if (input.is(Items.BAKED_POTATO)) {
            return new ItemStack(ModFood.POTATO_WEDGE.get(), 9);
        }
        if (input.is(Items.CARROT)) {
            return new ItemStack(ModFood.CARROT_STICK.get(), 9);
        }
        if (input.is(ModFood.COOKED_CARROT.get())) {
            return new ItemStack(ModFood.COOKED_CARROT_STICK.get(), 9);
        }
        if (input.is(Items.BEEF)) {
            return new ItemStack(ModFood.RAW_BEEF_SLICE.get(), 9);
        }
        return ItemStack.EMPTY;
    }

    @Override
    public ItemStack quickMoveStack(Player playerIn, int index) {
        ItemStack copiedStack = ItemStack.EMPTY;
        Slot slot = this.slots.get(index);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }

        ItemStack stackInSlot = slot.getItem();
        copiedStack = stackInSlot.copy();

        if (index == OUTPUT_SLOT) {
            // The whole 9-piece output goes to slots 2 to 37, searched from the end because the
            // last argument reverses the order; the onTake call further down then consumes one
            // input, as a normal take would.
            if (!this.moveItemStackTo(stackInSlot, PLAYER_INV_START, HOTBAR_END + 1, true)) {
                return ItemStack.EMPTY;
            }
            slot.onQuickCraft(stackInSlot, copiedStack);
        }
        else if (index == INPUT_SLOT) {
            if (!this.moveItemStackTo(stackInSlot, PLAYER_INV_START, HOTBAR_END + 1, false)) {
                return ItemStack.EMPTY;
            }
        }
        else {
            // A stack with a cutting result only tries the input slot; if that fails, the method
            // returns and the stack stays where it is instead of moving between inventory and
            // hotbar.
            if (!getResultFromInput(stackInSlot).isEmpty()) {
                if (!this.moveItemStackTo(stackInSlot, INPUT_SLOT, INPUT_SLOT + 1, false)) {
                    return ItemStack.EMPTY;
                }
            }
            else {
                // Other items shuttle between the two regions: slots 2 to 28 go to 29 to 37, and
                // 29 to 37 go to 2 to 28.
                if (index >= PLAYER_INV_START && index < PLAYER_INV_END) {
                    if (!this.moveItemStackTo(stackInSlot, HOTBAR_START, HOTBAR_END + 1, false)) {
                        return ItemStack.EMPTY;
                    }
                }
                else if (index >= HOTBAR_START && index <= HOTBAR_END) {
                    if (!this.moveItemStackTo(stackInSlot, PLAYER_INV_START, PLAYER_INV_END, false)) {
                        return ItemStack.EMPTY;
                    }
                }
                else {
                    return ItemStack.EMPTY;
                }
            }
        }

        // For the input slot, setChanged also refreshes the output through the override, so a
        // partly moved input still shows the right preview.
        if (stackInSlot.isEmpty()) {
            slot.setByPlayer(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }

        // An unchanged count means nothing moved, so onTake is skipped and EMPTY is returned.
        if (stackInSlot.getCount() == copiedStack.getCount()) {
            return ItemStack.EMPTY;
        }

        slot.onTake(playerIn, stackInSlot);
        return copiedStack;
    }

    @Override
    public boolean stillValid(Player playerIn) {
        return stillValid(this.access, playerIn, ModCrops.CUTTING_BOARD_BLOCK.get());
    }

    @Override
    public void removed(Player playerIn) {
        super.removed(playerIn);
        // Only the output is removed here, without an update; the input stays in the container for
        // clearContainer below.
        this.container.removeItemNoUpdate(OUTPUT_SLOT);
        // The container is handed to clearContainer only inside the access callback. Level and
        // position are unused.
        this.access.execute((level, blockPos) -> {
            this.clearContainer(playerIn, this.container);
        });
    }
}
