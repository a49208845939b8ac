/*
 * Draws a backpack-contents tooltip on the client from the item list and hidden-stack count
 * carried by BackpackContentsTooltip. Items are laid out row by row in a grid of up to three
 * columns, each cell showing the icon with its count to the right. A grey "+N more" line is added
 * below the grid when stacks were left out. registerClientTooltipComponents maps the data class to
 * this renderer, and getWidth and getHeight report the same grid geometry that extractImage draws.
 */
package com.ray.raysdongles.client.tooltip;

import com.ray.raysdongles.common.tooltip.BackpackContentsTooltip;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.event.RegisterClientTooltipComponentFactoriesEvent;

public class ClientBackpackContentsTooltip implements ClientTooltipComponent {
    private static final int COLUMNS = 3;
    private static final int CELL_WIDTH = 44;
    private static final int ROW_HEIGHT = 18;
    private static final int ICON_SIZE = 16;
    /**
     * The count starts 19 px into the cell, 3 px past the 16 px icon, and 5 px down.
     */
    private static final int TEXT_X_OFFSET = CELL_WIDTH - 25;
    private static final int TEXT_Y_OFFSET = ROW_HEIGHT - ICON_SIZE + 3;
    private static final int MORE_TEXT_COLOR = 0xFFAAAAAA;
    private static final int COUNT_TEXT_COLOR = 0xFFFFFFFF;

    private final List<ItemStack> items;
    private final int hiddenStacks;

    public ClientBackpackContentsTooltip(BackpackContentsTooltip tooltip) {
        this.items = tooltip.items();
        this.hiddenStacks = tooltip.hiddenStacks();
    }

    public static void registerClientTooltipComponents(RegisterClientTooltipComponentFactoriesEvent event) {
        event.register(BackpackContentsTooltip.class, ClientBackpackContentsTooltip::new);
    }

    @Override
    public int getHeight(Font font) {
        // Rows are the ceiling of items / 3. For example, 7 items give 3 rows, so 54 px, plus 10
        // for the "more" line when it is shown.
        int rows = Math.ceilDiv(this.items.size(), COLUMNS);
        return rows * ROW_HEIGHT + (this.hiddenStacks > 0 ? 10 : 0);
    }

    @Override
    public int getWidth(Font font) {
        // At least one column's width is reported even for an empty list, which still reports zero
        // grid height.
        int columns = Math.min(COLUMNS, Math.max(1, this.items.size()));
        int width = columns * CELL_WIDTH;
        if (this.hiddenStacks > 0) {
            // The "more" line can be wider than a narrow grid, so it widens the tooltip.
            width = Math.max(width, font.width(moreText()));
        }
        return width;
    }

    @Override
    public boolean showTooltipWithItemInHand() {
        return true;
    }

    @Override
    public void extractImage(Font font, int x, int y, int width, int height, GuiGraphicsExtractor guiGraphics) {
        for (int index = 0; index < this.items.size(); index++) {
            ItemStack item = this.items.get(index);
            // Layout is row-major: index 4 lands in column 1 of row 1.
            int cellX = x + (index % COLUMNS) * CELL_WIDTH;
            int cellY = y + (index / COLUMNS) * ROW_HEIGHT;
            guiGraphics.item(item, cellX, cellY, index);
            guiGraphics.text(font, String.valueOf(item.getCount()), cellX + TEXT_X_OFFSET, cellY + TEXT_Y_OFFSET, COUNT_TEXT_COLOR, true);
        }

        if (this.hiddenStacks > 0) {
            // The line starts below the last row, using the same row count as getHeight.
            int textY = y + Math.ceilDiv(this.items.size(), COLUMNS) * ROW_HEIGHT;
            guiGraphics.text(font, moreText(), x, textY, MORE_TEXT_COLOR, true);
        }
    }

    private String moreText() {
        return "+" + this.hiddenStacks + " more";
    }
}
