// Stand-in of Minecraft: the attributes that tools and armor modify.
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
    /**
     * 1.0 is the player's base value, but Minecraft's attribute itself defaults to 2.0.
     */
    public static final Attribute ATTACK_DAMAGE = new Attribute("attack_damage", 1.0D);
    public static final Attribute ATTACK_SPEED = new Attribute("attack_speed", 4.0D);
    public static final Attribute ARMOR = new Attribute("armor", 0.0D);
    public static final Attribute ARMOR_TOUGHNESS = new Attribute("armor_toughness", 0.0D);
    public static final Attribute KNOCKBACK_RESISTANCE = new Attribute("knockback_resistance", 0.0D);

    private Attributes() {
    }
}
