/*
 * Shows a backpack container screen whose panel and slot frames are drawn from filled rectangles,
 * sized from the menu's row and column counts. The backpack grid is centred horizontally, and
 * below it the 9-wide player inventory and hotbar are centred as well. Only the title label is
 * drawn.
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
        // The height grows 18 per backpack row; for example, 3 rows gives 114 + 54 = 168.
        super(
                menu,
                playerInventory,
                title,
                BackpackMenu.imageWidthForColumns(menu.getColumns()),
                114 + menu.getRows() * 18
        );
        // For 3 rows the label Y is 18 + 54 + 16 = 88.
        this.inventoryLabelY = 18 + menu.getRows() * 18 + 16;
        this.inventoryLabelX = playerInventoryX();
    }

    @Override
    public void extractContents(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The panel is drawn before super, so what super draws lies on top of it.
        this.renderPanel(guiGraphics);
        super.extractContents(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    protected void extractLabels(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY) {
        guiGraphics.text(this.font, this.title, this.titleLabelX, this.titleLabelY, TEXT_COLOR, false);
    }

    private void renderPanel(GuiGraphicsExtractor guiGraphics) {
        int left = this.leftPos;
        int top = this.topPos;
        int right = left + this.imageWidth;
        int bottom = top + this.imageHeight;
        int playerTitleY = top + 17 + menu.getRows() * 18;
        int playerInventoryTop = top + 18 + menu.getRows() * 18 + 13;

        guiGraphics.fill(left, top, right, bottom, PANEL_COLOR);
        guiGraphics.fill(left, top, right, top + 1, LIGHT_EDGE);
        guiGraphics.fill(left, top, left + 1, bottom, LIGHT_EDGE);
        guiGraphics.fill(left + 1, bottom - 1, right, bottom, DARK_EDGE);
        guiGraphics.fill(right - 1, top + 1, right, bottom, DARK_EDGE);

        // Maps a flat slot index to grid cells. With 9 columns, slot 10 becomes row 1, column 1.
        // The first row sits 18 below the top.
        for (int slot = 0; slot < menu.getSlotCount(); slot++) {
            int row = slot / menu.getColumns();
            int column = slot % menu.getColumns();
            this.drawSlotFrame(guiGraphics, left + this.backpackX() + column * 18, top + 18 + row * 18);
        }

        int playerX = this.playerInventoryX();
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                this.drawSlotFrame(guiGraphics, left + playerX + column * 18, playerInventoryTop + row * 18);
            }
        }

        // The hotbar sits 58 below the first inventory row: three 18-pixel rows plus a 4-pixel
        // gap.
        for (int column = 0; column < 9; column++) {
            this.drawSlotFrame(guiGraphics, left + playerX + column * 18, playerInventoryTop + 58);
        }
    }

    /**
     * Draws an 18x18 cell with dark top and left edges and light bottom and right edges.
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

    /**
     * Centres the grid. If imageWidth were 176 with 9 columns, this would give (176 - 162) / 2 =
     * 7.
     */
    private int backpackX() {
        return (this.imageWidth - menu.getColumns() * 18) / 2;
    }

    /**
     * 162 is nine 18-pixel cells.
     */
    private int playerInventoryX() {
        return (this.imageWidth - 162) / 2;
    }
}
