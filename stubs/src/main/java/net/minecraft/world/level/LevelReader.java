// Stand-in of Minecraft: read access to blocks and light.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface LevelReader extends BlockGetter {
    /** Sky light only: full daylight where nothing stands above the position, dark under cover. */
    int getRawBrightness(BlockPos pos, int skyDarkening);

    default int getMaxLocalRawBrightness(BlockPos pos) {
        return getRawBrightness(pos, 0);
    }
}
