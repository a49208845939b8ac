// Stand-in of Minecraft: a shovel; used on grass or dirt with air above it makes a path.
package net.minecraft.world.item;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class ShovelItem extends Item {
    /**
     * Only grass and dirt flatten here; Minecraft also flattens podzol, coarse dirt, mycelium and
     * rooted dirt.
     */
    protected static final Map<Block, Block> FLATTENABLES = Map.of(Blocks.GRASS_BLOCK, Blocks.DIRT_PATH, Blocks.DIRT, Blocks.DIRT_PATH);

    public ShovelItem(ToolMaterial material, float attackDamage, float attackSpeed, Properties properties) {
        super(properties.shovel(material, attackDamage, attackSpeed));
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        Block path = FLATTENABLES.get(level.getBlockState(pos).getBlock());
        if (context.getClickedFace() == Direction.DOWN || path == null || !level.getBlockState(pos.above()).isAir()) {
            return InteractionResult.PASS;
        }
        level.setBlock(pos, path.defaultBlockState(), Block.UPDATE_ALL);
        context.getItemInHand().hurtAndBreak(1, context.getPlayer(), LivingEntity.getSlotForHand(context.getHand()));
        return InteractionResult.SUCCESS;
    }
}
