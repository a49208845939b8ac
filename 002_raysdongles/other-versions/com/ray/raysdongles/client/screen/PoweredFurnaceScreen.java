/*
 * Draws the powered furnace's container screen from flat colour fills rather than a texture: a
 * bevelled panel, an input and an output slot frame, a progress arrow, an energy bar and the
 * player inventory slot frames. On each frame, extractContents paints this background first, then
 * lets the base screen draw slots, items and labels over it, then adds an energy tooltip when the
 * cursor is over the bar. Both the arrow fill and the bar fill are scaled values read from the
 * menu on every frame.
 */
package com.ray.raysdongles.client.screen;

import com.ray.raysdongles.common.menu.PoweredFurnaceMenu;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class PoweredFurnaceScreen extends AbstractContainerScreen<PoweredFurnaceMenu> {
    private static final int PANEL_COLOR = 0xFFC6C6C6;
    private static final int SLOT_BACK = 0xFF8B8B8B;
    private static final int DARK_EDGE = 0xFF373737;
    private static final int LIGHT_EDGE = 0xFFFFFFFF;
    private static final int TEXT_COLOR = 0xFF404040;
    /**
     * These bar coordinates are relative to the panel corner, the same frame that isHovering uses,
     * so the drawn bar and its hover area match.
     */
    private static final int ENERGY_X = 56;
    private static final int ENERGY_Y = 61;
    private static final int ENERGY_WIDTH = 82;
    private static final int ENERGY_HEIGHT = 7;

    public PoweredFurnaceScreen(PoweredFurnaceMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title, 176, 166);
        // Places the player inventory label just above the first inventory row at y 84.
        this.inventoryLabelY = 72;
    }

    @Override
    public void extractContents(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The background must come before the base call so that slots and items are drawn on top
        // of it.
        renderPanel(guiGraphics, this.leftPos, this.topPos);
        super.extractContents(guiGraphics, mouseX, mouseY, partialTick);
        if (isHovering(ENERGY_X, ENERGY_Y, ENERGY_WIDTH, ENERGY_HEIGHT, mouseX, mouseY)) {
            // The tooltip text is built from the menu's current and maximum energy followed by
            // "FE".
            guiGraphics.setTooltipForNextFrame(Component.literal(this.menu.getEnergy() + " / " + this.menu.getMaxEnergy() + " FE"), mouseX, mouseY);
        }
    }

    @Override
    protected void extractLabels(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY) {
        guiGraphics.text(this.font, this.title, this.titleLabelX, this.titleLabelY, TEXT_COLOR, false);
        guiGraphics.text(this.font, this.playerInventoryTitle, this.inventoryLabelX, this.inventoryLabelY, TEXT_COLOR, false);
    }

    private void renderPanel(GuiGraphicsExtractor guiGraphics, int left, int top) {
        int right = left + this.imageWidth;
        int bottom = top + this.imageHeight;

        guiGraphics.fill(left, top, right, bottom, PANEL_COLOR);
        guiGraphics.fill(left, top, right, top + 1, LIGHT_EDGE);
        guiGraphics.fill(left, top, left + 1, bottom, LIGHT_EDGE);
        guiGraphics.fill(left + 1, bottom - 1, right, bottom, DARK_EDGE);
        guiGraphics.fill(right - 1, top + 1, right, bottom, DARK_EDGE);

        // The two machine slot frames sit 60 pixels apart on the same row, with the arrow drawn
        // between them at x 80.
        drawSlotFrame(guiGraphics, left + 56, top + 35);
        drawSlotFrame(guiGraphics, left + 116, top + 35);
        // Progress is scaled to 24 pixels, the length of the arrow shaft.
        drawArrow(guiGraphics, left + 80, top + 39, this.menu.getProgressScaled(24));
        // The interior is 82 - 2 = 80 pixels wide, so a value of 40 fills half of it.
        drawEnergyBar(guiGraphics, left + ENERGY_X, top + ENERGY_Y, this.menu.getEnergyScaled(ENERGY_WIDTH - 2));
        drawPlayerInventorySlots(guiGraphics, left, top);
    }

    /**
     * The shaft is 24x4 pixels at y+6, and the head is a 4x10 block at x+20. Progress fills a
     * 2-pixel line inside the shaft, starting at x+1.
     */
    private void drawArrow(GuiGraphicsExtractor guiGraphics, int x, int y, int filled) {
        guiGraphics.fill(x, y + 6, x + 24, y + 10, 0xFF3A3A3A);
        guiGraphics.fill(x + 20, y + 3, x + 24, y + 13, 0xFF3A3A3A);
        guiGraphics.fill(x + 1, y + 7, x + 1 + filled, y + 9, 0xFFB0B0B0);
        // Fill the arrow head once progress reaches it.
        if (filled > 20) {
            // For example, filled 21 reaches x+22, so the inner head column from x+21 to x+23 is
            // lit as well.
            guiGraphics.fill(x + 21, y + 4, x + 23, y + 12, 0xFFB0B0B0);
        }
    }

    /**
     * The layers are a dark border, a dark blue interior of 80x5 pixels, and a red fill of filled
     * pixels from the left.
     */
    private void drawEnergyBar(GuiGraphicsExtractor guiGraphics, int x, int y, int filled) {
        guiGraphics.fill(x, y, x + ENERGY_WIDTH, y + ENERGY_HEIGHT, DARK_EDGE);
        guiGraphics.fill(x + 1, y + 1, x + ENERGY_WIDTH - 1, y + ENERGY_HEIGHT - 1, 0xFF101827);
        guiGraphics.fill(x + 1, y + 1, x + 1 + filled, y + ENERGY_HEIGHT - 1, 0xFFE32626);
    }

    private void drawPlayerInventorySlots(GuiGraphicsExtractor guiGraphics, int left, int top) {
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                // Three rows of nine frames at y 84, 102 and 120, each 18 pixels apart.
                drawSlotFrame(guiGraphics, left + 8 + column * 18, top + 84 + row * 18);
            }
        }

        for (int hotbarSlot = 0; hotbarSlot < 9; hotbarSlot++) {
            // The hotbar row at y 142 is separated from the main rows by a 4-pixel gap.
            drawSlotFrame(guiGraphics, left + 8 + hotbarSlot * 18, top + 142);
        }
    }

    /**
     * The dark top and left edges with light bottom and right edges make the 18x18 slot look
     * recessed into the panel.
     */
    private void drawSlotFrame(GuiGraphicsExtractor guiGraphics, int x, int y) {
        guiGraphics.fill(x, y, x + 18, y + 18, SLOT_BACK);
        guiGraphics.fill(x, y, x + 18, y + 1, DARK_EDGE);
        guiGraphics.fill(x, y, x + 1, y + 18, DARK_EDGE);
        guiGraphics.fill(x + 1, y + 1, x + 17, y + 2, SLOT_BACK);
        guiGraphics.fill(x + 1, y + 1, x + 2, y + 17, SLOT_BACK);
        guiGraphics.fill(x, y + 17, x + 18, y + 18, LIGHT_EDGE);
        guiGraphics.fill(x + 17, y, x + 18, y + 18, LIGHT_EDGE);
    }
}
