/*
 * Runs a two-slot blender screen in which the input slot holds an ingredient and the output slot
 * only shows the drink that getResultFromInput maps it to. Both slots live in a class_1277 created
 * for each menu, and the player's inventory and hotbar are added after them. The input slot's
 * method_7668 override and consumeInput both end in updateOutput, which rewrites the output from
 * the current input. Taking the output removes one input item first. method_7601 sorts
 * shift-clicks by slot index, and method_7595 drops the preview before passing the container to
 * method_7607 through the access.
 */
package com.ray.raysdongles.common.menu;

import com.ray.raysdongles.core.init.ModCrops;
import com.ray.raysdongles.core.init.ModFood;
import com.ray.raysdongles.core.init.ModMenuTypes;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2248;
import net.minecraft.class_3914;

public class BlenderMenu extends class_1703 {
    /**
     * Indices follow the order of the method_7621 calls: 0 input, 1 output, 2 to 28 the 27
     * inventory slots, 29 to 37 the hotbar. PLAYER_INV_END is exclusive and HOTBAR_END inclusive,
     * hence the +1 wherever a range ends at the hotbar.
     */
    private static final int INPUT_SLOT = 0;
    private static final int OUTPUT_SLOT = 1;
    private static final int PLAYER_INV_START = 2;
    private static final int PLAYER_INV_END = 29;
    private static final int HOTBAR_START = 29;
    private static final int HOTBAR_END = 37;
    private final class_3914 access;
    private final class_1263 container;

    public BlenderMenu(int containerId, class_1661 playerInventory) {
        // Passes class_3914.field_17304 as access; method_7597 and method_7595 both act through
        // whatever this access does.
        this(containerId, playerInventory, class_3914.field_17304);
    }

    public BlenderMenu(int containerId, class_1661 playerInventory, class_3914 access) {
        super(ModMenuTypes.BLENDER.get(), containerId);
        this.access = access;
        this.container = new class_1277(2);

        // Input slot
        this.method_7621(new class_1735(container, INPUT_SLOT, 52, 35) {
            @Override
            public void method_7668() {
                super.method_7668();
                // Recomputes after the base call, so the preview matches the input as it now
                // stands.
                updateOutput();
            }
        });

        // Output slot
        this.method_7621(new class_1735(container, OUTPUT_SLOT, 108, 35) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return false; // Cannot insert items into output slot
            }
            @Override
            public void method_7667(class_1657 player, class_1799 stack) {
                // Consumes first, so the output slot is already refilled from the remaining input
                // when the base take handling runs: with 3 apples in, taking the juice leaves 2
                // apples and a new juice.
                consumeInput();
                super.method_7667(player, stack);
            }
        });

        addPlayerSlots(playerInventory);
        updateOutput(); // Initialize the output slot
    }

    private void addPlayerSlots(class_1661 playerInventory) {
        // Player Inventory
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                // Inventory indices skip the nine hotbar indices: row 1, column 4 maps to 4 + 9 +
                // 9 = 22, drawn at x 80, y 102.
                this.method_7621(new class_1735(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }
        // Hotbar
        for (int k = 0; k < 9; ++k) {
            this.method_7621(new class_1735(playerInventory, k, 8 + k * 18, 142));
        }
    }

    private void consumeInput() {
        class_1799 input = this.container.method_5438(INPUT_SLOT);
        if (!input.method_7960()) {
            input.method_7934(1);
            this.container.method_5431();
            updateOutput(); // Refresh the output for the remaining input.
        }
    }

    private void updateOutput() {
        class_1799 input = this.container.method_5438(INPUT_SLOT);
        this.container.method_5447(OUTPUT_SLOT, getResultFromInput(input));
    }

    /**
     * First match wins and every result is a single item. Plain fruit maps to juice and
     * sugar-coated fruit to slushie, except that carrot has only a juice and sugar-coated lemon
     * gives lemonade. method_7601 also uses the empty result as its test for an item that is no
     * blender input.
     */
    private class_1799 getResultFromInput(class_1799 input) {
        if (input.method_31574(class_1802.field_8279)) {
            return new class_1799(ModFood.APPLE_JUICE.get());
        }
        if (input.method_31574(ModFood.SUGAR_COATED_APPLE.get())) {
            return new class_1799(ModFood.APPLE_SLUSHIE.get());
        }
        if (input.method_31574(class_1802.field_8179)) {
            return new class_1799(ModFood.CARROT_JUICE.get());
        }
        if (input.method_31574(ModFood.SUGAR_COATED_LEMON.get())) {
            return new class_1799(ModFood.LEMONADE.get());
        }
        if (input.method_31574(class_1802.field_8497)) {
            return new class_1799(ModFood.MELON_JUICE.get());
        }
        if (input.method_31574(ModFood.SUGAR_COATED_MELON.get())) {
            return new class_1799(ModFood.MELON_SLUSHIE.get());
        }
        if (input.method_31574(ModFood.ORANGE.get())) {
            return new class_1799(ModFood.ORANGE_JUICE.get());
        }
        if (input.method_31574(ModFood.SUGAR_COATED_ORANGE.get())) {
            return new class_1799(ModFood.ORANGE_SLUSHIE.get());
        }
        if (input.method_31574(ModFood.STRAWBERRY.get())) {
            return new class_1799(ModFood.STRAWBERRY_JUICE.get());
        }
        if (input.method_31574(ModFood.SUGAR_COATED_STRAWBERRY.get())) {
            return new class_1799(ModFood.STRAWBERRY_SLUSHIE.get());
        }
        return class_1799.field_8037;
    }

    @Override
    public class_1799 method_7601(class_1657 playerIn, int index) {
        class_1799 copiedStack = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(index);
        if (!slot.method_7681()) {
            return class_1799.field_8037;
        }

        class_1799 stackInSlot = slot.method_7677();
        copiedStack = stackInSlot.method_7972();

        if (index == OUTPUT_SLOT) {
            // The output's single result may go anywhere from 2 to 37; the method_7667 call at the
            // end then consumes one input, just as a normal take does.
            if (!this.method_7616(stackInSlot, PLAYER_INV_START, HOTBAR_END + 1, true)) {
                return class_1799.field_8037;
            }
            slot.method_7670(stackInSlot, copiedStack);
        }
        else if (index == INPUT_SLOT) {
            if (!this.method_7616(stackInSlot, PLAYER_INV_START, HOTBAR_END + 1, false)) {
                return class_1799.field_8037;
            }
        }
        else {
            // A stack with a blender result only tries the input slot; if that slot takes none of
            // it, the method returns here and the stack is never moved between inventory and
            // hotbar.
            if (!getResultFromInput(stackInSlot).method_7960()) {
                if (!this.method_7616(stackInSlot, INPUT_SLOT, INPUT_SLOT + 1, false)) {
                    return class_1799.field_8037;
                }
            }
            else {
                if (index >= PLAYER_INV_START && index < PLAYER_INV_END) {
                    if (!this.method_7616(stackInSlot, HOTBAR_START, HOTBAR_END + 1, false)) {
                        return class_1799.field_8037;
                    }
                }
                else if (index >= HOTBAR_START && index <= HOTBAR_END) {
                    if (!this.method_7616(stackInSlot, PLAYER_INV_START, PLAYER_INV_END, false)) {
                        return class_1799.field_8037;
                    }
                }
                else {
                    return class_1799.field_8037;
                }
            }
        }

        if (stackInSlot.method_7960()) {
            slot.method_53512(class_1799.field_8037);
        } else {
            slot.method_7668();
        }

        // An unchanged count means nothing moved, so method_7667 is skipped and the empty stack is
        // returned.
        if (stackInSlot.method_7947() == copiedStack.method_7947()) {
            return class_1799.field_8037;
        }

        slot.method_7667(playerIn, stackInSlot);
        return copiedStack;
    }

    @Override
    public boolean method_7597(class_1657 playerIn) {
        return method_17695(this.access, playerIn, (class_2248) ModCrops.BLENDER_BLOCK.get());
    }

    @Override
    public void method_7595(class_1657 playerIn) {
        super.method_7595(playerIn);
        // The output slot only previews the result; it must not be handed back with the input.
        this.container.method_5441(OUTPUT_SLOT);
        // method_7607 is reached only inside this callback, so what becomes of the leftover input
        // depends on the access given to the constructor; level and position are unused.
        this.access.method_17393((level, blockPos) -> {
            this.method_7607(playerIn, this.container);
        });
    }
}
