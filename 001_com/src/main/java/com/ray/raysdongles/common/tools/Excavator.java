package com.ray.raysdongles.common.tools;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;

/**
 * A shovel whose breaks spread to the blocks around the mined one (ExcavatorHelper does the
 * breaking).
 */
public class Excavator extends Item {
    public Excavator(ToolMaterial material, float attackDamage, float attackSpeed, Item.Properties properties) {
        super(properties.shovel(material, attackDamage, attackSpeed));
    }

    /**
     * The same square as the hammer's.
     */
    public static List<BlockPos> getBlocksToBeDestroyed(int range, BlockPos origin, Player player) {
        return Hammer.getBlocksToBeDestroyed(range, origin, player);
    }
}
