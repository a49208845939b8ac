/*
 * Draws the cutting board container screen from filled rectangles, plus a "?" tab on the right
 * edge that toggles a help panel of accepted inputs. init builds the tab button. Each frame,
 * extractContents draws the panel and, when showHelp is set, the help panel before super draws
 * slots, items and widgets; the tab tooltip and hovered item name come after super.
 * renderHelpPanel and renderHoveredAcceptedItemName repeat the same origin and grid math, so icons
 * and hover boxes line up.
 */
package com.ray.raysdongles.client.screen;

import com.ray.raysdongles.common.menu.CuttingBoardMenu;
import com.ray.raysdongles.core.init.ModFood;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class CuttingBoardScreen extends AbstractContainerScreen<CuttingBoardMenu> {
    private static final int PANEL_COLOR = 0xFFC6C6C6;
    private static final int SLOT_BACK = 0xFF8B8B8B;
    private static final int DARK_EDGE = 0xFF373737;
    private static final int LIGHT_EDGE = 0xFFFFFFFF;
    private static final int TEXT_COLOR = 0xFF404040;
    private static final int TAB_WIDTH = 20;
    private static final int TAB_HEIGHT = 20;
    private static final int TAB_Y_OFFSET = 18;
    private static final int HELP_PANEL_WIDTH = 102;
    /**
     * The panel fits a 2 by 4 grid: with 8 inputs the last row sits at +80 and ends at +96, above
     * the footer box that starts at +108.
     */
    private static final int HELP_PANEL_HEIGHT = 132;
    /**
     * Item i goes to column i % 2 and row i / 2, so these 8 items fill 4 rows. The ModFood entry
     * is read when this class first loads.
     */
    private static final List<ItemStack> ACCEPTED_INPUTS = List.of(
            new ItemStack(Items.COOKED_CHICKEN),
            new ItemStack(Items.APPLE),
            new ItemStack(Items.MELON_SLICE),
            new ItemStack(Items.POTATO),
            new ItemStack(Items.BAKED_POTATO),
            new ItemStack(Items.CARROT),
            new ItemStack(ModFood.COOKED_CARROT.get()),
            new ItemStack(Items.BEEF)
    );

    /**
     * Kept in a field so the toggle survives init being rerun on resize while the button is
     * rebuilt; it starts false, so help begins hidden.
     */
    private boolean showHelp;
    /**
     * Null until init has run.
     */
    private Button tabButton;

    public CuttingBoardScreen(CuttingBoardMenu menu, Inventory playerInventory, Component title) {
        // Every offset below (slots at 84 and 142, the arrow, the tab position) assumes this 176
        // by 166 image.
        super(menu, playerInventory, title, 176, 166);
        // Puts the inventory label 12 pixels above the player grid, which starts at 84.
        this.inventoryLabelY = 72;
    }

    @Override
    protected void init() {
        super.init();
        // The tab sits flush against the panel's right edge, and the help panel starts just past
        // its 20 pixel width.
        this.tabButton = this.addRenderableWidget(Button.builder(Component.literal("?"), button -> this.showHelp = !this.showHelp)
                .bounds(getTabX(), getTabY(), TAB_WIDTH, TAB_HEIGHT)
                .build());
    }

    @Override
    public void extractContents(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        int left = this.leftPos;
        int top = this.topPos;

        // Drawn before super so that slots, items and widgets paint over the background and help
        // panel.
        renderInventoryStylePanel(guiGraphics, left, top);
        if (this.showHelp) {
            // Help origin is left + 176 + 20 and top + 4; renderHoveredAcceptedItemName recomputes
            // this same point.
            renderHelpPanel(guiGraphics, left + this.imageWidth + TAB_WIDTH, top + 4);
        }
        super.extractContents(guiGraphics, mouseX, mouseY, partialTick);

        if (this.tabButton != null && this.tabButton.isHovered()) {
            guiGraphics.setTooltipForNextFrame(Component.literal("Accepted items"), mouseX, mouseY);
        }

        // Drawn after super so the hovered name stays on top.
        if (this.showHelp) {
            renderHoveredAcceptedItemName(guiGraphics, mouseX, mouseY);
        }
    }

    @Override
    protected void extractLabels(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY) {
        guiGraphics.text(this.font, this.title, this.titleLabelX, this.titleLabelY, TEXT_COLOR, false);
        guiGraphics.text(this.font, this.playerInventoryTitle, this.inventoryLabelX, this.inventoryLabelY, TEXT_COLOR, false);
    }

    private void renderHelpPanel(GuiGraphicsExtractor guiGraphics, int panelX, int panelY) {
        // A one pixel dark border, then the inner fill inset by one on each side.
        guiGraphics.fill(panelX, panelY, panelX + HELP_PANEL_WIDTH, panelY + HELP_PANEL_HEIGHT, 0xFF2D2D2D);
        guiGraphics.fill(panelX + 1, panelY + 1, panelX + HELP_PANEL_WIDTH - 1, panelY + HELP_PANEL_HEIGHT - 1, 0xFFC6B68E);
        guiGraphics.text(this.font, "Accepted", panelX + 7, panelY + 6, 0xFF3A2A13, false);

        // Column pitch is 46 and row pitch is 20; for i = 5, column 1 and row 2 give the icon at
        // panelX + 54, panelY + 60.
        for (int i = 0; i < ACCEPTED_INPUTS.size(); i++) {
            int column = i % 2;
            int row = i / 2;
            int iconX = panelX + 8 + column * 46;
            int iconY = panelY + 20 + row * 20;
            ItemStack stack = ACCEPTED_INPUTS.get(i);
            // Frame one pixel larger than the 16 by 16 icon on every side, then the icon
            // background inside it.
            guiGraphics.fill(iconX - 1, iconY - 1, iconX + 17, iconY + 17, 0xFF877656);
            guiGraphics.fill(iconX, iconY, iconX + 16, iconY + 16, 0xFF3E3120);
            guiGraphics.item(stack, iconX, iconY);
        }

        // Footer box from height - 24 to height - 6, which is +108 to +126, where the name text
        // goes at +113.
        guiGraphics.fill(panelX + 6, panelY + HELP_PANEL_HEIGHT - 24, panelX + HELP_PANEL_WIDTH - 6, panelY + HELP_PANEL_HEIGHT - 6, 0xFFB29F77);
        guiGraphics.fill(panelX + 7, panelY + HELP_PANEL_HEIGHT - 23, panelX + HELP_PANEL_WIDTH - 7, panelY + HELP_PANEL_HEIGHT - 7, 0xFF3E3120);
    }

    private void renderHoveredAcceptedItemName(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY) {
        // Must match renderHelpPanel, or the hover boxes drift away from the icons.
        int panelX = this.leftPos + this.imageWidth + TAB_WIDTH;
        int panelY = this.topPos + 4;
        for (int i = 0; i < ACCEPTED_INPUTS.size(); i++) {
            int column = i % 2;
            int row = i / 2;
            int iconX = panelX + 8 + column * 46;
            int iconY = panelY + 20 + row * 20;
            // Half-open 16 by 16 test over the icon area. The first hit returns, since icons never
            // overlap.
            if (mouseX >= iconX && mouseX < iconX + 16 && mouseY >= iconY && mouseY < iconY + 16) {
                String name = ACCEPTED_INPUTS.get(i).getHoverName().getString();
                int textX = panelX + 10;
                int textY = panelY + HELP_PANEL_HEIGHT - 19;
                guiGraphics.text(this.font, name, textX, textY, 0xFFE3D8C2, false);
                return;
            }
        }
        // Placeholder shown when no icon is under the mouse.
        guiGraphics.text(this.font, "Hover an item", panelX + 10, panelY + HELP_PANEL_HEIGHT - 19, 0xFFBFAE8F, false);
    }

    /**
     * One pixel bevel: light top and left edges, dark bottom and right edges starting one pixel in
     * so the light corners stay.
     */
    private void renderInventoryStylePanel(GuiGraphicsExtractor guiGraphics, int left, int top) {
        int right = left + this.imageWidth;
        int bottom = top + this.imageHeight;

        guiGraphics.fill(left, top, right, bottom, PANEL_COLOR);
        guiGraphics.fill(left, top, right, top + 1, LIGHT_EDGE);
        guiGraphics.fill(left, top, left + 1, bottom, LIGHT_EDGE);
        guiGraphics.fill(left + 1, bottom - 1, right, bottom, DARK_EDGE);
        guiGraphics.fill(right - 1, top + 1, right, bottom, DARK_EDGE);

        drawPlayerInventorySlots(guiGraphics, left, top);

        // Input and output slot frames with an arrow between them.
        drawSlotFrame(guiGraphics, left + 52, top + 35);
        drawSlotFrame(guiGraphics, left + 108, top + 35);

        // Arrow shaft 32 wide and 2 tall at y 42, then an 8 tall bar at x 104 to 106 as its head.
        guiGraphics.fill(left + 74, top + 42, left + 106, top + 44, 0xFF3A3A3A);
        guiGraphics.fill(left + 104, top + 39, left + 106, top + 47, 0xFF3A3A3A);
    }

    private void drawPlayerInventorySlots(GuiGraphicsExtractor guiGraphics, int left, int top) {
        // Player grid rows are 18 apart from y 84. The hotbar at 142 is 84 + 54 + 4, leaving a 4
        // pixel gap.
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                drawSlotFrame(guiGraphics, left + 8 + column * 18, top + 84 + row * 18);
            }
        }

        for (int hotbarSlot = 0; hotbarSlot < 9; hotbarSlot++) {
            drawSlotFrame(guiGraphics, left + 8 + hotbarSlot * 18, top + 142);
        }
    }

    /**
     * Sunken 18 by 18 slot. The light bottom and right lines are drawn last, so they win where
     * they cross the dark edges.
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
     * The tab's left edge is the panel's right edge.
     */
    private int getTabX() {
        return this.leftPos + this.imageWidth;
    }

    private int getTabY() {
        return this.topPos + TAB_Y_OFFSET;
    }
}
