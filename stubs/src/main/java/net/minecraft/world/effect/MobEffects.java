// Stand-in of Minecraft: the vanilla status effects.
package net.minecraft.world.effect;

/**
 * Each effect is a bare MobEffect here; Minecraft's MobEffects fields are registered
 * Holder<MobEffect> references.
 */
public final class MobEffects {
    public static final MobEffect SPEED = new MobEffect("speed");
    public static final MobEffect SLOWNESS = new MobEffect("slowness");
    public static final MobEffect STRENGTH = new MobEffect("strength");
    public static final MobEffect INSTANT_HEALTH = new MobEffect("instant_health");
    public static final MobEffect REGENERATION = new MobEffect("regeneration");
    public static final MobEffect RESISTANCE = new MobEffect("resistance");
    public static final MobEffect FIRE_RESISTANCE = new MobEffect("fire_resistance");
    public static final MobEffect WATER_BREATHING = new MobEffect("water_breathing");
    public static final MobEffect NIGHT_VISION = new MobEffect("night_vision");
    public static final MobEffect POISON = new MobEffect("poison");
    public static final MobEffect WITHER = new MobEffect("wither");
    public static final MobEffect ABSORPTION = new MobEffect("absorption");

    private MobEffects() {
    }
}
