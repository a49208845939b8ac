/*
 * Registers the cutting board and blender menu types in a deferred register under the raysdongles
 * namespace. Each type is built from its menu class's constructor with the default feature flags.
 * The holders resolve only after register attaches the deferred register to the mod event bus.
 */
package com.ray.raysdongles.core.init;

import com.ray.raysdongles.common.menu.BlenderMenu;
import com.ray.raysdongles.common.menu.CuttingBoardMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENU_TYPES = DeferredRegister.create(Registries.MENU, "raysdongles");

    public static final DeferredHolder<MenuType<?>, MenuType<CuttingBoardMenu>> CUTTING_BOARD = MENU_TYPES.register("cutting_board",
            () -> new MenuType<>(CuttingBoardMenu::new, FeatureFlags.DEFAULT_FLAGS));
    
    public static final DeferredHolder<MenuType<?>, MenuType<BlenderMenu>> BLENDER = MENU_TYPES.register("blender",
            () -> new MenuType<>(BlenderMenu::new, FeatureFlags.DEFAULT_FLAGS));

    /**
     * Call this during mod construction so that the registration events reach the deferred
     * register.
     */
    public static void register(IEventBus eventBus) {
        MENU_TYPES.register(eventBus);
    }
}
