// Stand-in of Minecraft: a value with a serialized name, as block state enum values have.
package net.minecraft.util;

public interface StringRepresentable {
    String getSerializedName();
}
