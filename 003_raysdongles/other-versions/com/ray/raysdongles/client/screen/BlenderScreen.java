/*
 * Client screen for the blender menu, drawn entirely from filled rectangles instead of a texture:
 * a bevelled 176 by 166 panel, two process slot frames joined by a progress bar, and the player
 * inventory grid. A "?" tab button to the left of the panel toggles showHelp. While showHelp is
 * set, the background pass draws a side panel with a two-column grid of accepted items, and the
 * main render pass then writes the name of the hovered item into that panel's text box. The grid
 * layout is computed twice, once for drawing and once for hit-testing, so both copies must stay
 * identical.
 */
package com.ray.raysdongles.client.screen;

import com.ray.raysdongles.common.menu.BlenderMenu;
import com.ray.raysdongles.core.init.ModFood;

import java.util.List;

import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_465;

public class BlenderScreen extends class_465<BlenderMenu> {

    /**
     * The tab is a 20 by 20 square placed flush against the GUI's left edge, 18 px below its top.
     */
    private static final int TAB_WIDTH = 20;
    private static final int TAB_HEIGHT = 20;
    private static final int TAB_Y_OFFSET = 18;
    /**
     * With 10 items in 5 rows of 20 px starting 20 px down, the grid ends at 120 px; the name box
     * starts at 154 - 24 = 130, so the height leaves room for both.
     */
    private static final int HELP_PANEL_WIDTH = 102;
    private static final int HELP_PANEL_HEIGHT = 154;

    /**
     * Display order sets grid position: index i goes to column i % 2 and row i / 2, so plain and
     * sugar-coated forms of each fruit share a row.
     */
    private static final List<class_1799> ACCEPTED_INPUTS = List.of(
            new class_1799(class_1802.field_8279),
            new class_1799(ModFood.SUGAR_COATED_APPLE.get()),
            new class_1799(class_1802.field_8179),
            new class_1799(ModFood.SUGAR_COATED_LEMON.get()),
            new class_1799(class_1802.field_8497),
            new class_1799(ModFood.SUGAR_COATED_MELON.get()),
            new class_1799(ModFood.ORANGE.get()),
            new class_1799(ModFood.SUGAR_COATED_ORANGE.get()),
            new class_1799(ModFood.STRAWBERRY.get()),
            new class_1799(ModFood.SUGAR_COATED_STRAWBERRY.get())
    );

    /**
     * Starts false and is flipped only by the tab button, so the help panel stays open or closed
     * for as long as this screen instance lives.
     */
    private boolean showHelp;
    private class_4185 tabButton;

    public BlenderScreen(BlenderMenu menu, class_1661 playerInventory, class_2561 title) {
        super(menu, playerInventory, title);
        // These values act as the GUI's width and height in the drawing code (right = left +
        // width), and 72 is the y at which method_2388 draws the inventory label.
        this.field_2792 = 176;
        this.field_2779 = 166;
        this.field_25270 = 72;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // super runs first so the left and top fields are set before getTabX and getTabY read them
        // to place the button.
        this.tabButton = this.method_37063(
                class_4185.method_46430(class_2561.method_43470("?"), pressed -> this.showHelp = !this.showHelp)
                        .method_46434(this.getTabX(), this.getTabY(), TAB_WIDTH, TAB_HEIGHT)
                        .method_46431()
        );
    }

    @Override
    protected void method_2389(class_332 guiGraphics, float partialTick, int mouseX, int mouseY) {
        // These two fields serve as the GUI's screen-space top-left corner; every shape in this
        // class is an offset from them.
        int left = this.field_2776;
        int top = this.field_2800;

        renderInventoryStylePanel(guiGraphics, left, top);
        drawHeaderTitle(guiGraphics, left, top, "Blender");

        // The help panel is drawn in the background pass, so the hovered-name text added later in
        // method_25394 lands on top of it.
        if (this.showHelp) {
            renderHelpPanel(guiGraphics, this.getHelpPanelX(), this.getHelpPanelY());
        }
    }

    @Override
    protected void method_2388(class_332 guiGraphics, int mouseX, int mouseY) {
        // Only the inventory label is drawn here; the "Blender" header is drawn centred in the
        // background pass.
        guiGraphics.method_51439(this.field_22793, this.field_29347, this.field_25269, this.field_25270, 0x404040, false);
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        // The hovered slot's item tooltip.
        this.method_2380(guiGraphics, mouseX, mouseY);

        // The hint is drawn after super, so it appears above the button and the slots.
        if (this.tabButton != null && this.tabButton.method_49606()) {
            guiGraphics.method_51433(this.field_22793, "Accepted items", mouseX + 8, mouseY + 8, 0xFFFFFF, true);
        }

        // This runs only while the panel is open, because the text box it writes into exists only
        // then.
        if (this.showHelp) {
            renderHoveredAcceptedItemName(guiGraphics, mouseX, mouseY);
        }
    }

    private void renderHelpPanel(class_332 guiGraphics, int panelX, int panelY) {
        guiGraphics.method_25294(panelX, panelY, panelX + HELP_PANEL_WIDTH, panelY + HELP_PANEL_HEIGHT, 0xFF2D2D2D);
        guiGraphics.method_25294(panelX + 1, panelY + 1, panelX + HELP_PANEL_WIDTH - 1, panelY + HELP_PANEL_HEIGHT - 1, 0xFFC6B68E);
        guiGraphics.method_51433(this.field_22793, "Accepted", panelX + 7, panelY + 6, 0xFF3A2A13, false);

        // Example: i = 5 gives column 1 and row 2, so the icon sits at (panelX + 54, panelY + 60).
        for (int i = 0; i < ACCEPTED_INPUTS.size(); i++) {
            int column = i % 2;
            int row = i / 2;
            int iconX = panelX + 8 + column * 46;
            int iconY = panelY + 20 + row * 20;

            class_1799 stack = ACCEPTED_INPUTS.get(i);
            // A 1 px light frame surrounds a dark 16 by 16 square that matches the item icon size.
            guiGraphics.method_25294(iconX - 1, iconY - 1, iconX + 17, iconY + 17, 0xFF877656);
            guiGraphics.method_25294(iconX, iconY, iconX + 16, iconY + 16, 0xFF3E3120);
            guiGraphics.method_51427(stack, iconX, iconY);

        }

        // Name box: an outer light border with a dark inner area from panelY + 131 to panelY +
        // 147; renderHoveredAcceptedItemName writes into it at panelY + 135.
        guiGraphics.method_25294(panelX + 6, panelY + HELP_PANEL_HEIGHT - 24, panelX + HELP_PANEL_WIDTH - 6, panelY + HELP_PANEL_HEIGHT - 6, 0xFFB29F77);
        guiGraphics.method_25294(panelX + 7, panelY + HELP_PANEL_HEIGHT - 23, panelX + HELP_PANEL_WIDTH - 7, panelY + HELP_PANEL_HEIGHT - 7, 0xFF3E3120);
    }

    /**
     * Hit-tests the mouse against the same grid the help panel draws and prints the first matching
     * item's display name, or a placeholder when the mouse is over no icon.
     */
    private void renderHoveredAcceptedItemName(class_332 guiGraphics, int mouseX, int mouseY) {
        int panelX = this.getHelpPanelX();
        int panelY = this.getHelpPanelY();

        for (int i = 0; i < ACCEPTED_INPUTS.size(); i++) {
            int column = i % 2;
            int row = i / 2;
            int iconX = panelX + 8 + column * 46;
            int iconY = panelY + 20 + row * 20;
            // Bounds include the left and top edges and exclude the right and bottom ones, so
            // neighbouring icons never both match one pixel.
            if (mouseX < iconX || mouseX >= iconX + 16 || mouseY < iconY || mouseY >= iconY + 16) {
                continue;
            }
            String name = ACCEPTED_INPUTS.get(i).method_7964().getString();
            int textX = panelX + 10;
            int textY = panelY + HELP_PANEL_HEIGHT - 19;
            guiGraphics.method_51433(this.field_22793, name, textX, textY, 0xFFE3D8C2, false);
            // Returning here skips the placeholder text below.
            return;
        }

        guiGraphics.method_51433(this.field_22793, "Hover an item", panelX + 10, panelY + HELP_PANEL_HEIGHT - 19, 0xFFBFAE8F, false);
    }

    /**
     * The outer bevel has light top and left edges and dark bottom and right edges; the two inset
     * areas reverse this so they look sunken.
     */
    private void renderInventoryStylePanel(class_332 guiGraphics, int left, int top) {
        int right = left + this.field_2792;
        int bottom = top + this.field_2779;

        guiGraphics.method_25294(left, top, right, bottom, 0xFFC6C6C6);
        guiGraphics.method_25294(left, top, right, top + 1, 0xFFFFFFFF);
        guiGraphics.method_25294(left, top, left + 1, bottom, 0xFFFFFFFF);
        guiGraphics.method_25294(left, bottom - 1, right, bottom, 0xFF555555);
        guiGraphics.method_25294(right - 1, top, right, bottom, 0xFF555555);

        // Upper inset area, y 17 to 65, holding the two process slots and the bar.
        guiGraphics.method_25294(left + 7, top + 17, right - 7, top + 65, 0xFF8B8B8B);
        guiGraphics.method_25294(left + 7, top + 17, right - 7, top + 18, 0xFF373737);
        guiGraphics.method_25294(left + 7, top + 17, left + 8, top + 65, 0xFF373737);
        guiGraphics.method_25294(left + 7, top + 64, right - 7, top + 65, 0xFFFFFFFF);
        guiGraphics.method_25294(right - 8, top + 17, right - 7, top + 65, 0xFFFFFFFF);

        // Lower inset area, from y 83 to 7 px above the bottom, behind the player inventory.
        guiGraphics.method_25294(left + 7, top + 83, right - 7, bottom - 7, 0xFF8B8B8B);
        guiGraphics.method_25294(left + 7, top + 83, right - 7, top + 84, 0xFF373737);
        guiGraphics.method_25294(left + 7, top + 83, left + 8, bottom - 7, 0xFF373737);
        guiGraphics.method_25294(left + 7, bottom - 8, right - 7, bottom - 7, 0xFFFFFFFF);
        guiGraphics.method_25294(right - 8, top + 83, right - 7, bottom - 7, 0xFFFFFFFF);

        drawPlayerInventorySlots(guiGraphics, left, top);

        // Input and output frames sit 56 px apart at the same height, with the progress bar drawn
        // between them.
        drawProcessSlotFrame(guiGraphics, left + 51, top + 34);
        drawProcessSlotFrame(guiGraphics, left + 107, top + 34);

        drawCenterProgressBar(guiGraphics, left, top);
    }

    /**
     * The three main rows start at y 84 on an 18 px pitch (84, 102, 120); the hotbar starts at
     * 142, leaving a 4 px gap after row three.
     */
    private void drawPlayerInventorySlots(class_332 guiGraphics, int left, int top) {
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                drawSlotFrame(guiGraphics, left + 8 + column * 18, top + 84 + row * 18);
            }
        }

        for (int hotbarSlot = 0; hotbarSlot < 9; hotbarSlot++) {
            drawSlotFrame(guiGraphics, left + 8 + hotbarSlot * 18, top + 142);
        }
    }

    private void drawSlotFrame(class_332 guiGraphics, int x, int y) {
        guiGraphics.method_25294(x, y, x + 18, y + 18, 0xFF8B8B8B);
        guiGraphics.method_25294(x, y, x + 18, y + 1, 0xFF373737);
        guiGraphics.method_25294(x, y, x + 1, y + 18, 0xFF373737);
        guiGraphics.method_25294(x, y + 17, x + 18, y + 18, 0xFFFFFFFF);
        guiGraphics.method_25294(x + 17, y, x + 18, y + 18, 0xFFFFFFFF);
    }

    /**
     * All four edges are dark, unlike drawSlotFrame whose bottom and right edges are light, which
     * sets the process slots apart from the inventory slots.
     */
    private void drawProcessSlotFrame(class_332 guiGraphics, int x, int y) {
        guiGraphics.method_25294(x, y, x + 18, y + 18, 0xFF8B8B8B);
        guiGraphics.method_25294(x, y, x + 18, y + 1, 0xFF373737);
        guiGraphics.method_25294(x, y, x + 1, y + 18, 0xFF373737);
        guiGraphics.method_25294(x, y + 17, x + 18, y + 18, 0xFF373737);
        guiGraphics.method_25294(x + 17, y, x + 18, y + 18, 0xFF373737);
    }

    private void drawCenterProgressBar(class_332 guiGraphics, int left, int top) {
        // The bar spans x 74 to 106, filling the space between the input frame's right edge at 69
        // and the output frame at 107.
        int barX = left + 74;
        int barY = top + 41;
        int barWidth = 32;
        int barHeight = 4;

        guiGraphics.method_25294(barX, barY, barX + barWidth, barY + barHeight, 0xFF555555);
        guiGraphics.method_25294(barX, barY, barX + barWidth, barY + 1, 0xFF2E2E2E);
        guiGraphics.method_25294(barX, barY, barX + 1, barY + barHeight, 0xFF2E2E2E);
        guiGraphics.method_25294(barX, barY + barHeight - 1, barX + barWidth, barY + barHeight, 0xFFBEBEBE);
        guiGraphics.method_25294(barX + barWidth - 1, barY, barX + barWidth, barY + barHeight, 0xFFBEBEBE);

        // Fixed fill; the bar does not track real progress
        int fillWidth = 12;
        guiGraphics.method_25294(barX + 1, barY + 1, barX + 1 + fillWidth, barY + barHeight - 1, 0xFF7C7C7C);
    }

    private void drawHeaderTitle(class_332 guiGraphics, int left, int top, String title) {
        // Centres the text in the GUI width using integer division; for a 35 px wide title, x =
        // left + (176 - 35) / 2 = left + 70.
        int x = left + (this.field_2792 - this.field_22793.method_1727(title)) / 2;
        int y = top + 7;
        guiGraphics.method_51433(this.field_22793, title, x, y, 0xFF404040, false);
    }

    private int getTabX() {
        return this.field_2776 - TAB_WIDTH;
    }

    private int getTabY() {
        return this.field_2800 + TAB_Y_OFFSET;
    }

    // Left of the tab if it fits, else right of the GUI, else clamped to the screen
    private int getHelpPanelX() {
        int margin = 4;
        // Places the panel so its right edge touches the tab's left edge, at left - 122.
        int leftSideX = this.field_2776 - TAB_WIDTH - HELP_PANEL_WIDTH;
        if (leftSideX >= margin) {
            return leftSideX;
        }

        // Example: screen width 427 and left 125 give leftSideX 3, which is under the margin;
        // rightSideX is 305, and 305 + 102 = 407 is within 423, so the panel goes on the right.
        int rightSideX = this.field_2776 + this.field_2792 + margin;
        if (rightSideX + HELP_PANEL_WIDTH <= this.field_22789 - margin) {
            return rightSideX;
        }

        // If neither side fits, the left position is clamped between the margin and the furthest x
        // that keeps the panel on screen.
        return Math.max(margin, Math.min(leftSideX, this.field_22789 - HELP_PANEL_WIDTH - margin));
    }

    private int getHelpPanelY() {
        int margin = 4;
        // Aligns the panel 4 px below the GUI top, lifted so its bottom stays 4 px above the
        // screen edge, and never higher than y 4; with height 240 and top 37 this gives min(41,
        // 82) = 41.
        return Math.max(margin, Math.min(this.field_2800 + margin, this.field_22790 - HELP_PANEL_HEIGHT - margin));
    }
}
