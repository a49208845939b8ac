// Stand-in of Minecraft: the experimental features a thing needs; the stand-in enables all.
package net.minecraft.world.flag;

public record FeatureFlagSet(long mask) {
}
