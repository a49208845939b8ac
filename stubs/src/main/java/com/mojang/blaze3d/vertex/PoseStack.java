// Stand-in of Mojang's blaze3d: a stack of affine transforms (3x3 linear part and a translation).
package com.mojang.blaze3d.vertex;

import com.mojang.math.Axis;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.world.phys.Vec3;

public class PoseStack {
    private final Deque<double[]> stack = new ArrayDeque<>();

    public PoseStack() {
        stack.push(new double[] {1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0});
    }

    public void pushPose() {
        stack.push(stack.peek().clone());
    }

    public void popPose() {
        stack.pop();
    }

    /** Moves the origin by the offset, in the current pose's axes. */
    public void translate(double x, double y, double z) {
        double[] m = stack.peek();
        for (int row = 0; row < 3; row++) {
            m[9 + row] += m[row * 3] * x + m[row * 3 + 1] * y + m[row * 3 + 2] * z;
        }
    }

    /** Turns the current axes about the given one (Rodrigues' rotation). */
    public void rotateDegrees(Axis axis, float degrees) {
        double a = Math.toRadians(degrees);
        double c = Math.cos(a);
        double s = Math.sin(a);
        double x = axis.x();
        double y = axis.y();
        double z = axis.z();
        double[] r = {
            c + x * x * (1 - c), x * y * (1 - c) - z * s, x * z * (1 - c) + y * s,
            y * x * (1 - c) + z * s, c + y * y * (1 - c), y * z * (1 - c) - x * s,
            z * x * (1 - c) - y * s, z * y * (1 - c) + x * s, c + z * z * (1 - c)};
        double[] m = stack.peek();
        double[] linear = new double[9];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                linear[row * 3 + col] = m[row * 3] * r[col] + m[row * 3 + 1] * r[3 + col] + m[row * 3 + 2] * r[6 + col];
            }
        }
        System.arraycopy(linear, 0, m, 0, 9);
    }

    /** Where a point given in the current pose lands. */
    public Vec3 transform(double x, double y, double z) {
        double[] m = stack.peek();
        return new Vec3(m[0] * x + m[1] * y + m[2] * z + m[9], m[3] * x + m[4] * y + m[5] * z + m[10], m[6] * x + m[7] * y + m[8] * z + m[11]);
    }
}
