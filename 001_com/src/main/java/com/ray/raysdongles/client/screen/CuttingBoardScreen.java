/*
 * Draws a 176x166 cutting-board container screen entirely from filled rectangles and text instead
 * of a background texture. The player inventory slots, two process slots and a progress bar are
 * drawn behind the base-class content. A "?" tab button on the left edge toggles a help panel
 * showing the accepted inputs in a two-column grid. Both the panel position and the grid cell
 * positions are recomputed from leftPos, topPos and the screen size on every call. The drawing
 * pass and the hover pass therefore agree only while they use the same formulas.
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

public class CuttingBoardScreen  extends AbstractContainerScreen<CuttingBoardMenu> {
    /**
     * The tab is 20x20 and sits flush against the left edge of the panel, 18 pixels below its top.
     */
    private static final int TAB_WIDTH = 20;
    private static final int TAB_HEIGHT = 20;
    private static final int TAB_Y_OFFSET = 18;
    /**
     * The help panel has room for four 20-pixel grid rows starting at y+20, ending at y+96, and a
     * name strip starting at y+108. A ninth input would open a fifth row at y+100..y+116 and
     * overlap that strip.
     */
    private static final int HELP_PANEL_WIDTH = 102;
    private static final int HELP_PANEL_HEIGHT = 132;
    /**
     * List order fixes grid placement: entry i goes to column i % 2 and row i / 2, so eight
     * entries fill four rows.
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
     * Starts false and is flipped only by the tab button. Being an instance field, it survives
     * re-initialisation while the button itself is rebuilt.
     */
    private boolean showHelp;
    private Button tabButton;
    public CuttingBoardScreen(CuttingBoardMenu menu, Inventory playerInventory, Component title) {
        // Puts the inventory label just above the first player slot row at top+84.
        super(menu, playerInventory, title, 176, 166);
        this.inventoryLabelY = 72;
    }
    @Override
    protected void init() {
        super.init();
        // Must follow super.init() because the bounds read leftPos and topPos, which the base
        // class sets there.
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
        // The hand-drawn background and the help panel come first, and super.extractContents runs
        // last so slots and items land on top of them.
        this.renderInventoryStylePanel(guiGraphics, left, top);
        this.drawHeaderTitle(guiGraphics, left, top, "Cutting Board");
        if (this.showHelp) {
            this.renderHelpPanel(guiGraphics, this.getHelpPanelX(), this.getHelpPanelY());
        }

        super.extractContents(guiGraphics, mouseX, mouseY, partialTick);
    }
    @Override
    protected void extractLabels(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY) {
        // Only the player-inventory label is drawn here; the header title is drawn separately in
        // screen coordinates by drawHeaderTitle.
        guiGraphics.text(this.font, this.playerInventoryTitle, this.inventoryLabelX, this.inventoryLabelY, 0xFF404040, false);
    }
    @Override
    public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Runs after the base render so the tab hint and hovered item name appear above everything
        // else, offset 8 pixels from the cursor.
        super.extractRenderState(guiGraphics, mouseX, mouseY, partialTick);
        if (this.tabButton != null && this.tabButton.isHovered()) {
            guiGraphics.text(this.font, "Accepted items", mouseX + 8, mouseY + 8, 0xFFFFFFFF, true);
        }

        // The grid hit-test only means something while the panel is shown.
        if (this.showHelp) {
            this.renderHoveredAcceptedItemName(guiGraphics, mouseX, mouseY);
        }
    }
    private void renderHelpPanel(GuiGraphicsExtractor guiGraphics, int x, int y) {
        guiGraphics.fill(x, y, x + HELP_PANEL_WIDTH, y + HELP_PANEL_HEIGHT, 0xFF2D2D2D);
        guiGraphics.fill(x + 1, y + 1, x + HELP_PANEL_WIDTH - 1, y + HELP_PANEL_HEIGHT - 1, 0xFFC6B68E);
        guiGraphics.text(this.font, "Accepted", x + 7, y + 6, 0xFF3A2A13, false);

        for (int i = 0; i < ACCEPTED_INPUTS.size(); i++) {
            // Example: i = 5 gives column 1 and row 2, so the icon sits at (x+54, y+60) inside an
            // 18x18 frame from (x+53, y+59).
            int column = i % 2;
            int row = i / 2;
            int itemX = x + 8 + column * 46;
            int itemY = y + 20 + row * 20;
            ItemStack stack = ACCEPTED_INPUTS.get(i);
            guiGraphics.fill(itemX - 1, itemY - 1, itemX + 17, itemY + 17, 0xFF877656);
            guiGraphics.fill(itemX, itemY, itemX + 16, itemY + 16, 0xFF3E3120);
            guiGraphics.item(stack, itemX, itemY);
        }

        // The strip spans y+108..y+126 with a 1-pixel border, and renderHoveredAcceptedItemName
        // writes into it at y+113.
        guiGraphics.fill(x + 6, y + HELP_PANEL_HEIGHT - 24, x + HELP_PANEL_WIDTH - 6, y + HELP_PANEL_HEIGHT - 6, 0xFFB29F77);
        guiGraphics.fill(x + 7, y + HELP_PANEL_HEIGHT - 23, x + HELP_PANEL_WIDTH - 7, y + HELP_PANEL_HEIGHT - 7, 0xFF3E3120);
    }
    private void renderHoveredAcceptedItemName(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY) {
        int x = this.getHelpPanelX();
        int y = this.getHelpPanelY();

        // Repeats the grid formula from renderHelpPanel, so any layout change must be made in both
        // places. The hit box is the half-open 16x16 icon area, the first match draws its name and
        // returns, and no match shows the placeholder text.
        for (int i = 0; i < ACCEPTED_INPUTS.size(); i++) {
            int column = i % 2;
            int row = i / 2;
            int itemX = x + 8 + column * 46;
            int itemY = y + 20 + row * 20;
            if (mouseX >= itemX && mouseX < itemX + 16 && mouseY >= itemY && mouseY < itemY + 16) {
                String name = ACCEPTED_INPUTS.get(i).getHoverName().getString();
                int textX = x + 10;
                int textY = y + HELP_PANEL_HEIGHT - 19;
                guiGraphics.text(this.font, name, textX, textY, 0xFFE3D8C2, false);
                return;
            }
        }

        guiGraphics.text(this.font, "Hover an item", x + 10, y + HELP_PANEL_HEIGHT - 19, 0xFFBFAE8F, false);
    }
    private void renderInventoryStylePanel(GuiGraphicsExtractor guiGraphics, int left, int top) {
        // right and bottom are exclusive edges. The 1-pixel light top and left lines and the dark
        // bottom and right lines are painted over the base fill.
        int right = left + this.imageWidth;
        int bottom = top + this.imageHeight;
        guiGraphics.fill(left, top, right, bottom, 0xFFC6C6C6);
        guiGraphics.fill(left, top, right, top + 1, 0xFFFFFFFF);
        guiGraphics.fill(left, top, left + 1, bottom, 0xFFFFFFFF);
        guiGraphics.fill(left, bottom - 1, right, bottom, 0xFF555555);
        guiGraphics.fill(right - 1, top, right, bottom, 0xFF555555);
        this.drawPlayerInventorySlots(guiGraphics, left, top);
        // Both process slots share row top+34. The progress bar sits between them at x 74..106 and
        // y 41..45, roughly centred on the slots' 18-pixel height.
        this.drawProcessSlotFrame(guiGraphics, left + 51, top + 34);
        this.drawProcessSlotFrame(guiGraphics, left + 107, top + 34);
        this.drawCenterProgressBar(guiGraphics, left, top);
    }
    private void drawPlayerInventorySlots(GuiGraphicsExtractor guiGraphics, int left, int top) {
        // Three rows of nine slots on an 18-pixel pitch start at top+84 and end at top+138. The
        // hotbar at top+142 leaves a 4-pixel gap.
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                this.drawSlotFrame(guiGraphics, left + 8 + col * 18, top + 84 + row * 18);
            }
        }

        for (int col = 0; col < 9; col++) {
            this.drawSlotFrame(guiGraphics, left + 8 + col * 18, top + 142);
        }
    }
    /**
     * Dark top and left edges with light bottom and right edges give an inset look, whereas
     * drawProcessSlotFrame uses the dark colour on all four sides.
     */
    private void drawSlotFrame(GuiGraphicsExtractor guiGraphics, int x, int y) {
        guiGraphics.fill(x, y, x + 18, y + 18, 0xFF8B8B8B);
        guiGraphics.fill(x, y, x + 18, y + 1, 0xFF373737);
        guiGraphics.fill(x, y, x + 1, y + 18, 0xFF373737);
        guiGraphics.fill(x, y + 17, x + 18, y + 18, 0xFFFFFFFF);
        guiGraphics.fill(x + 17, y, x + 18, y + 18, 0xFFFFFFFF);
    }
    private void drawProcessSlotFrame(GuiGraphicsExtractor guiGraphics, int x, int y) {
        guiGraphics.fill(x, y, x + 18, y + 18, 0xFF8B8B8B);
        guiGraphics.fill(x, y, x + 18, y + 1, 0xFF373737);
        guiGraphics.fill(x, y, x + 1, y + 18, 0xFF373737);
        guiGraphics.fill(x, y + 17, x + 18, y + 18, 0xFF373737);
        guiGraphics.fill(x + 17, y, x + 18, y + 18, 0xFF373737);
    }
    private void drawCenterProgressBar(GuiGraphicsExtractor guiGraphics, int left, int top) {
        int barX = left + 74;
        int barY = top + 41;
        int barWidth = 32;
        int barHeight = 4;
        guiGraphics.fill(barX, barY, barX + barWidth, barY + barHeight, 0xFF555555);
        guiGraphics.fill(barX, barY, barX + barWidth, barY + 1, 0xFF2E2E2E);
        guiGraphics.fill(barX, barY, barX + 1, barY + barHeight, 0xFF2E2E2E);
        guiGraphics.fill(barX, barY + barHeight - 1, barX + barWidth, barY + barHeight, 0xFFBEBEBE);
        guiGraphics.fill(barX + barWidth - 1, barY, barX + barWidth, barY + barHeight, 0xFFBEBEBE);
        int fillWidth = 12;
        // The fill is a constant 12 pixels drawn inside the bar's 1-pixel border.
        guiGraphics.fill(barX + 1, barY + 1, barX + 1 + fillWidth, barY + barHeight - 1, 0xFF7C7C7C);
    }
    private void drawHeaderTitle(GuiGraphicsExtractor guiGraphics, int left, int top, String title) {
        // Centres the text, for example a 66-pixel-wide title gives x = left + (176 - 66) / 2 =
        // left + 55.
        int x = left + (this.imageWidth - this.font.width(title)) / 2;
        int y = top + 7;
        guiGraphics.text(this.font, title, x, y, 0xFF404040, false);
    }
    private int getTabX() {
        // Can be negative when leftPos is under 20.
        return this.leftPos - TAB_WIDTH;
    }
    private int getTabY() {
        return this.topPos + TAB_Y_OFFSET;
    }
    private int getHelpPanelX() {
        int margin = 4;
        // The preferred spot is left of the tab. Example: with width 427, leftPos is 125 and
        // leftSideX = 125 - 20 - 102 = 3, which is below the 4-pixel margin. The right side is
        // then tried: 125 + 176 + 4 = 305, and 305 + 102 = 407 <= 423, so the right side wins.
        int leftSideX = this.leftPos - TAB_WIDTH - HELP_PANEL_WIDTH;
        if (leftSideX >= margin) {
            return leftSideX;
        }

        int rightSideX = this.leftPos + this.imageWidth + margin;
        if (rightSideX + HELP_PANEL_WIDTH <= this.width - margin) {
            return rightSideX;
        }

        // If neither side fits, leftSideX is clamped into [4, width - 106]. Math.max keeps it at 4
        // even when the screen is narrower than the panel.
        return Math.max(margin, Math.min(leftSideX, this.width - HELP_PANEL_WIDTH - margin));
    }
    private int getHelpPanelY() {
        int margin = 4;
        // Starts 4 pixels below the panel top and moves up so the bottom stays 4 pixels inside the
        // screen, but never above y = 4.
        return Math.max(margin, Math.min(this.topPos + margin, this.height - HELP_PANEL_HEIGHT - margin));
    }
}
