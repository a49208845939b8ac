// Stand-in of Minecraft: a piece of text: literal, a translation key, or a key binding name, with children.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    static MutableComponent literal(String text) {
        return new MutableComponent(MutableComponent.Kind.LITERAL, text, new Object[0]);
    }

    /** The stand-in has no language files, so a translation shows as its key, as the game does for a missing entry. */
    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(MutableComponent.Kind.TRANSLATABLE, key, args);
    }

    static MutableComponent keybind(String name) {
        return new MutableComponent(MutableComponent.Kind.KEYBIND, name, new Object[0]);
    }

    static MutableComponent empty() {
        return literal("");
    }

    /** The plain text of this component and its children. */
    String getString();

    Style getStyle();

    List<Component> getSiblings();

    MutableComponent copy();
}
