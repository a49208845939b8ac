/*
 * Declares two class_3917 entries, "cutting_board" for CuttingBoardMenu and "blender" for
 * BlenderMenu, in one DeferredRegister keyed by class_7924.field_41207 under the "rays-dongles"
 * namespace; register(IEventBus) must be called with the mod's bus so that register is attached to
 * it.
 */
package com.ray.raysdongles.core.init;

import com.ray.raysdongles.common.menu.BlenderMenu;
import com.ray.raysdongles.common.menu.CuttingBoardMenu;
import com.ray.raysdongles.compat.neoforged.bus.api.IEventBus;
import com.ray.raysdongles.compat.neoforged.neoforge.registries.DeferredHolder;
import com.ray.raysdongles.compat.neoforged.neoforge.registries.DeferredRegister;

import net.minecraft.class_3917;
import net.minecraft.class_7701;
import net.minecraft.class_7924;

public class ModMenuTypes {
    public static final DeferredRegister<class_3917<?>> MENU_TYPES =
            DeferredRegister.create(class_7924.field_41207, "rays-dongles");

    /**
     * Construction sits in a lambda, so no class_3917 exists until the register calls the
     * supplier.
     */
    public static final DeferredHolder<class_3917<?>, class_3917<CuttingBoardMenu>> CUTTING_BOARD =
            MENU_TYPES.register("cutting_board",
                    () -> new class_3917<>(CuttingBoardMenu::new, class_7701.field_40183));

    public static final DeferredHolder<class_3917<?>, class_3917<BlenderMenu>> BLENDER =
            MENU_TYPES.register("blender",
                    () -> new class_3917<>(BlenderMenu::new, class_7701.field_40183));

    public static void register(IEventBus eventBus) {
        MENU_TYPES.register(eventBus);
    }
}
