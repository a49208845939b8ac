/*
 * Draws a backpack container screen whose size follows the menu's column and row counts, painting
 * its own flat panel and slot frames in code instead of using a texture. The constructor sizes the
 * image from the menu, then each frame paints the panel before the default container drawing so
 * slots and items land on top. The storage grid and the fixed player inventory are both centred
 * horizontally in the computed width.
 */
package com.ray.raysdongles.client.screen;

import com.ray.raysdongles.common.menu.BackpackMenu;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class BackpackScreen extends AbstractContainerScreen<BackpackMenu> {
    private static final int PANEL_COLOR = 0xFFC6C6C6;
    private static final int SLOT_BACK = 0xFF8B8B8B;
    private static final int DARK_EDGE = 0xFF373737;
    private static final int LIGHT_EDGE = 0xFFFFFFFF;
    private static final int TEXT_COLOR = 0xFF404040;

    public BackpackScreen(BackpackMenu menu, Inventory playerInventory, Component title) {
        // The height grows 18 pixels per storage row: with 3 rows it is 114 + 54 = 168.
        super(menu, playerInventory, title, BackpackMenu.imageWidthForColumns(menu.getColumns()), 114 + menu.getRows() * 18);
        this.inventoryLabelY = 18 + menu.getRows() * 18 + 16;
        this.inventoryLabelX = playerInventoryX();
    }

    @Override
    public void extractContents(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The panel must be painted first, or the background would cover the slot items drawn by
        // the superclass.
        renderPanel(guiGraphics);
        super.extractContents(guiGraphics, mouseX, mouseY, partialTick);
    }

    /**
     * Only the title is drawn here, so the player-inventory label set in the constructor is not
     * shown.
     */
    protected void extractLabels(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY) {
        guiGraphics.text(this.font, this.title, this.titleLabelX, this.titleLabelY, TEXT_COLOR, false);
    }

    private void renderPanel(GuiGraphicsExtractor guiGraphics) {
        int left = this.leftPos;
        int top = this.topPos;
        int right = left + this.imageWidth;
        int bottom = top + this.imageHeight;
        int storageBottom = top + 17 + this.menu.getRows() * 18;
        // The player grid starts 31 pixels plus the storage rows below the top: with 3 rows, top +
        // 85.
        int inventoryTop = top + 18 + this.menu.getRows() * 18 + 13;

        guiGraphics.fill(left, top, right, bottom, PANEL_COLOR);
        guiGraphics.fill(left, top, right, top + 1, LIGHT_EDGE);
        guiGraphics.fill(left, top, left + 1, bottom, LIGHT_EDGE);
        guiGraphics.fill(left, bottom - 1, right, bottom, 0xFF555555);
        guiGraphics.fill(right - 1, top, right, bottom, 0xFF555555);

        // The slot index is split into row and column by the column count: with 5 columns, slot 7
        // is row 1, column 2. A partial last row is left short.
        for (int slot = 0; slot < this.menu.getSlotCount(); slot++) {
            int row = slot / this.menu.getColumns();
            int column = slot % this.menu.getColumns();
            drawSlotFrame(guiGraphics, left + backpackX() + column * 18, top + 18 + row * 18);
        }

        int playerX = playerInventoryX();
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                drawSlotFrame(guiGraphics, left + playerX + column * 18, inventoryTop + row * 18);
            }
        }

        for (int column = 0; column < 9; column++) {
            // The hotbar sits 58 pixels below the grid top, leaving a 4-pixel gap after the three
            // 18-pixel rows.
            drawSlotFrame(guiGraphics, left + playerX + column * 18, inventoryTop + 58);
        }
    }

    /**
     * Dark top and left edges with light bottom and right edges give an 18x18 sunken look around
     * each 16-pixel item.
     */
    private void drawSlotFrame(GuiGraphicsExtractor guiGraphics, int x, int y) {
        guiGraphics.fill(x, y, x + 18, y + 18, SLOT_BACK);
        guiGraphics.fill(x, y, x + 18, y + 1, DARK_EDGE);
        guiGraphics.fill(x, y, x + 1, y + 18, DARK_EDGE);
        guiGraphics.fill(x, y + 17, x + 18, y + 18, LIGHT_EDGE);
        guiGraphics.fill(x + 17, y, x + 18, y + 18, LIGHT_EDGE);
    }

    /**
     * With a width of 176 and 9 columns this gives (176 - 162) / 2 = 7.
     */
    private int backpackX() {
        return (this.imageWidth - this.menu.getColumns() * 18) / 2;
    }

    private int playerInventoryX() {
        // The nine-slot player grid is centred the same way as the storage grid.
        return (this.imageWidth - BackpackMenu.PLAYER_INVENTORY_WIDTH) / 2;
    }
}
