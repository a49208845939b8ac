// Stand-in of Minecraft: a hoe; used on grass, dirt or a path with air above it tills farmland.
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

public class HoeItem extends Item {
    /**
     * Minecraft also turns coarse and rooted dirt into dirt, with no air check; this stub tills
     * only these three and plays no sound.
     */
    protected static final Map<Block, Block> TILLABLES =
            Map.of(Blocks.GRASS_BLOCK, Blocks.FARMLAND, Blocks.DIRT, Blocks.FARMLAND, Blocks.DIRT_PATH, Blocks.FARMLAND);

    public HoeItem(ToolMaterial material, float attackDamage, float attackSpeed, Properties properties) {
        super(properties.hoe(material, attackDamage, attackSpeed));
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        Block tilled = TILLABLES.get(level.getBlockState(pos).getBlock());
        if (context.getClickedFace() == Direction.DOWN || tilled == null || !level.getBlockState(pos.above()).isAir()) {
            return InteractionResult.PASS;
        }
        level.setBlock(pos, tilled.defaultBlockState(), Block.UPDATE_ALL);
        context.getItemInHand().hurtAndBreak(1, context.getPlayer(), LivingEntity.getSlotForHand(context.getHand()));
        return InteractionResult.SUCCESS;
    }
}
