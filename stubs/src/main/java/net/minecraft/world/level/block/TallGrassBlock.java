// Stand-in of Minecraft: short grass and similar plants.
package net.minecraft.world.level.block;

public class TallGrassBlock extends VegetationBlock {
    public TallGrassBlock(Properties properties) {
        super(properties);
    }
}
