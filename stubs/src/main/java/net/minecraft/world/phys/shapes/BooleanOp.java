// Stand-in of Minecraft: how two shapes are combined.
package net.minecraft.world.phys.shapes;

public interface BooleanOp {
    BooleanOp OR = (a, b) -> a || b;
    BooleanOp AND = (a, b) -> a && b;

    boolean apply(boolean a, boolean b);
}
