/*
 * Declares one creative-mode inventory tab for the raysdongles namespace and fills it with the
 * mod's charms, upgrades, blacksmithing items, magnets and tools. The static deferred register
 * collects the tab definition when the class loads, and register must hand that register to the
 * event bus so the tab is created during registry setup. The tab's title, icon and item list are
 * given as lambdas, so they read ModItems only later, when the game builds or shows the tab, and
 * not when this class loads.
 */
package com.ray.raysdongles.core.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class RaysUtilitiesTab {
    /**
     * Every entry registered here gets the raysdongles namespace, so the tab's full id below
     * becomes raysdongles:raysdongles_tab_1.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TAB =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "raysdongles");

    /**
     * The holder stays unbound until the register fires its registry event, and calling get() on
     * it before then throws, so read it only after registration. The title passes readable text as
     * a translation key, so the key text itself is shown unless a language file maps that key.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> RAYS_UTILITIES =
            CREATIVE_MODE_TAB.register("raysdongles_tab_1", () -> CreativeModeTab.builder()
                    .title(Component.translatable("Ray's Dongles Tools & Utilities"))
                    .icon(() -> ModItems.DIAMOND_PAXEL.get().getDefaultInstance())
                    .displayItems((parameters, output) -> {
                        // Charms
                        output.accept(ModItems.FIRE_CHARM);
                        // Items appear in the tab in the order they are accepted here, so moving a
                        // line moves its slot. The charm entries are passed as they stand, while
                        // later groups call get() first.
                        output.accept(ModItems.NIGHT_VISION_CHARM);
                        output.accept(ModItems.REGENERATION_CHARM);
                        output.accept(ModItems.REGENERATION_CHARM_TIER_2);
                        output.accept(ModItems.SPEED_CHARM);
                        output.accept(ModItems.SPEED_CHARM_TIER_2);
                        output.accept(ModItems.STRENGTH_CHARM);
                        output.accept(ModItems.STRENGTH_CHARM_TIER_2);
                        output.accept(ModItems.WATER_BREATHING_CHARM);
                        // Tool Upgrades
                        output.accept(ModItems.VME_UPGRADE.get());
                        output.accept(ModItems.VMH_UPGRADE.get());
                        output.accept(ModItems.VMP_UPGRADE.get());
                        output.accept(ModItems.CONNECTED_CLUSTERS_UPGRADE.get());
                        output.accept(ModItems.TREE_FELLING_UPGRADE.get());
                        // Blacksmithing
                        output.accept(ModItems.BLACKSMITH_HAMMER.get());
                        output.accept(ModItems.BLACKSMITH_REPAIR_KIT.get());
                        output.accept(ModItems.STAIRCASE_DONGLE.get());
                        // Magnets
                        output.accept(ModItems.COPPER_MAGNET.get());
                        output.accept(ModItems.IRON_MAGNET.get());
                        output.accept(ModItems.GOLD_MAGNET.get());
                        output.accept(ModItems.DIAMOND_MAGNET.get());
                        // VM Tools
                        output.accept(ModItems.VM_EXCAVATOR.get());
                        output.accept(ModItems.VM_HAMMER.get());
                        output.accept(ModItems.VM_PICK.get());
                        // Withered Tools
                        output.accept(ModItems.WITHERED_AXE.get());
                        output.accept(ModItems.WITHERED_EXCAVATOR.get());
                        output.accept(ModItems.WITHERED_HAMMER.get());
                        output.accept(ModItems.WITHERED_HOE.get());
                        output.accept(ModItems.WITHERED_PICKAXE.get());
                        output.accept(ModItems.WITHERED_SHOVEL.get());
                        output.accept(ModItems.WITHERED_SWORD.get());
                        output.accept(ModItems.WITHERED_PAXEL.get());
                        // Standard Material Tools
                        output.accept(ModItems.DIAMOND_EXCAVATOR);
                        output.accept(ModItems.DIAMOND_HAMMER);
                        output.accept(ModItems.DIAMOND_PAXEL);
                        output.accept(ModItems.GOLD_EXCAVATOR);
                        output.accept(ModItems.GOLD_HAMMER);
                        output.accept(ModItems.GOLD_PAXEL);
                        output.accept(ModItems.IRON_EXCAVATOR);
                        output.accept(ModItems.IRON_HAMMER);
                        output.accept(ModItems.IRON_PAXEL);
                        output.accept(ModItems.NETHERITE_EXCAVATOR);
                        output.accept(ModItems.NETHERITE_HAMMER);
                        output.accept(ModItems.NETHERITE_PAXEL);
                        output.accept(ModItems.STONE_EXCAVATOR);
                        output.accept(ModItems.STONE_HAMMER);
                        output.accept(ModItems.STONE_PAXEL);
                        output.accept(ModItems.WOODEN_EXCAVATOR);
                        output.accept(ModItems.WOODEN_HAMMER);
                        output.accept(ModItems.WOODEN_PAXEL);
                        // Gem Tools (only when raysmaterials is loaded)
                        if (ModList.get().isLoaded("raysmaterials")) {
                            // The loaded-mod check runs each time the contents are built. With
                            // raysmaterials absent, these sixteen ruby and topaz entries are
                            // skipped and the tab holds only the groups above.
                            output.accept(ModItems.RUBY_AXE);
                            output.accept(ModItems.TOPAZ_AXE);
                            output.accept(ModItems.RUBY_EXCAVATOR);
                            output.accept(ModItems.TOPAZ_EXCAVATOR);
                            output.accept(ModItems.RUBY_HAMMER);
                            output.accept(ModItems.TOPAZ_HAMMER);
                            output.accept(ModItems.RUBY_HOE);
                            output.accept(ModItems.TOPAZ_HOE);
                            output.accept(ModItems.RUBY_PICKAXE);
                            output.accept(ModItems.TOPAZ_PICKAXE);
                            output.accept(ModItems.RUBY_SHOVEL);
                            output.accept(ModItems.TOPAZ_SHOVEL);
                            output.accept(ModItems.RUBY_SWORD);
                            output.accept(ModItems.TOPAZ_SWORD);
                            output.accept(ModItems.RUBY_PAXEL);
                            output.accept(ModItems.TOPAZ_PAXEL);
                        }
                    }).build());

    /**
     * Call this with the mod event bus during startup, before registry events fire. Without it the
     * tab is never created and RAYS_UTILITIES cannot be resolved.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TAB.register(eventBus);
    }
}
