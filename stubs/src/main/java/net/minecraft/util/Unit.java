// Stand-in of Minecraft: the single value of a component that carries no data.
package net.minecraft.util;

public enum Unit {
    INSTANCE
}
