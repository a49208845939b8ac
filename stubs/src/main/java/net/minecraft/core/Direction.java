// Stand-in of Minecraft: the six block faces and their axes.
package net.minecraft.core;

import java.util.List;

import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN(0, -1, 0, Axis.Y),
    UP(0, 1, 0, Axis.Y),
    NORTH(0, 0, -1, Axis.Z),
    SOUTH(0, 0, 1, Axis.Z),
    WEST(-1, 0, 0, Axis.X),
    EAST(1, 0, 0, Axis.X);

    private final int stepX;
    private final int stepY;
    private final int stepZ;
    private final Axis axis;

    Direction(int stepX, int stepY, int stepZ, Axis axis) {
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
        this.axis = axis;
    }

    public int getStepX() {
        return stepX;
    }

    public int getStepY() {
        return stepY;
    }

    public int getStepZ() {
        return stepZ;
    }

    public Axis getAxis() {
        return axis;
    }

    public Direction getOpposite() {
        return switch (this) {
            case DOWN -> UP;
            case UP -> DOWN;
            case NORTH -> SOUTH;
            case SOUTH -> NORTH;
            case WEST -> EAST;
            case EAST -> WEST;
        };
    }

    /** Seen from above: north, east, south, west. */
    public Direction getClockWise() {
        return switch (this) {
            case NORTH -> EAST;
            case EAST -> SOUTH;
            case SOUTH -> WEST;
            case WEST -> NORTH;
            default -> throw new IllegalStateException("No clockwise direction for " + this);
        };
    }

    public Direction getCounterClockWise() {
        return getClockWise().getOpposite();
    }

    /** The horizontal direction a yaw looks toward: 0 is south, 90 west, 180 north, 270 east. */
    public static Direction fromYRot(double yRot) {
        int index = (int) Math.floor(yRot / 90.0D + 0.5D) & 3;
        return Plane.HORIZONTAL.get(index);
    }

    @Override
    public String getSerializedName() {
        return name().toLowerCase();
    }

    public enum Axis implements StringRepresentable {
        X, Y, Z;

        @Override
        public String getSerializedName() {
            return name().toLowerCase();
        }
    }

    /**
     * In the game, Plane is an enum with HORIZONTAL and VERTICAL constants that filter and iterate
     * directions. Here HORIZONTAL is only this fixed list.
     */
    public static final class Plane {
        /** In yaw order: south, west, north, east. */
        public static final List<Direction> HORIZONTAL = List.of(SOUTH, WEST, NORTH, EAST);

        private Plane() {
        }
    }
}
