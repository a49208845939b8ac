// Stand-in of Mojang's math: the axes a pose is rotated about.
package com.mojang.math;

public record Axis(double x, double y, double z) {
    public static final Axis XP = new Axis(1.0D, 0.0D, 0.0D);
    public static final Axis YP = new Axis(0.0D, 1.0D, 0.0D);
    public static final Axis ZP = new Axis(0.0D, 0.0D, 1.0D);
}
