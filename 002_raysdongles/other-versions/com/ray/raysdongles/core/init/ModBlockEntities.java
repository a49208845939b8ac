/*
 * Declares the mod's block entity types in a deferred register under the "raysdongles" namespace,
 * with each type bound to exactly one block from ModBlocks. The holders resolve only after
 * register has attached the register to the mod event bus and registration has run. Capability
 * code then reads them through get().
 */
package com.ray.raysdongles.core.init;

import com.ray.raysdongles.common.blockentities.CoalGeneratorBlockEntity;
import com.ray.raysdongles.common.blockentities.PoweredFurnaceBlockEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "raysdongles");

    /**
     * The supplier reads ModBlocks.COAL_GENERATOR lazily, so the block lookup happens during
     * registration rather than when this class loads.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<CoalGeneratorBlockEntity>> COAL_GENERATOR =
            BLOCK_ENTITY_TYPES.register("coal_generator",
                    () -> new BlockEntityType<>(CoalGeneratorBlockEntity::new, false, new Block[]{ModBlocks.COAL_GENERATOR.get()}));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<PoweredFurnaceBlockEntity>> POWERED_FURNACE =
            BLOCK_ENTITY_TYPES.register("powered_furnace",
                    () -> new BlockEntityType<>(PoweredFurnaceBlockEntity::new, false, new Block[]{ModBlocks.POWERED_FURNACE.get()}));

    public static void register(IEventBus eventBus) {
        BLOCK_ENTITY_TYPES.register(eventBus);
    }
}
