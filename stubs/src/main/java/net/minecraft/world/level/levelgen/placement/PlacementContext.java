// Stand-in of Minecraft: the level a feature is being placed in.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public record PlacementContext(Level level) {
    /** The first air block above the highest non-air block of the column, or the bottom of the world. */
    public int getHeight(int x, int z) {
        for (int y = level.getMaxY(); y >= level.getMinY(); y--) {
            if (!level.getBlockState(new BlockPos(x, y, z)).isAir()) {
                return y + 1;
            }
        }
        return level.getMinY();
    }
}
