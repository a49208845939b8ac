/*
 * A two-slot menu that turns one fruit or vegetable in the input slot into a drink, which is
 * previewed in the output slot. The input slot's setChanged recomputes the preview through
 * getResultFromInput, and taking the output consumes one input and recomputes the preview again.
 * The output slot cannot be placed into and is emptied on close. Menu slot indices are 0 for
 * input, 1 for output, 2–28 for the main inventory and 29–37 for the hotbar.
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

public class BlenderMenu extends AbstractContainerMenu {
    private static final int INPUT_SLOT = 0;
    private static final int OUTPUT_SLOT = 1;
    private static final int PLAYER_INV_START = 2;
    /**
     * PLAYER_INV_END is the exclusive end of the main inventory. HOTBAR_END is the last hotbar
     * index and is inclusive, hence the + 1 wherever it bounds a range.
     */
    private static final int PLAYER_INV_END = 29;
    private static final int HOTBAR_START = 29;
    private static final int HOTBAR_END = 37;

    private final ContainerLevelAccess access;
    private final Container container;

    public BlenderMenu(int containerId, Inventory playerInventory) {
        // With ContainerLevelAccess.NULL there is no block position. The block check in stillValid
        // falls back to true, and the execute call in removed runs nothing.
        this(containerId, playerInventory, ContainerLevelAccess.NULL);
    }

    public BlenderMenu(int containerId, Inventory playerInventory, ContainerLevelAccess access) {
        super(ModMenuTypes.BLENDER.get(), containerId);
        this.access = access;
        this.container = new SimpleContainer(2);

        this.addSlot(new Slot(container, INPUT_SLOT, 52, 35) {
            @Override
            public void setChanged() {
                super.setChanged();
                // The override is on the slot, not on the container, so only changes made through
                // this slot refresh the preview. Container-level changes need an explicit
                // updateOutput.
                BlenderMenu.this.updateOutput();
            }
        });
        this.addSlot(new Slot(container, OUTPUT_SLOT, 108, 35) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return false;
            }

            @Override
            public void onTake(Player player, ItemStack stack) {
                // One input is spent for each result taken, and this happens before the base
                // onTake runs.
                BlenderMenu.this.consumeInput();
                super.onTake(player, stack);
            }
        });

        this.addPlayerSlots(playerInventory);
        // Sets the preview for whatever the input already holds; a new container starts with both
        // slots empty.
        this.updateOutput();
    }

    private void addPlayerSlots(Inventory playerInventory) {
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                this.addSlot(new Slot(playerInventory, column + row * 9 + 9, 9 + column * 18, 85 + row * 18));
            }
        }

        for (int hotbarSlot = 0; hotbarSlot < 9; hotbarSlot++) {
            this.addSlot(new Slot(playerInventory, hotbarSlot, 9 + hotbarSlot * 18, 143));
        }
    }

    private void consumeInput() {
        ItemStack input = container.getItem(INPUT_SLOT);
        if (!input.isEmpty()) {
            input.shrink(1);
            // container.setChanged does not reach the slot override, so updateOutput is called
            // directly. When the last item is used, the input becomes empty and the preview
            // clears.
            container.setChanged();
            updateOutput();
        }
    }

    private void updateOutput() {
        ItemStack input = container.getItem(INPUT_SLOT);
        container.setItem(OUTPUT_SLOT, getResultFromInput(input));
    }

    /**
     * Checks each case in order and returns the first match as a single item. For example, an
     * apple gives one apple juice and a sugar-coated apple gives one apple slushie. Anything else,
     * including an empty stack, gives EMPTY.
     */
    private ItemStack getResultFromInput(ItemStack input) {
        if (input.is(Items.APPLE)) {
            return new ItemStack(ModFood.APPLE_JUICE.get());
        }
        if (input.is(ModFood.SUGAR_COATED_APPLE.get())) {
            return new ItemStack(ModFood.APPLE_SLUSHIE.get());
        }
        if (input.is(Items.CARROT)) {
            return new ItemStack(ModFood.CARROT_JUICE.get());
        }
        if (input.is(ModFood.SUGAR_COATED_LEMON.get())) {
            return new ItemStack(ModFood.LEMONADE.get());
        }
        if (input.is(Items.MELON_SLICE)) {
            return new ItemStack(ModFood.MELON_JUICE.get());
        }
        if (input.is(ModFood.SUGAR_COATED_MELON.get())) {
            return new ItemStack(ModFood.MELON_SLUSHIE.get());
        }
        if (input.is(ModFood.ORANGE.get())) {
            return new ItemStack(ModFood.ORANGE_JUICE.get());
        }
        if (input.is(ModFood.SUGAR_COATED_ORANGE.get())) {
            return new ItemStack(ModFood.ORANGE_SLUSHIE.get());
        }
        if (input.is(ModFood.STRAWBERRY.get())) {
            return new ItemStack(ModFood.STRAWBERRY_JUICE.get());
        }
        if (input.is(ModFood.SUGAR_COATED_STRAWBERRY.get())) {
            return new ItemStack(ModFood.STRAWBERRY_SLUSHIE.get());
        }
        return ItemStack.EMPTY;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        ItemStack copiedStack = ItemStack.EMPTY;
        Slot slot = this.slots.get(index);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }

        ItemStack stackInSlot = slot.getItem();
        copiedStack = stackInSlot.copy();
        if (index == OUTPUT_SLOT) {
            // Results go to the player slots starting from the hotbar end. onQuickCraft is then
            // given the moved stack and the copy taken before the move.
            if (!this.moveItemStackTo(stackInSlot, PLAYER_INV_START, HOTBAR_END + 1, true)) {
                return ItemStack.EMPTY;
            }
            slot.onQuickCraft(stackInSlot, copiedStack);
        } else if (index == INPUT_SLOT) {
            if (!this.moveItemStackTo(stackInSlot, PLAYER_INV_START, HOTBAR_END + 1, false)) {
                return ItemStack.EMPTY;
            }
        } else if (!getResultFromInput(stackInSlot).isEmpty()) {
            if (!this.moveItemStackTo(stackInSlot, INPUT_SLOT, OUTPUT_SLOT, false)) {
                return ItemStack.EMPTY;
            }
        } else if (index >= PLAYER_INV_START && index < PLAYER_INV_END) {
            if (!this.moveItemStackTo(stackInSlot, HOTBAR_START, HOTBAR_END + 1, false)) {
                return ItemStack.EMPTY;
            }
        } else if (index < HOTBAR_START || index > HOTBAR_END
                || !this.moveItemStackTo(stackInSlot, PLAYER_INV_START, HOTBAR_START, false)) {
            return ItemStack.EMPTY;
        }

        if (stackInSlot.isEmpty()) {
            // For the output slot, this clears the preview first; onTake below then consumes an
            // input and writes the next preview.
            slot.setByPlayer(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }

        // An unchanged count means nothing moved, so no take is reported.
        if (stackInSlot.getCount() == copiedStack.getCount()) {
            return ItemStack.EMPTY;
        }

        // Runs for every successful move, which for the output slot spends one input per
        // shift-click.
        slot.onTake(player, stackInSlot);
        return copiedStack;
    }

    @Override
    public boolean stillValid(Player player) {
        // Checks that the block at the stored position is still the blender block and that the
        // player is still within reach of it.
        return AbstractContainerMenu.stillValid(access, player, ModCrops.BLENDER_BLOCK.get());
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        // The output slot only previews the result; it must not be handed back
        container.removeItemNoUpdate(OUTPUT_SLOT);
        access.execute((level, pos) -> this.clearContainer(player, container));
    }
}
