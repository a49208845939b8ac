/*
 * Renders a backpack's item stacks as a tooltip grid of at most four columns, each 48x18 cell
 * holding an icon and an "x<count>" label. getWidth and getHeight report that grid's size so the
 * tooltip frame matches what extractImage draws.
 */
package com.ray.raysdongles.client.screen.tooltip;

import com.ray.raysdongles.common.items.BackpackTooltipComponent;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.item.ItemStack;

public class ClientBackpackTooltip implements ClientTooltipComponent {
    private static final int COLUMNS = 4;
    private static final int CELL_WIDTH = 48;
    private static final int CELL_HEIGHT = 18;
    private static final int ICON_SIZE = 16;
    private static final int TEXT_COLOR = 0xFFE0E0E0;
    private final List<ItemStack> items;

    public ClientBackpackTooltip(BackpackTooltipComponent component) {
        // Holds the list returned by the component.
        this.items = component.items();
    }

    @Override
    public int getHeight(Font font) {
        return rows() * CELL_HEIGHT;
    }

    @Override
    public int getWidth(Font font) {
        // Fewer than four items shrink the width, and an empty list yields 0 by 0.
        int columns = Math.min(COLUMNS, items.size());
        return columns * CELL_WIDTH;
    }

    @Override
    public void extractImage(Font font, int x, int y, int width, int height, GuiGraphicsExtractor guiGraphics) {
        for (int index = 0; index < items.size(); index++) {
            ItemStack stack = items.get(index);
            // Example: index 5 goes to column 1 and row 1, at (x+48, y+18).
            int cellX = x + (index % COLUMNS) * CELL_WIDTH;
            int cellY = y + (index / COLUMNS) * CELL_HEIGHT;
            guiGraphics.item(stack, cellX, cellY);
            guiGraphics.text(font, "x" + stack.getCount(), cellX + ICON_SIZE + 3, cellY + 5, TEXT_COLOR, true);
        }
    }

    private int rows() {
        // Example: 5 items gives ceil(1.25) = 2 rows, so getHeight returns 36.
        return (int) Math.ceil(items.size() / (double) COLUMNS);
    }
}
