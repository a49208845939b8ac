/*
 * Registers the mod's crop, bush and kitchen blocks in one deferred block register and gives each
 * of them a block item. Every public field runs registerBlock during static initialisation, which
 * adds the block to CROPS and then adds an item that places it to ModFood.FOODS. registerModBlocks
 * later attaches CROPS to the event bus; the item register is separate and is not attached here.
 */
package com.ray.raysdongles.core.init;

import com.ray.raysdongles.common.blocks.BlenderBlock;
import com.ray.raysdongles.common.blocks.CuttingBoard;
import com.ray.raysdongles.common.blocks.LemonBush;
import com.ray.raysdongles.common.blocks.OrangeBush;
import com.ray.raysdongles.common.crops.CornCrop;
import com.ray.raysdongles.common.crops.PineappleCrop;
import com.ray.raysdongles.common.crops.StrawberryCrop;
import com.ray.raysdongles.compat.neoforged.bus.api.IEventBus;
import com.ray.raysdongles.compat.neoforged.neoforge.registries.DeferredBlock;
import com.ray.raysdongles.compat.neoforged.neoforge.registries.DeferredItem;
import com.ray.raysdongles.compat.neoforged.neoforge.registries.DeferredRegister;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.class_1747;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2526;
import net.minecraft.class_4970;

public class ModCrops {
    /**
     * Must stay the first field: the fields below call registerBlock while the class initialises,
     * in declaration order, and would hit a null CROPS if it were declared after them.
     */
    public static final DeferredRegister.Blocks CROPS = DeferredRegister.createBlocks("rays-dongles");
    public static DeferredBlock BLENDER_BLOCK = registerBlock(
            "blender_block",
            BlenderBlock::new,
            class_4970.class_2251.method_9630(class_2246.field_10033));
    public static DeferredBlock CUTTING_BOARD_BLOCK = registerBlock(
            "cutting_board",
            CuttingBoard::new,
            class_4970.class_2251.method_9637().method_9629(1.0f, 3.0f));
    public static Supplier<class_2248> CORN_CROP = registerBlock(
            "corn_crop",
            CornCrop::new,
            class_4970.class_2251.method_9630(class_2246.field_10341));
    public static final DeferredBlock<class_2248> LEMON_BUSH = registerBlock(
            "lemon_bush",
            LemonBush::new,
            class_4970.class_2251.method_9630(class_2246.field_16999));
    public static final DeferredBlock<class_2248> ORANGE_BUSH = registerBlock(
            "orange_bush",
            OrangeBush::new,
            class_4970.class_2251.method_9630(class_2246.field_16999));
    public static Supplier<class_2248> PINEAPPLE_CROP = registerBlock(
            "pineapple_crop",
            PineappleCrop::new,
            class_4970.class_2251.method_9630(class_2246.field_10341));
    public static Supplier<class_2248> STRAWBERRY_CROP = registerBlock(
            "strawberry_crop",
            StrawberryCrop::new,
            class_4970.class_2251.method_9630(class_2246.field_10341));
    public static Supplier<class_2248> WILD_CROPS = registerBlock(
            "wild_crops",
            class_2526::new,
            class_4970.class_2251.method_9630(class_2246.field_10479).method_9634().method_9618());

    /**
     * Registers the block and then its item under the same name, and returns the block handle so
     * callers can store it.
     */
    private static <B extends class_2248> DeferredBlock<B> registerBlock(
            String name,
            Function<class_4970.class_2251, ? extends B> block,
            class_4970.class_2251 properties
    ) {
        DeferredBlock<B> registered = registerBlockWithoutItem(name, block, properties);
        registerBlockItem(name, registered);

        return registered;
    }

    private static <B extends class_2248> DeferredBlock<B> registerBlockWithoutItem(
            String name,
            Function<class_4970.class_2251, ? extends B> block,
            class_4970.class_2251 properties
    ) {
        // The supplier returns the same properties object captured here on every call.
        return CROPS.registerBlock(name, block, () -> properties);
    }

    /**
     * Delegates unchanged, so it also registers a block without an item.
     */
    private static <B extends class_2248> DeferredBlock<B> registerBlockWithoutItemWithEmpty(
            String name,
            Function<class_4970.class_2251, ? extends B> block,
            class_4970.class_2251 properties
    ) {
        return registerBlockWithoutItem(name, block, properties);
    }

    private static <T extends class_2248> DeferredItem<class_1747> registerBlockItem(
            String name,
            DeferredBlock<T> block
    ) {
        // block.get() is called inside the factory, so the block is only looked up when the item
        // itself is created, not while these static fields are being set up.
        return ModFood.FOODS.registerItem(
                name,
                (properties) -> new class_1747(block.get(), properties)
        );
    }

    /**
     * Attaches only the block register; the block items belong to ModFood.FOODS.
     */
    public static void registerModBlocks(IEventBus eventBus) {
        CROPS.register(eventBus);
    }
}
