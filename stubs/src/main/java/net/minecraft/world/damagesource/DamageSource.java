// Stand-in of Minecraft: what hurt an entity.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

/**
 * Holds a message id, not Minecraft's damage type.
 */
public record DamageSource(String msgId, Entity attacker) {
    public static DamageSource generic() {
        return new DamageSource("generic", null);
    }

    public static DamageSource playerAttack(Entity player) {
        return new DamageSource("player", player);
    }

    public Entity getEntity() {
        return attacker;
    }
}
