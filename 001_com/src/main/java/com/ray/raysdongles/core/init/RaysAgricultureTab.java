/*
 * Defines one creative-mode tab whose icon is the holy bread item. Its contents are every entry of
 * the food deferred register, in that register's order. The builder lambdas run only when the game
 * builds the tab's contents, so by then the food holders are already bound.
 */
package com.ray.raysdongles.core.init;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class RaysAgricultureTab {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TAB = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "raysdongles");

    public static final Supplier<CreativeModeTab> RAYSDONGLES_TAB = CREATIVE_MODE_TAB.register("raysdongles_tab", 
            () -> CreativeModeTab.builder()
                    .icon(() -> new ItemStack(ModFood.HOLY_BREAD.get()))
                    .title(Component.translatable("Ray's Dongles Food & Crops"))
                    .displayItems((parameters, output) -> {
                        // Add all food items
                        ModFood.FOODS.getEntries().stream()
                                .map(DeferredHolder::get)
                                .forEach(output::accept);
                        
                        // Resolves the block holders without adding them to the tab
                        ModCrops.BLENDER_BLOCK.get();
                        ModCrops.CUTTING_BOARD_BLOCK.get();
                    })
                    .build());

    /**
     * Call this once with the mod event bus, or the tab never registers and its display lambda
     * never runs.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TAB.register(eventBus);
    }
}
