/*
 * Registers the mod's crop, bush and kitchen blocks in a deferred block register under
 * "raysdongles", and for each one a matching BlockItem in ModFood's item register. registerBlock
 * chains the two helpers, so both ModFood.FOODS and CROPS must be attached to the mod event bus
 * for the blocks and items to appear. registerModBlocks attaches only CROPS.
 */
package com.ray.raysdongles.core.init;

import com.ray.raysdongles.common.blocks.BlenderBlock;
import com.ray.raysdongles.common.blocks.CuttingBoard;
import com.ray.raysdongles.common.blocks.LemonBush;
import com.ray.raysdongles.common.blocks.OrangeBush;
import com.ray.raysdongles.common.crops.CornCrop;
import com.ray.raysdongles.common.crops.PineappleCrop;
import com.ray.raysdongles.common.crops.StrawberryCrop;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.TallGrassBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCrops {
    public static final DeferredRegister.Blocks CROPS =
            DeferredRegister.createBlocks("raysdongles");


    public static DeferredBlock<Block> BLENDER_BLOCK = registerBlock("blender_block", BlenderBlock::new, BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS));
    public static DeferredBlock<Block> CUTTING_BOARD_BLOCK = registerBlock("cutting_board", CuttingBoard::new, BlockBehaviour.Properties.of().strength(1.0F, 3.0F));
    public static Supplier<Block> CORN_CROP = registerBlock("corn_crop",
            CornCrop::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.BEETROOTS));
    /**
     * Both bushes copy sweet berry bush properties, matching the AGE-based placement done by the
     * bush patch features.
     */
    public static final DeferredBlock<Block> LEMON_BUSH = registerBlock(
            "lemon_bush",
            LemonBush::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.SWEET_BERRY_BUSH));
    public static final DeferredBlock<Block> ORANGE_BUSH = registerBlock(
            "orange_bush",
            OrangeBush::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.SWEET_BERRY_BUSH));
    public static Supplier<Block> STRAWBERRY_CROP = registerBlock("strawberry_crop",
            StrawberryCrop::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.BEETROOTS));
    public static Supplier<Block> PINEAPPLE_CROP = registerBlock("pineapple_crop",
            PineappleCrop::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.BEETROOTS));
    /**
     * A tall-grass block with short grass's properties that entities pass through and that breaks
     * instantly.
     */
    public static Supplier<Block> WILD_CROPS = registerBlock("wild_crops", TallGrassBlock::new, BlockBehaviour.Properties.ofFullCopy(Blocks.SHORT_GRASS).noCollision().instabreak());

    /**
     * Registers the block and then an item with the same name. It returns only the block holder,
     * so the item holder is not kept.
     */
    private static <B extends Block> DeferredBlock<B> registerBlock(String name, Function<BlockBehaviour.Properties, ? extends B> block, BlockBehaviour.Properties properties) {
        DeferredBlock<B> bDeferredBlock = registerBlockWithoutItem(name, block, properties);
        registerBlockItem(name, bDeferredBlock);
        return bDeferredBlock;
    }

    private static <B extends Block> DeferredBlock<B> registerBlockWithoutItem(String name, Function<BlockBehaviour.Properties, ? extends B> block, BlockBehaviour.Properties properties) {
        // The supplier returns the same Properties object captured at the call, so the caller's
        // instance is what the block is built with.
        return CROPS.registerBlock(name, block, () -> properties);
    }

    private static <T extends Block> DeferredItem<Item> registerBlockItem(String name, DeferredBlock<T> block) {
        // block.get() runs inside the item factory, so the block is resolved only when items are
        // constructed. useBlockDescriptionPrefix makes the item take the block's translation key.
        return ModFood.FOODS.registerItem(name, properties ->
                new BlockItem(block.get(), properties.useBlockDescriptionPrefix()));
    }

    public static void registerModBlocks(IEventBus eventBus) {
        CROPS.register(eventBus);
    }
}
