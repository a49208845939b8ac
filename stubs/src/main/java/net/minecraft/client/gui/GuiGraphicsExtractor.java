// Stand-in of Minecraft: GUI drawing; it makes no pixels but records each rectangle, text and item, in order.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

public class GuiGraphicsExtractor {
    private final List<Drawn> drawn = new ArrayList<>();
    private int offsetX;
    private int offsetY;

    public void fill(int x1, int y1, int x2, int y2, int color) {
        drawn.add(new Fill(x1 + offsetX, y1 + offsetY, x2 + offsetX, y2 + offsetY, color));
    }

    /** Text whose colour has alpha 0 is not drawn, as in the game. */
    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        if (color >>> 24 != 0) {
            drawn.add(new Text(text, x + offsetX, y + offsetY, color));
        }
    }

    public void text(Font font, Component text, int x, int y, int color, boolean shadow) {
        text(font, text.getString(), x, y, color, shadow);
    }

    public void text(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
        text(font, text.text(), x, y, color, shadow);
    }

    /** Text centred on x, with a shadow. */
    public void centeredText(Font font, Component text, int x, int y, int color) {
        String string = text.getString();
        text(font, string, x - font.width(string) / 2, y, color, true);
    }

    /** An item's icon; an empty stack draws nothing. */
    public void item(ItemStack stack, int x, int y) {
        if (!stack.isEmpty()) {
            drawn.add(new Item(stack.copy(), x + offsetX, y + offsetY));
        }
    }

    /** Moves what is drawn next by the offset, as screens do for coordinates inside their panel. */
    public void translate(int dx, int dy) {
        offsetX += dx;
        offsetY += dy;
    }

    /** Everything drawn so far, in drawing order. */
    public List<Drawn> drawn() {
        return List.copyOf(drawn);
    }

    /** The texts drawn so far, in drawing order. */
    public List<String> texts() {
        return drawn.stream().filter(Text.class::isInstance).map(d -> ((Text) d).text()).toList();
    }

    /** The item stacks drawn so far, in drawing order. */
    public List<ItemStack> items() {
        return drawn.stream().filter(Item.class::isInstance).map(d -> ((Item) d).stack()).toList();
    }

    public sealed interface Drawn permits Fill, Text, Item {
    }

    public record Fill(int x1, int y1, int x2, int y2, int color) implements Drawn {
    }

    public record Text(String text, int x, int y, int color) implements Drawn {
    }

    public record Item(ItemStack stack, int x, int y) implements Drawn {
    }
}
