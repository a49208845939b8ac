// Stand-in of Minecraft: a dropped item stack that falls, slides and is picked up by players.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ItemEntity extends Entity {
    private ItemStack item;
    private int pickupDelay;
    private int age;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(EntityType.ITEM, level);
        setPos(x, y, z);
        this.item = item;
    }

    public ItemStack getItem() {
        return item;
    }

    public void setItem(ItemStack item) {
        this.item = item;
    }

    public void setDefaultPickUpDelay() {
        this.pickupDelay = 10;
    }

    public void setPickUpDelay(int ticks) {
        this.pickupDelay = ticks;
    }

    public boolean hasPickUpDelay() {
        return pickupDelay > 0;
    }

    @Override
    public void tick() {
        // Unlike Minecraft, items here never merge with nearby matching items or float in water.
        // Collisions test single points against sturdy top faces rather than the item's box.
        super.tick();
        if (pickupDelay > 0) {
            pickupDelay--;
        }
        if (++age >= 6000 || item.isEmpty()) {
            discard();
            return;
        }
        Vec3 motion = getDeltaMovement();
        boolean onGround = solidAt(getX(), getY() - 0.01D, getZ());
        if (!onGround) {
            motion = motion.add(0.0D, -0.04D, 0.0D);
        }
        double x = getX() + motion.x();
        double y = getY() + motion.y();
        double z = getZ() + motion.z();
        if (solidAt(x, getY(), getZ())) {
            x = getX();
            motion = new Vec3(0.0D, motion.y(), motion.z());
        }
        if (solidAt(x, y, getZ())) {
            y = motion.y() < 0.0D ? Math.floor(y) + 1.0D : getY();
            motion = new Vec3(motion.x(), 0.0D, motion.z());
        }
        if (solidAt(x, y, z)) {
            z = getZ();
            motion = new Vec3(motion.x(), motion.y(), 0.0D);
        }
        setPos(x, y, z);
        double friction = onGround ? 0.6D * 0.98D : 0.98D;
        setDeltaMovement(motion.x() * friction, motion.y() * 0.98D, motion.z() * friction);
    }

    private boolean solidAt(double x, double y, double z) {
        BlockPos pos = BlockPos.containing(x, y, z);
        return level().getBlockState(pos).isFaceSturdy(level(), pos, Direction.UP);
    }

    /** A player touching the item takes as much as fits once the pickup delay is over. */
    public void playerTouch(Player player) {
        if (level().isClientSide() || pickupDelay > 0 || isRemoved()) {
            return;
        }
        player.getInventory().add(item);
        if (item.isEmpty()) {
            discard();
        }
    }
}
