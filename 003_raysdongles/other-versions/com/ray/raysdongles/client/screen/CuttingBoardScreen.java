/*
 * Draws a cutting-board container screen from filled areas and text, plus a side panel that lists
 * accepted input items and can be switched on and off. method_2389 draws the background frame, two
 * process slot frames, a fixed bar and the centered title. When showHelp is set, it also draws the
 * help panel. method_25394 then runs the super render, the hovered-slot tooltip, a caption while
 * the "?" button is hovered and, with the panel open, the name of the hovered list item. The "?"
 * button created in method_25426 is the only thing that flips showHelp. The icon grid math is
 * repeated in renderHelpPanel and renderHoveredAcceptedItemName, so a change to one must be made
 * in the other.
 */
package com.ray.raysdongles.client.screen;

import com.ray.raysdongles.common.menu.CuttingBoardMenu;
import com.ray.raysdongles.core.init.ModFood;

import java.util.List;

import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_465;

public class CuttingBoardScreen extends class_465<CuttingBoardMenu> {
    /**
     * The 20x20 tab ends exactly at field_2776, so it sits flush against that edge, TAB_Y_OFFSET
     * below field_2800.
     */
    private static final int TAB_WIDTH = 20;
    private static final int TAB_HEIGHT = 20;
    private static final int TAB_Y_OFFSET = 18;

    /**
     * The panel fits the two-column, four-row icon grid, whose last row of frames ends at panelY +
     * 97, and the name box from panelY + 108 to panelY + 126.
     */
    private static final int HELP_PANEL_WIDTH = 102;
    private static final int HELP_PANEL_HEIGHT = 132;

    /**
     * List order fixes each item's grid cell: index i goes to column i % 2 and row i / 2, so the
     * eighth entry (i = 7) lands at column 1, row 3. A ninth entry would start row 4 at panelY +
     * 100, running into the name box at panelY + 108 unless HELP_PANEL_HEIGHT grows.
     */
    private static final List<class_1799> ACCEPTED_INPUTS = List.of(
            new class_1799(class_1802.field_8544),
            new class_1799(class_1802.field_8279),
            new class_1799(class_1802.field_8497),
            new class_1799(class_1802.field_8567),
            new class_1799(class_1802.field_8512),
            new class_1799(class_1802.field_8179),
            new class_1799(ModFood.COOKED_CARROT.get()),
            new class_1799(class_1802.field_8046)
    );

    /**
     * Only the tab button flips this flag. method_2389 and method_25394 read it every frame to
     * decide whether the panel and its hover text are drawn.
     */
    private boolean showHelp;
    /**
     * Kept so method_25394 can call method_49606 on it. It stays null until method_25426 assigns
     * it, hence the null check there.
     */
    private class_4185 tabButton;

    public CuttingBoardScreen(CuttingBoardMenu menu, class_1661 playerInventory, class_2561 title) {
        super(menu, playerInventory, title);
        // field_2792 and field_2779 are what renderInventoryStylePanel adds to left and top for
        // its right and bottom edges, and drawHeaderTitle centers against field_2792. field_25270
        // is the y value method_2388 passes with field_29347.
        this.field_2792 = 176;
        this.field_2779 = 166;
        this.field_25270 = 72;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // The button position is taken from field_2776 and field_2800 at the time of this call,
        // not each frame.
        tabButton = this.method_37063(class_4185.method_46430(class_2561.method_43470("?"), button -> showHelp = !showHelp)
                .method_46434(getTabX(), getTabY(), TAB_WIDTH, TAB_HEIGHT)
                .method_46431());
    }

    @Override
    protected void method_2389(class_332 guiGraphics, float partialTick, int mouseX, int mouseY) {
        int left = this.field_2776;
        int top = this.field_2800;

        // The help panel is drawn after the main panel and title, so it stays on top wherever it
        // overlaps them, as when getHelpPanelX falls back to the margin.
        renderInventoryStylePanel(guiGraphics, left, top);
        drawHeaderTitle(guiGraphics, left, top, "Cutting Board");

        if (showHelp) {
            renderHelpPanel(guiGraphics, getHelpPanelX(), getHelpPanelY());
        }
    }

    @Override
    protected void method_2388(class_332 guiGraphics, int mouseX, int mouseY) {
        // Only field_29347 is drawn here; the "Cutting Board" header comes from drawHeaderTitle in
        // method_2389.
        guiGraphics.method_51439(this.field_22793, this.field_29347, this.field_25269, this.field_25270, 0x404040, false);
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        // The hovered slot's item tooltip.
        this.method_2380(guiGraphics, mouseX, mouseY);

        if (tabButton != null && tabButton.method_49606()) {
            guiGraphics.method_51433(this.field_22793, "Accepted items", mouseX + 8, mouseY + 8, 0xFFFFFF, true);
        }

        if (showHelp) {
            // This runs after super and the tooltip, so the name text lands on top of the box that
            // renderHelpPanel drew earlier in the frame.
            renderHoveredAcceptedItemName(guiGraphics, mouseX, mouseY);
        }
    }

    /**
     * Draws a 1-pixel 0xFF2D2D2D border around the body, a heading, one framed icon per
     * ACCEPTED_INPUTS entry, and an empty box at the bottom that renderHoveredAcceptedItemName
     * writes into.
     */
    private void renderHelpPanel(class_332 guiGraphics, int panelX, int panelY) {
        guiGraphics.method_25294(panelX, panelY, panelX + HELP_PANEL_WIDTH, panelY + HELP_PANEL_HEIGHT, 0xFF2D2D2D);
        guiGraphics.method_25294(panelX + 1, panelY + 1, panelX + HELP_PANEL_WIDTH - 1, panelY + HELP_PANEL_HEIGHT - 1, 0xFFC6B68E);
        guiGraphics.method_51433(this.field_22793, "Accepted", panelX + 7, panelY + 6, 0xFF3A2A13, false);

        for (int i = 0; i < ACCEPTED_INPUTS.size(); i++) {
            int column = i % 2;
            int row = i / 2;
            // Columns are 46 apart and rows 20 apart: i = 3 gives column 1, row 1, so the icon
            // sits at (panelX + 54, panelY + 40).
            int iconX = panelX + 8 + (column * 46);
            int iconY = panelY + 20 + (row * 20);
            class_1799 stack = ACCEPTED_INPUTS.get(i);

            // The frame reaches one pixel past the 16-pixel icon on every side, giving an 18-pixel
            // square.
            guiGraphics.method_25294(iconX - 1, iconY - 1, iconX + 17, iconY + 17, 0xFF877656);
            guiGraphics.method_25294(iconX, iconY, iconX + 16, iconY + 16, 0xFF3E3120);
            guiGraphics.method_51427(stack, iconX, iconY);
        }

        // The name box spans panelY + 108 to panelY + 126, and the hover text at panelY + 113
        // falls inside its inner area, which starts at panelY + 109.
        guiGraphics.method_25294(panelX + 6, panelY + HELP_PANEL_HEIGHT - 24, panelX + HELP_PANEL_WIDTH - 6, panelY + HELP_PANEL_HEIGHT - 6, 0xFFB29F77);
        guiGraphics.method_25294(panelX + 7, panelY + HELP_PANEL_HEIGHT - 23, panelX + HELP_PANEL_WIDTH - 7, panelY + HELP_PANEL_HEIGHT - 7, 0xFF3E3120);
    }

    /**
     * Recomputes the panel origin and the same grid as renderHelpPanel each frame and checks the
     * mouse against each 16x16 icon. The first match's display name goes in the name box; with no
     * match a prompt is drawn there instead.
     */
    private void renderHoveredAcceptedItemName(class_332 guiGraphics, int mouseX, int mouseY) {
        int panelX = getHelpPanelX();
        int panelY = getHelpPanelY();

        for (int i = 0; i < ACCEPTED_INPUTS.size(); i++) {
            int column = i % 2;
            int row = i / 2;
            int iconX = panelX + 8 + (column * 46);
            int iconY = panelY + 20 + (row * 20);

            // The bounds are half-open: for iconX = panelX + 8, mouseX from panelX + 8 through
            // panelX + 23 matches, but panelX + 24 does not. The 1-pixel frame is outside the hit
            // area.
            if (mouseX >= iconX && mouseX < iconX + 16 && mouseY >= iconY && mouseY < iconY + 16) {
                String name = ACCEPTED_INPUTS.get(i).method_7964().getString();
                int textX = panelX + 10;
                int textY = panelY + HELP_PANEL_HEIGHT - 19;
                guiGraphics.method_51433(this.field_22793, name, textX, textY, 0xFFE3D8C2, false);
                // Returning here keeps the fallback prompt from being drawn over the name.
                return;
            }
        }

        guiGraphics.method_51433(this.field_22793, "Hover an item", panelX + 10, panelY + HELP_PANEL_HEIGHT - 19, 0xFFBFAE8F, false);
    }

    /**
     * Draws an outer frame with white top and left edges and 0xFF555555 bottom and right edges.
     * Inside it are two wells: the upper one from top + 17 to top + 65, the lower one from top +
     * 83 to bottom - 7 behind the inventory slots.
     */
    private void renderInventoryStylePanel(class_332 guiGraphics, int left, int top) {
        int right = left + this.field_2792;
        int bottom = top + this.field_2779;

        guiGraphics.method_25294(left, top, right, bottom, 0xFFC6C6C6);
        guiGraphics.method_25294(left, top, right, top + 1, 0xFFFFFFFF);
        guiGraphics.method_25294(left, top, left + 1, bottom, 0xFFFFFFFF);
        guiGraphics.method_25294(left, bottom - 1, right, bottom, 0xFF555555);
        guiGraphics.method_25294(right - 1, top, right, bottom, 0xFF555555);

        guiGraphics.method_25294(left + 7, top + 17, right - 7, top + 65, 0xFF8B8B8B);
        guiGraphics.method_25294(left + 7, top + 17, right - 7, top + 18, 0xFF373737);
        guiGraphics.method_25294(left + 7, top + 17, left + 8, top + 65, 0xFF373737);
        guiGraphics.method_25294(left + 7, top + 64, right - 7, top + 65, 0xFFFFFFFF);
        guiGraphics.method_25294(right - 8, top + 17, right - 7, top + 65, 0xFFFFFFFF);

        guiGraphics.method_25294(left + 7, top + 83, right - 7, bottom - 7, 0xFF8B8B8B);
        guiGraphics.method_25294(left + 7, top + 83, right - 7, top + 84, 0xFF373737);
        guiGraphics.method_25294(left + 7, top + 83, left + 8, bottom - 7, 0xFF373737);
        guiGraphics.method_25294(left + 7, bottom - 8, right - 7, bottom - 7, 0xFFFFFFFF);
        guiGraphics.method_25294(right - 8, top + 83, right - 7, bottom - 7, 0xFFFFFFFF);

        drawPlayerInventorySlots(guiGraphics, left, top);

        // The frames at x offsets 51 and 107, each 18 wide, leave left + 69 to left + 107 between
        // them. drawCenterProgressBar puts its 32-wide bar there, at left + 74.
        drawProcessSlotFrame(guiGraphics, left + 51, top + 34);
        drawProcessSlotFrame(guiGraphics, left + 107, top + 34);
        drawCenterProgressBar(guiGraphics, left, top);
    }

    private void drawPlayerInventorySlots(class_332 guiGraphics, int left, int top) {
        // Three rows of nine frames start at top + 84 and step 18, ending at top + 138. The hotbar
        // row follows at top + 142, leaving a 4-pixel gap.
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                int slotX = left + 8 + (column * 18);
                int slotY = top + 84 + (row * 18);
                drawSlotFrame(guiGraphics, slotX, slotY);
            }
        }

        for (int hotbarSlot = 0; hotbarSlot < 9; hotbarSlot++) {
            int slotX = left + 8 + (hotbarSlot * 18);
            drawSlotFrame(guiGraphics, slotX, top + 142);
        }
    }

    /**
     * Dark top and left edges with white bottom and right edges.
     */
    private void drawSlotFrame(class_332 guiGraphics, int x, int y) {
        guiGraphics.method_25294(x, y, x + 18, y + 18, 0xFF8B8B8B);
        guiGraphics.method_25294(x, y, x + 18, y + 1, 0xFF373737);
        guiGraphics.method_25294(x, y, x + 1, y + 18, 0xFF373737);
        guiGraphics.method_25294(x, y + 17, x + 18, y + 18, 0xFFFFFFFF);
        guiGraphics.method_25294(x + 17, y, x + 18, y + 18, 0xFFFFFFFF);
    }

    /**
     * Unlike drawSlotFrame, all four edges use the dark color.
     */
    private void drawProcessSlotFrame(class_332 guiGraphics, int x, int y) {
        guiGraphics.method_25294(x, y, x + 18, y + 18, 0xFF8B8B8B);
        guiGraphics.method_25294(x, y, x + 18, y + 1, 0xFF373737);
        guiGraphics.method_25294(x, y, x + 1, y + 18, 0xFF373737);
        guiGraphics.method_25294(x, y + 17, x + 18, y + 18, 0xFF373737);
        guiGraphics.method_25294(x + 17, y, x + 18, y + 18, 0xFF373737);
    }

    private void drawCenterProgressBar(class_332 guiGraphics, int left, int top) {
        int barX = left + 74;
        int barY = top + 41;
        int barWidth = 32;
        int barHeight = 4;

        guiGraphics.method_25294(barX, barY, barX + barWidth, barY + barHeight, 0xFF555555);
        guiGraphics.method_25294(barX, barY, barX + barWidth, barY + 1, 0xFF2E2E2E);
        guiGraphics.method_25294(barX, barY, barX + 1, barY + barHeight, 0xFF2E2E2E);
        guiGraphics.method_25294(barX, barY + barHeight - 1, barX + barWidth, barY + barHeight, 0xFFBEBEBE);
        guiGraphics.method_25294(barX + barWidth - 1, barY, barX + barWidth, barY + barHeight, 0xFFBEBEBE);

        // Fixed decorative fill; not tied to any progress value.
        int fillWidth = 12;
        guiGraphics.method_25294(barX + 1, barY + 1, barX + 1 + fillWidth, barY + barHeight - 1, 0xFF7C7C7C);
    }

    private void drawHeaderTitle(class_332 guiGraphics, int left, int top, String title) {
        // Centering uses integer division: a 62-pixel title in a field_2792 of 176 starts at left
        // + 57, and an odd difference rounds down.
        int titleWidth = this.field_22793.method_1727(title);
        int x = left + (this.field_2792 - titleWidth) / 2;
        int y = top + 7;
        guiGraphics.method_51433(this.field_22793, title, x, y, 0xFF404040, false);
    }

    private int getTabX() {
        return this.field_2776 - TAB_WIDTH;
    }

    private int getTabY() {
        return this.field_2800 + TAB_Y_OFFSET;
    }

    // Prefers left of the tab, then right of the container, otherwise clamps to the screen.
    private int getHelpPanelX() {
        // Example: field_2776 = 150 gives leftSideX = 28, so the panel goes left of the tab. With
        // field_2776 = 100, leftSideX is -22 and rightSideX is 280, which is used when field_22789
        // is at least 386.
        int margin = 4;
        int leftSideX = this.field_2776 - TAB_WIDTH - HELP_PANEL_WIDTH;

        if (leftSideX >= margin) {
            return leftSideX;
        }

        int rightSideX = this.field_2776 + this.field_2792 + margin;

        if (rightSideX + HELP_PANEL_WIDTH <= this.field_22789 - margin) {
            return rightSideX;
        }

        // This line is reached only with leftSideX below margin, so the inner min is below 4 and
        // the result is always 4.
        return Math.max(margin, Math.min(leftSideX, this.field_22789 - HELP_PANEL_WIDTH - margin));
    }

    private int getHelpPanelY() {
        int margin = 4;
        // Aims for 4 below field_2800, but no lower than field_22790 - 136 and never above 4. With
        // field_2800 = 40: field_22790 = 240 gives 44, 150 gives 14, and 100 gives 4.
        return Math.max(margin, Math.min(this.field_2800 + margin, this.field_22790 - HELP_PANEL_HEIGHT - margin));
    }
}
