/*
 * Draws a fixed-size blender container screen with hand-painted panel, slot frames and a progress
 * bar, plus a "?" tab that toggles a side panel listing accepted input items. Each frame first
 * paints the background, title and, if toggled on, the help panel, then lets the superclass draw
 * slots and widgets. After the full render pass, extra text is drawn on top: a tab tooltip on
 * hover and the name of whichever help icon is under the cursor. The help panel's position is
 * chosen to stay on screen, preferring the left side of the tab.
 */
package com.ray.raysdongles.client.screen;

import com.ray.raysdongles.common.menu.BlenderMenu;
import com.ray.raysdongles.core.init.ModFood;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class BlenderScreen extends AbstractContainerScreen<BlenderMenu> {
    private static final int TAB_WIDTH = 20;
    private static final int TAB_HEIGHT = 20;
    private static final int TAB_Y_OFFSET = 18;
    private static final int HELP_PANEL_WIDTH = 102;
    private static final int HELP_PANEL_HEIGHT = 154;

    /**
     * Ten stacks at two per row give five rows of icons, which fit above the name box at the
     * bottom of the 154-pixel help panel.
     */
    private static final List<ItemStack> ACCEPTED_INPUTS = List.of(
            new ItemStack(Items.APPLE),
            new ItemStack(ModFood.SUGAR_COATED_APPLE.get()),
            new ItemStack(Items.CARROT),
            new ItemStack(ModFood.SUGAR_COATED_LEMON.get()),
            new ItemStack(Items.MELON_SLICE),
            new ItemStack(ModFood.SUGAR_COATED_MELON.get()),
            new ItemStack(ModFood.ORANGE.get()),
            new ItemStack(ModFood.SUGAR_COATED_ORANGE.get()),
            new ItemStack(ModFood.STRAWBERRY.get()),
            new ItemStack(ModFood.SUGAR_COATED_STRAWBERRY.get())
    );

    /**
     * Toggled by the tab button; starts false for each new screen instance.
     */
    private boolean showHelp;
    /**
     * Kept so the hover check in extractRenderState can find the button; null until init runs.
     */
    private Button tabButton;

    public BlenderScreen(BlenderMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title, 176, 166);
        // With a height of 166 the player grid starts at 84, so the label at 72 sits just above
        // it.
        this.inventoryLabelY = 72;
    }

    @Override
    protected void init() {
        super.init();
        // init runs again when the screen is resized, so the tab's bounds are recomputed from the
        // new leftPos and topPos.
        this.tabButton = this.addRenderableWidget(Button.builder(Component.literal("?"), button -> this.showHelp = !this.showHelp)
                .bounds(getTabX(), getTabY(), TAB_WIDTH, TAB_HEIGHT)
                .build());
    }

    @Override
    public void extractContents(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        int left = this.leftPos;
        int top = this.topPos;

        // Background, title and help panel are drawn before the superclass call so that slots and
        // the tab button render above them.
        renderInventoryStylePanel(guiGraphics, left, top);
        drawHeaderTitle(guiGraphics, left, top, "Blender");
        if (this.showHelp) {
            renderHelpPanel(guiGraphics, getHelpPanelX(), getHelpPanelY());
        }

        super.extractContents(guiGraphics, mouseX, mouseY, partialTick);
    }

    /**
     * Only the player inventory label is drawn here; the title is centred separately by
     * drawHeaderTitle.
     */
    protected void extractLabels(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY) {
        guiGraphics.text(this.font, this.playerInventoryTitle, this.inventoryLabelX, this.inventoryLabelY, 0xFF404040, false);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Drawing after the full pass keeps the tooltip and hovered item name above every other
        // element.
        super.extractRenderState(guiGraphics, mouseX, mouseY, partialTick);

        if (this.tabButton != null && this.tabButton.isHovered()) {
            guiGraphics.text(this.font, "Accepted items", mouseX + 8, mouseY + 8, 0xFFFFFFFF, true);
        }

        if (this.showHelp) {
            renderHoveredAcceptedItemName(guiGraphics, mouseX, mouseY);
        }
    }

    private void renderHelpPanel(GuiGraphicsExtractor guiGraphics, int panelX, int panelY) {
        guiGraphics.fill(panelX, panelY, panelX + HELP_PANEL_WIDTH, panelY + HELP_PANEL_HEIGHT, 0xFF2D2D2D);
        guiGraphics.fill(panelX + 1, panelY + 1, panelX + HELP_PANEL_WIDTH - 1, panelY + HELP_PANEL_HEIGHT - 1, 0xFFC6B68E);
        guiGraphics.text(this.font, "Accepted", panelX + 7, panelY + 6, 0xFF3A2A13, false);

        // Icons are placed two per row, 46 pixels apart horizontally and 20 vertically: index 3 is
        // column 1, row 1, at (panelX + 54, panelY + 40).
        for (int i = 0; i < ACCEPTED_INPUTS.size(); i++) {
            int column = i % 2;
            int row = i / 2;
            int iconX = panelX + 8 + column * 46;
            int iconY = panelY + 20 + row * 20;

            ItemStack stack = ACCEPTED_INPUTS.get(i);
            guiGraphics.fill(iconX - 1, iconY - 1, iconX + 17, iconY + 17, 0xFF877656);
            guiGraphics.fill(iconX, iconY, iconX + 16, iconY + 16, 0xFF3E3120);
            guiGraphics.item(stack, iconX, iconY);
        }

        // This inset box, 18 pixels tall near the bottom, is where renderHoveredAcceptedItemName
        // writes its text.
        guiGraphics.fill(panelX + 6, panelY + HELP_PANEL_HEIGHT - 24, panelX + HELP_PANEL_WIDTH - 6, panelY + HELP_PANEL_HEIGHT - 6, 0xFFB29F77);
        guiGraphics.fill(panelX + 7, panelY + HELP_PANEL_HEIGHT - 23, panelX + HELP_PANEL_WIDTH - 7, panelY + HELP_PANEL_HEIGHT - 7, 0xFF3E3120);
    }

    private void renderHoveredAcceptedItemName(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY) {
        int panelX = getHelpPanelX();
        int panelY = getHelpPanelY();

        // The grid maths must match renderHelpPanel exactly, or hovering would name the wrong
        // item.
        for (int i = 0; i < ACCEPTED_INPUTS.size(); i++) {
            int column = i % 2;
            int row = i / 2;
            int iconX = panelX + 8 + column * 46;
            int iconY = panelY + 20 + row * 20;
            // The 16x16 hit box is half-open and excludes the 1-pixel border, and the first
            // matching icon ends the search.
            if (mouseX >= iconX && mouseX < iconX + 16 && mouseY >= iconY && mouseY < iconY + 16) {
                String name = ACCEPTED_INPUTS.get(i).getHoverName().getString();
                int textX = panelX + 10;
                // panelY + 135 falls inside the name box, which spans 130 to 148.
                int textY = panelY + HELP_PANEL_HEIGHT - 19;
                guiGraphics.text(this.font, name, textX, textY, 0xFFE3D8C2, false);
                return;
            }
        }

        // Shown whenever the cursor is over no icon, including when it is outside the panel
        // entirely.
        guiGraphics.text(this.font, "Hover an item", panelX + 10, panelY + HELP_PANEL_HEIGHT - 19, 0xFFBFAE8F, false);
    }

    private void renderInventoryStylePanel(GuiGraphicsExtractor guiGraphics, int left, int top) {
        int right = left + this.imageWidth;
        int bottom = top + this.imageHeight;

        // Vanilla-like gray container and inventory.
        guiGraphics.fill(left, top, right, bottom, 0xFFC6C6C6);
        guiGraphics.fill(left, top, right, top + 1, 0xFFFFFFFF);
        guiGraphics.fill(left, top, left + 1, bottom, 0xFFFFFFFF);
        guiGraphics.fill(left, bottom - 1, right, bottom, 0xFF555555);
        guiGraphics.fill(right - 1, top, right, bottom, 0xFF555555);

        // Player 3x9 + hotbar region (top -> bottom), no armor/offhand.
        drawPlayerInventorySlots(guiGraphics, left, top);

        // Input and output slots.
        drawProcessSlotFrame(guiGraphics, left + 51, top + 34);
        drawProcessSlotFrame(guiGraphics, left + 107, top + 34);

        // Progress bar between input and output.
        drawCenterProgressBar(guiGraphics, left, top);
    }

    private void drawPlayerInventorySlots(GuiGraphicsExtractor guiGraphics, int left, int top) {
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                drawSlotFrame(guiGraphics, left + 8 + column * 18, top + 84 + row * 18);
            }
        }

        for (int hotbarSlot = 0; hotbarSlot < 9; hotbarSlot++) {
            drawSlotFrame(guiGraphics, left + 8 + hotbarSlot * 18, top + 142);
        }
    }

    private void drawSlotFrame(GuiGraphicsExtractor guiGraphics, int x, int y) {
        guiGraphics.fill(x, y, x + 18, y + 18, 0xFF8B8B8B);
        guiGraphics.fill(x, y, x + 18, y + 1, 0xFF373737);
        guiGraphics.fill(x, y, x + 1, y + 18, 0xFF373737);
        guiGraphics.fill(x, y + 17, x + 18, y + 18, 0xFFFFFFFF);
        guiGraphics.fill(x + 17, y, x + 18, y + 18, 0xFFFFFFFF);
    }

    /**
     * Unlike drawSlotFrame, all four edges are dark, giving a flat outlined frame rather than a
     * sunken one.
     */
    private void drawProcessSlotFrame(GuiGraphicsExtractor guiGraphics, int x, int y) {
        guiGraphics.fill(x, y, x + 18, y + 18, 0xFF8B8B8B);
        guiGraphics.fill(x, y, x + 18, y + 1, 0xFF373737);
        guiGraphics.fill(x, y, x + 1, y + 18, 0xFF373737);
        guiGraphics.fill(x, y + 17, x + 18, y + 18, 0xFF373737);
        guiGraphics.fill(x + 17, y, x + 18, y + 18, 0xFF373737);
    }

    private void drawCenterProgressBar(GuiGraphicsExtractor guiGraphics, int left, int top) {
        // The bar runs from x 74 to 106, between the input frame ending at 69 and the output frame
        // starting at 107.
        int barX = left + 74;
        int barY = top + 41;
        int barWidth = 32;
        int barHeight = 4;

        // Bevel frame.
        guiGraphics.fill(barX, barY, barX + barWidth, barY + barHeight, 0xFF555555); // dark background
        guiGraphics.fill(barX, barY, barX + barWidth, barY + 1, 0xFF2E2E2E); // top dark
        guiGraphics.fill(barX, barY, barX + 1, barY + barHeight, 0xFF2E2E2E); // left dark
        guiGraphics.fill(barX, barY + barHeight - 1, barX + barWidth, barY + barHeight, 0xFFBEBEBE); // bottom light
        guiGraphics.fill(barX + barWidth - 1, barY, barX + barWidth, barY + barHeight, 0xFFBEBEBE); // right light

        // Fixed-width static fill.
        int fillWidth = 12;
        guiGraphics.fill(barX + 1, barY + 1, barX + 1 + fillWidth, barY + barHeight - 1, 0xFF7C7C7C);
    }

    private void drawHeaderTitle(GuiGraphicsExtractor guiGraphics, int left, int top, String title) {
        // Centred in the image width: a 40-pixel title in a 176-pixel image starts at left + 68.
        int x = left + (this.imageWidth - this.font.width(title)) / 2;
        int y = top + 7;
        guiGraphics.text(this.font, title, x, y, 0xFF404040, false);
    }

    private int getTabX() {
        // The tab sits flush against the left edge of the container.
        return this.leftPos - TAB_WIDTH;
    }

    private int getTabY() {
        return this.topPos + TAB_Y_OFFSET;
    }

    /**
     * Tries three placements in order: left of the tab, right of the container, then clamped into
     * the screen. For example, with leftPos 20, leftSideX is 20 - 20 - 102 = -102, which fails;
     * rightSideX is 200, which is used if the screen is at least 306 pixels wide.
     */
    private int getHelpPanelX() {
        int margin = 4;
        int leftSideX = this.leftPos - TAB_WIDTH - HELP_PANEL_WIDTH;
        if (leftSideX >= margin) {
            return leftSideX;
        }

        int rightSideX = this.leftPos + this.imageWidth + margin;
        if (rightSideX + HELP_PANEL_WIDTH <= this.width - margin) {
            return rightSideX;
        }

        // The fallback may overlap the container; if the screen is narrower than the panel plus
        // both margins, the outer max forces it to x 4.
        return Math.max(margin, Math.min(leftSideX, this.width - HELP_PANEL_WIDTH - margin));
    }

    private int getHelpPanelY() {
        int margin = 4;
        // Aligns with the container top plus 4 but is clamped to the screen; on a screen 150
        // pixels high, the inner min is -8 and the max raises it to 4.
        return Math.max(margin, Math.min(this.topPos + margin, this.height - HELP_PANEL_HEIGHT - margin));
    }
}
