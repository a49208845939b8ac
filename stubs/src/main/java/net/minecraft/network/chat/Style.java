// Stand-in of Minecraft: the colour, formats and events of a piece of text.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(Integer color, boolean bold, boolean italic, boolean underlined, ClickEvent clickEvent, HoverEvent hoverEvent) {
    public static final Style EMPTY = new Style(null, false, false, false, null, null);

    public Style withColor(ChatFormatting formatting) {
        return withColor(formatting.getColor());
    }

    public Style withColor(Integer rgb) {
        return new Style(rgb, bold, italic, underlined, clickEvent, hoverEvent);
    }

    public Style withBold(boolean value) {
        return new Style(color, value, italic, underlined, clickEvent, hoverEvent);
    }

    public Style withItalic(boolean value) {
        return new Style(color, bold, value, underlined, clickEvent, hoverEvent);
    }

    public Style withUnderlined(boolean value) {
        return new Style(color, bold, italic, value, clickEvent, hoverEvent);
    }

    public Style withClickEvent(ClickEvent event) {
        return new Style(color, bold, italic, underlined, event, hoverEvent);
    }

    public Style withHoverEvent(HoverEvent event) {
        return new Style(color, bold, italic, underlined, clickEvent, event);
    }

    public Style applyFormat(ChatFormatting formatting) {
        return switch (formatting) {
            case BOLD -> withBold(true);
            case ITALIC -> withItalic(true);
            case UNDERLINE -> withUnderlined(true);
            case RESET -> EMPTY;
            default -> withColor(formatting);
        };
    }
}
