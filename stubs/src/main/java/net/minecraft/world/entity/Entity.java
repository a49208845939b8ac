// Stand-in of Minecraft: anything that moves in a level.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private Level level;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private UUID uuid = UUID.randomUUID();
    private final Set<String> tags = new HashSet<>();
    private boolean removed;
    private boolean shiftKeyDown;
    private float yRot;
    private float xRot;
    public int tickCount;
    /** Asks the server to send the current motion to clients; the stand-in keeps one world, so it is only a flag. */
    public boolean hurtMarked;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() {
        return type;
    }

    public Level level() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    /**
     * Only counts ticks; Minecraft's tick also runs the base entity update for fire, fluids and
     * portals.
     */
    public void tick() {
        tickCount++;
    }

    public Vec3 position() {
        return position;
    }

    public double getX() {
        return position.x();
    }

    public double getY() {
        return position.y();
    }

    public double getZ() {
        return position.z();
    }

    public void setPos(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
    }

    public void setPos(Vec3 position) {
        setPos(position.x(), position.y(), position.z());
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public void setDeltaMovement(double x, double y, double z) {
        setDeltaMovement(new Vec3(x, y, z));
    }

    public AABB getBoundingBox() {
        double half = type.width() / 2.0D;
        return new AABB(getX() - half, getY(), getZ() - half, getX() + half, getY() + type.height(), getZ() + half);
    }

    public double distanceToSqr(Entity other) {
        return position.distanceToSqr(other.position);
    }

    public double distanceToSqr(Vec3 point) {
        return position.distanceToSqr(point);
    }

    public boolean isAlive() {
        return !removed;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void discard() {
        removed = true;
    }

    public UUID getUUID() {
        return uuid;
    }

    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    /**
     * No limit here; Minecraft's addTag refuses a new tag once the entity holds 1024.
     */
    public boolean addTag(String tag) {
        return tags.add(tag);
    }

    public Set<String> getTags() {
        return tags;
    }

    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public boolean isSecondaryUseActive() {
        return isShiftKeyDown();
    }

    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    /** The horizontal direction the entity faces. */
    public Direction getDirection() {
        return Direction.fromYRot(yRot);
    }

    public float getEyeHeight() {
        // Always 0.85 of the type's height; in Minecraft a type or pose may set its own eye
        // height.
        return type.height() * 0.85F;
    }

    public Vec3 getEyePosition() {
        return position.add(0.0D, getEyeHeight(), 0.0D);
    }

    /** Yaw 0 looks south (+z), 90 west; pitch 90 looks straight down. */
    public Vec3 getLookAngle() {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(yRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    /** The first block the eye ray reaches within the distance, or a miss. */
    public HitResult pick(double distance, float partialTick, boolean hitFluids) {
        // partialTick and hitFluids are ignored: the ray starts at the current eye and stops at
        // any non-air block, fluids included, unlike Minecraft.
        Vec3 from = getEyePosition();
        return clip(level, from, from.add(getLookAngle().scale(distance)));
    }

    /** Nothing in the stand-in walks by itself, so there is no movement to slow. */
    public void makeStuckInBlock(BlockState state, Vec3 speedMultiplier) {
    }

    /** Walks the block grid cell by cell along the ray and stops at the first non-air block. */
    public static BlockHitResult clip(Level level, Vec3 from, Vec3 to) {
        // Unlike Minecraft's clip, the starting cell is never tested and every non-air block
        // counts as a full cube, so a hit lies on a grid face, not the block's shape.
        Vec3 d = to.subtract(from);
        int x = (int) Math.floor(from.x());
        int y = (int) Math.floor(from.y());
        int z = (int) Math.floor(from.z());
        int stepX = (int) Math.signum(d.x());
        int stepY = (int) Math.signum(d.y());
        int stepZ = (int) Math.signum(d.z());
        double tDeltaX = stepX == 0 ? Double.MAX_VALUE : 1.0D / Math.abs(d.x());
        double tDeltaY = stepY == 0 ? Double.MAX_VALUE : 1.0D / Math.abs(d.y());
        double tDeltaZ = stepZ == 0 ? Double.MAX_VALUE : 1.0D / Math.abs(d.z());
        double tMaxX = stepX == 0 ? Double.MAX_VALUE : (stepX > 0 ? x + 1 - from.x() : from.x() - x) * tDeltaX;
        double tMaxY = stepY == 0 ? Double.MAX_VALUE : (stepY > 0 ? y + 1 - from.y() : from.y() - y) * tDeltaY;
        double tMaxZ = stepZ == 0 ? Double.MAX_VALUE : (stepZ > 0 ? z + 1 - from.z() : from.z() - z) * tDeltaZ;
        while (true) {
            double t;
            Direction face;
            if (tMaxX <= tMaxY && tMaxX <= tMaxZ) {
                t = tMaxX;
                x += stepX;
                tMaxX += tDeltaX;
                face = stepX > 0 ? Direction.WEST : Direction.EAST;
            } else if (tMaxY <= tMaxZ) {
                t = tMaxY;
                y += stepY;
                tMaxY += tDeltaY;
                face = stepY > 0 ? Direction.DOWN : Direction.UP;
            } else {
                t = tMaxZ;
                z += stepZ;
                tMaxZ += tDeltaZ;
                face = stepZ > 0 ? Direction.NORTH : Direction.SOUTH;
            }
            if (t > 1.0D) {
                return BlockHitResult.miss(to, face, BlockPos.containing(to.x(), to.y(), to.z()));
            }
            BlockPos pos = new BlockPos(x, y, z);
            if (!level.getBlockState(pos).isAir()) {
                return new BlockHitResult(from.add(d.scale(t)), face, pos, false);
            }
        }
    }
}
