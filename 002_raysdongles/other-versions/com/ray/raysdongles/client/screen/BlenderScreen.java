/*
 * Shows the blender container screen, built from filled rectangles. It has a 176x166 panel with
 * the player inventory, two slot frames linked by a bar, and a "?" tab button at the panel's right
 * edge. The tab toggles a help panel that lists accepted items in a two-column icon grid and names
 * the icon under the mouse. renderHelpPanel and renderHoveredAcceptedItemName compute icon
 * positions with the same formulas, so a layout change must be made in both.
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
    private static final int PANEL_COLOR = 0xFFC6C6C6;
    private static final int SLOT_BACK = 0xFF8B8B8B;
    private static final int DARK_EDGE = 0xFF373737;
    private static final int LIGHT_EDGE = 0xFFFFFFFF;
    private static final int TEXT_COLOR = 0xFF404040;

    private static final int TAB_WIDTH = 20;
    private static final int TAB_HEIGHT = 20;
    private static final int TAB_Y_OFFSET = 18;
    private static final int HELP_PANEL_WIDTH = 168;
    private static final int HELP_PANEL_HEIGHT = 154;

    /**
     * Used for display only. List order sets grid position: index i goes to column i%2 and row
     * i/2, so 10 entries fill 5 rows.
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
     * Flipped by the tab button. init only rebuilds the button and does not reset this field.
     */
    private boolean showHelp;
    private Button tabButton;

    public BlenderScreen(BlenderMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title, 176, 166);
        // Sits above the player slots, which start at y 84.
        this.inventoryLabelY = 72;
    }

    @Override
    protected void init() {
        // super.init runs first because it sets leftPos and topPos, which getTabX and getTabY
        // read.
        super.init();

        // The button's callback only toggles showHelp; drawing reacts on the next frame.
        this.tabButton = this.addRenderableWidget(
                Button.builder(Component.literal("?"), button -> this.showHelp = !this.showHelp)
                        .bounds(this.getTabX(), this.getTabY(), TAB_WIDTH, TAB_HEIGHT)
                        .build()
        );
    }

    @Override
    public void extractContents(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        int left = this.leftPos;
        int top = this.topPos;

        // Backgrounds are drawn before super so that super's contents appear above them. The
        // tooltip and hover name are drawn after so they lie on top.
        this.renderInventoryStylePanel(guiGraphics, left, top);

        if (this.showHelp) {
            // The help panel starts right of the tab: 176 + 20 = 196 pixels from leftPos.
            this.renderHelpPanel(guiGraphics, left + this.imageWidth + TAB_WIDTH, top + 4);
        }

        super.extractContents(guiGraphics, mouseX, mouseY, partialTick);

        // tabButton is set only in init, so it is checked for null.
        if (this.tabButton != null && this.tabButton.isHovered()) {
            guiGraphics.setTooltipForNextFrame(Component.literal("Accepted items"), mouseX, mouseY);
        }

        if (this.showHelp) {
            this.renderHoveredAcceptedItemName(guiGraphics, mouseX, mouseY);
        }
    }

    @Override
    protected void extractLabels(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY) {
        guiGraphics.text(this.font, this.title, this.titleLabelX, this.titleLabelY, TEXT_COLOR, false);
        guiGraphics.text(this.font, this.playerInventoryTitle, this.inventoryLabelX, this.inventoryLabelY, TEXT_COLOR, false);
    }

    private void renderHelpPanel(GuiGraphicsExtractor guiGraphics, int panelX, int panelY) {
        guiGraphics.fill(panelX, panelY, panelX + HELP_PANEL_WIDTH, panelY + HELP_PANEL_HEIGHT, 0xFF2D2D2D);
        guiGraphics.fill(panelX + 1, panelY + 1, panelX + HELP_PANEL_WIDTH - 1, panelY + HELP_PANEL_HEIGHT - 1, 0xFFC6B68E);

        guiGraphics.text(this.font, "Accepted", panelX + 7, panelY + 6, 0xFF3A2A13, false);

        // Uses a column stride of 46 and a row stride of 20. For example, i=3 gives column 1, row
        // 1, which is (panelX+54, panelY+40). The last icon, i=9, ends at y+116, above the name
        // box at y+130.
        for (int i = 0; i < ACCEPTED_INPUTS.size(); i++) {
            int column = i % 2;
            int row = i / 2;
            int iconX = panelX + 8 + column * 46;
            int iconY = panelY + 20 + row * 20;
            ItemStack stack = ACCEPTED_INPUTS.get(i);

            // Draws an 18-pixel frame behind each 16-pixel icon.
            guiGraphics.fill(iconX - 1, iconY - 1, iconX + 17, iconY + 17, 0xFF877656);
            guiGraphics.fill(iconX, iconY, iconX + 16, iconY + 16, 0xFF3E3120);
            guiGraphics.item(stack, iconX, iconY);
        }

        // This is the name box: y from 130 to 148 with a 1-pixel border.
        guiGraphics.fill(panelX + 6, panelY + HELP_PANEL_HEIGHT - 24, panelX + HELP_PANEL_WIDTH - 6, panelY + HELP_PANEL_HEIGHT - 6, 0xFFB29F77);
        guiGraphics.fill(panelX + 7, panelY + HELP_PANEL_HEIGHT - 23, panelX + HELP_PANEL_WIDTH - 7, panelY + HELP_PANEL_HEIGHT - 7, 0xFF3E3120);
    }

    /**
     * Recomputes the same panel origin that extractContents passes to renderHelpPanel.
     */
    private void renderHoveredAcceptedItemName(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY) {
        int panelX = this.leftPos + this.imageWidth + TAB_WIDTH;
        int panelY = this.topPos + 4;

        for (int i = 0; i < ACCEPTED_INPUTS.size(); i++) {
            int column = i % 2;
            int row = i / 2;
            int iconX = panelX + 8 + column * 46;
            int iconY = panelY + 20 + row * 20;

            // Uses half-open bounds over the 16x16 icon. The first hit draws its name and returns;
            // when nothing is hit, the hint text is drawn.
            if (mouseX >= iconX && mouseX < iconX + 16 && mouseY >= iconY && mouseY < iconY + 16) {
                String name = ACCEPTED_INPUTS.get(i).getHoverName().getString();
                int textX = panelX + 10;
                // 154 - 19 = 135, inside the name box.
                int textY = panelY + HELP_PANEL_HEIGHT - 19;
                guiGraphics.text(this.font, name, textX, textY, 0xFFE3D8C2, false);
                return;
            }
        }

        guiGraphics.text(this.font, "Hover an item", panelX + 10, panelY + HELP_PANEL_HEIGHT - 19, 0xFFBFAE8F, false);
    }

    private void renderInventoryStylePanel(GuiGraphicsExtractor guiGraphics, int left, int top) {
        int right = left + this.imageWidth;
        int bottom = top + this.imageHeight;

        guiGraphics.fill(left, top, right, bottom, PANEL_COLOR);
        guiGraphics.fill(left, top, right, top + 1, LIGHT_EDGE);
        guiGraphics.fill(left, top, left + 1, bottom, LIGHT_EDGE);
        guiGraphics.fill(left + 1, bottom - 1, right, bottom, DARK_EDGE);
        guiGraphics.fill(right - 1, top + 1, right, bottom, DARK_EDGE);

        this.drawPlayerInventorySlots(guiGraphics, left, top);

        // The two slot frames sit at x 52 and 108, both at y 35.
        this.drawSlotFrame(guiGraphics, left + 52, top + 35);
        this.drawSlotFrame(guiGraphics, left + 108, top + 35);

        // A horizontal bar from x 74 to 106 and a vertical bar at x 104 to 106 spanning y 39 to
        // 47.
        guiGraphics.fill(left + 74, top + 42, left + 106, top + 44, 0xFF3A3A3A);
        guiGraphics.fill(left + 104, top + 39, left + 106, top + 47, 0xFF3A3A3A);
    }

    private void drawPlayerInventorySlots(GuiGraphicsExtractor guiGraphics, int left, int top) {
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                this.drawSlotFrame(guiGraphics, left + 8 + column * 18, top + 84 + row * 18);
            }
        }

        // The hotbar is at 142, which is 84 + 54 + a 4-pixel gap.
        for (int hotbarSlot = 0; hotbarSlot < 9; hotbarSlot++) {
            this.drawSlotFrame(guiGraphics, left + 8 + hotbarSlot * 18, top + 142);
        }
    }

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
     * Reads leftPos, so it is valid only after super.init.
     */
    private int getTabX() {
        return this.leftPos + this.imageWidth;
    }

    private int getTabY() {
        return this.topPos + TAB_Y_OFFSET;
    }
}
