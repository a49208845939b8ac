// Stand-in of Minecraft: what hovering over a piece of chat shows.
package net.minecraft.network.chat;

public interface HoverEvent {
    record ShowText(Component value) implements HoverEvent {
    }
}
