/*
 * Registers the mod's container menu types under "raysdongles". Each pairs an id with the factory
 * that builds its menu, and all are enabled under the default feature flags.
 */
package com.ray.raysdongles.core.init;

import com.ray.raysdongles.common.menu.BackpackMenu;
import com.ray.raysdongles.common.menu.BlenderMenu;
import com.ray.raysdongles.common.menu.CuttingBoardMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModMenuTypes {
	public static final DeferredRegister<MenuType<?>> MENU_TYPES =
			DeferredRegister.create(Registries.MENU, "raysdongles");

	public static final DeferredHolder<MenuType<?>, MenuType<CuttingBoardMenu>> CUTTING_BOARD =
			MENU_TYPES.register("cutting_board",
					() -> new MenuType<>(CuttingBoardMenu::new, FeatureFlags.DEFAULT_FLAGS));

	public static final DeferredHolder<MenuType<?>, MenuType<BlenderMenu>> BLENDER =
			MENU_TYPES.register("blender",
					() -> new MenuType<>(BlenderMenu::new, FeatureFlags.DEFAULT_FLAGS));

	/**
	 * The four backpack ids share the BackpackMenu class and differ only by the static factory, so
	 * each tier gets its own MenuType and id.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<BackpackMenu>> COPPER_BACKPACK =
			MENU_TYPES.register("copper_backpack",
					() -> new MenuType<>(BackpackMenu::copper, FeatureFlags.DEFAULT_FLAGS));
	public static final DeferredHolder<MenuType<?>, MenuType<BackpackMenu>> IRON_BACKPACK =
			MENU_TYPES.register("iron_backpack",
					() -> new MenuType<>(BackpackMenu::iron, FeatureFlags.DEFAULT_FLAGS));
	public static final DeferredHolder<MenuType<?>, MenuType<BackpackMenu>> GOLD_BACKPACK =
			MENU_TYPES.register("gold_backpack",
					() -> new MenuType<>(BackpackMenu::gold, FeatureFlags.DEFAULT_FLAGS));
	public static final DeferredHolder<MenuType<?>, MenuType<BackpackMenu>> DIAMOND_BACKPACK =
			MENU_TYPES.register("diamond_backpack",
					() -> new MenuType<>(BackpackMenu::diamond, FeatureFlags.DEFAULT_FLAGS));

	/**
	 * Must be called with the mod event bus before registration runs; until then, get() on these
	 * holders has no value to return.
	 */
	public static void register(IEventBus eventBus) {
		MENU_TYPES.register(eventBus);
	}
}
