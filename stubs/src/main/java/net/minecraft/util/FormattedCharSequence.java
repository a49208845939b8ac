// Stand-in of Minecraft: a run of text ready to draw, such as one wrapped line.
package net.minecraft.util;

public record FormattedCharSequence(String text) {
}
