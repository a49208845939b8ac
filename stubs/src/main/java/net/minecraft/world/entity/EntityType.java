// Stand-in of Minecraft: a kind of entity with its size.
package net.minecraft.world.entity;

/**
 * Only four types exist in this stub, while Minecraft registers many more.
 */
public record EntityType<T extends Entity>(String id, float width, float height) {
    public static final EntityType<net.minecraft.world.entity.player.Player> PLAYER = new EntityType<>("player", 0.6F, 1.8F);
    public static final EntityType<net.minecraft.world.entity.item.ItemEntity> ITEM = new EntityType<>("item", 0.25F, 0.25F);
    public static final EntityType<ExperienceOrb> EXPERIENCE_ORB = new EntityType<>("experience_orb", 0.5F, 0.5F);
    public static final EntityType<net.minecraft.world.entity.animal.pig.Pig> PIG = new EntityType<>("pig", 0.9F, 0.9F);
}
