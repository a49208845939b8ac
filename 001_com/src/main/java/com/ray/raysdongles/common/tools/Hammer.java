package com.ray.raysdongles.common.tools;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.phys.Vec3;

/**
 * A pickaxe whose breaks spread to the blocks around the mined one (HammerHelper does the
 * breaking).
 */
public class Hammer extends Item {
    public Hammer(ToolMaterial material, float attackDamage, float attackSpeed, Item.Properties properties) {
        super(properties.pickaxe(material, attackDamage, attackSpeed));
    }

    /**
     * The square of (2 * range + 1) by (2 * range + 1) blocks around origin, origin included, in
     * the plane the player looks into: flat when looking mostly up or down, otherwise upright and
     * across the horizontal axis the player faces. The view is used rather than the hit face, so
     * the answer is the same after the centre block is gone.
     */
    public static List<BlockPos> getBlocksToBeDestroyed(int range, BlockPos origin, Player player) {
        Vec3 look = player.getLookAngle();
        double x = Math.abs(look.x);
        double y = Math.abs(look.y);
        double z = Math.abs(look.z);
        List<BlockPos> positions = new ArrayList<>();
        for (int a = -range; a <= range; a++) {
            for (int b = -range; b <= range; b++) {
                if (y >= x && y >= z) {
                    positions.add(origin.offset(a, 0, b));
                } else if (z >= x) {
                    positions.add(origin.offset(a, b, 0));
                } else {
                    positions.add(origin.offset(0, a, b));
                }
            }
        }
        return positions;
    }
}
