package com.ray.raysdongles.common.tools;

import com.ray.raysdongles.common.helpers.PaxelTagHelper;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The tool component and attribute modifiers are attached to properties before super is called, so
 * the superclass constructor receives them along with the rest of properties.
 */
public class Paxel extends Item {
    private final ToolMaterial material;

    public Paxel(ToolMaterial material, float attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
        super(properties
                .pickaxe(material, attackDamageModifier, attackSpeedModifier)
                .component(DataComponents.TOOL, createPaxelToolProperties(material)));
        this.material = material;
    }

    /**
     * There are four rules: the first is built from material.incorrectBlocksForDrops(), and the
     * three tag rules all use material.speed(). The rules are kept in list order.
     */
    private static Tool createPaxelToolProperties(ToolMaterial material) {
        HolderGetter<Block> blocks = BuiltInRegistries.acquireBootstrapRegistrationLookup(BuiltInRegistries.BLOCK);
        return new Tool(
                List.of(
                        Tool.Rule.deniesDrops(blocks.getOrThrow(material.incorrectBlocksForDrops())),
                        Tool.Rule.minesAndDrops(blocks.getOrThrow(BlockTags.MINEABLE_WITH_PICKAXE), material.speed()),
                        Tool.Rule.minesAndDrops(blocks.getOrThrow(BlockTags.MINEABLE_WITH_AXE), material.speed()),
                        Tool.Rule.minesAndDrops(blocks.getOrThrow(BlockTags.MINEABLE_WITH_SHOVEL), material.speed())
                ),
                1.0F,
                1,
                true
        );
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        // A use on the Direction.DOWN face returns InteractionResult.PASS at once, and none of the
        // delegates below are tried.
        if (context.getClickedFace() == Direction.DOWN) {
            return InteractionResult.PASS;
        }

        Player player = context.getPlayer();
        // A null player counts as not sneaking.
        boolean shiftHeld = player != null && player.isShiftKeyDown();

        // Delegates are tried in the order hoe (only while sneaking), axe, shovel. The first
        // result whose consumesAction is true is returned, so an axe action always wins over a
        // shovel action on the same target.
        if (shiftHeld) {
            InteractionResult hoeResult = ((HoeItem) Items.WOODEN_HOE).useOn(context);
            if (hoeResult.consumesAction()) {
                return hoeResult;
            }
        }

        InteractionResult axeResult = ((AxeItem) Items.WOODEN_AXE).useOn(context);
        if (axeResult.consumesAction()) {
            return axeResult;
        }

        InteractionResult shovelResult = ((ShovelItem) Items.WOODEN_SHOVEL).useOn(context);
        if (shovelResult.consumesAction()) {
            return shovelResult;
        }

        return InteractionResult.PASS;
    }

    @Override
    public float getDestroySpeed(ItemStack stack, BlockState state) {
        // States in PAXEL_MINEABLE use material.speed(). Every other state gets 1.0f.
        return state.is(PaxelTagHelper.PAXEL_MINEABLE)
                ? material.speed()
                : 1.0f;
    }
}
