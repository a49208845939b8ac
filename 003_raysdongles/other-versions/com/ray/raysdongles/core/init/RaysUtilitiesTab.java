/*
 * Builds one class_1761 and registers it in class_7923.field_44687 as
 * "rays-dongles:rays_utilities", titled "Ray's Utilities" with a diamond paxel icon. Its contents
 * callback adds the charms, then the upgrades and staircase item, the VM and withered tools, and
 * excavator, hammer and paxel sets for six materials. Ruby and topaz tools are added only when the
 * "raysmaterials" mod is reported loaded. Registration happens in the static field initialiser, so
 * nothing is registered until the class is first initialised.
 */
package com.ray.raysdongles.core.init;

import com.ray.raysdongles.compat.neoforged.fml.ModList;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class RaysUtilitiesTab {
    /**
     * The icon is given as a lambda, so DIAMOND_PAXEL is only unwrapped with get() when the tab
     * asks for its icon, not while this field is initialised.
     */
    public static final class_1761 RAYS_UTILITIES = class_2378.method_10230(class_7923.field_44687,
            class_2960.method_60655("rays-dongles", "rays_utilities"),
            FabricItemGroup.builder()
                    .method_47321(class_2561.method_43470("Ray's Utilities"))
                    .method_47320(() -> ModItems.DIAMOND_PAXEL.get().method_7854())
                    .method_47317((parameters, output) -> {
                        // Items go into the tab in the order they are added here; vanilla rejects
                        // the same stack being added twice to one tab, so each item should appear
                        // only once.
                        output.method_45421(ModItems.FIRE_CHARM);
                        output.method_45421(ModItems.NIGHT_VISION_CHARM);
                        output.method_45421(ModItems.REGENERATION_CHARM);
                        output.method_45421(ModItems.REGENERATION_CHARM_TIER_2);
                        output.method_45421(ModItems.SPEED_CHARM);
                        output.method_45421(ModItems.SPEED_CHARM_TIER_2);
                        output.method_45421(ModItems.STRENGTH_CHARM);
                        output.method_45421(ModItems.STRENGTH_CHARM_TIER_2);
                        output.method_45421(ModItems.WATER_BREATHING_CHARM);
                        // From here to WITHERED_PAXEL the fields are unwrapped with get() before
                        // adding, while the charms above and the material tools below are passed
                        // to method_45421 as they are.
                        output.method_45421(ModItems.VME_UPGRADE.get());
                        output.method_45421(ModItems.VMH_UPGRADE.get());
                        output.method_45421(ModItems.VMP_UPGRADE.get());
                        output.method_45421(ModItems.STAIRCASE_DONGLE.get());
                        output.method_45421(ModItems.VM_EXCAVATOR.get());
                        output.method_45421(ModItems.VM_HAMMER.get());
                        output.method_45421(ModItems.VM_PICK.get());
                        output.method_45421(ModItems.WITHERED_AXE.get());
                        output.method_45421(ModItems.WITHERED_EXCAVATOR.get());
                        output.method_45421(ModItems.WITHERED_HAMMER.get());
                        output.method_45421(ModItems.WITHERED_HOE.get());
                        output.method_45421(ModItems.WITHERED_PICKAXE.get());
                        output.method_45421(ModItems.WITHERED_SHOVEL.get());
                        output.method_45421(ModItems.WITHERED_SWORD.get());
                        output.method_45421(ModItems.WITHERED_PAXEL.get());
                        // Each material adds its excavator, hammer and paxel in that order, and
                        // the materials run alphabetically from diamond to wooden.
                        output.method_45421(ModItems.DIAMOND_EXCAVATOR);
                        output.method_45421(ModItems.DIAMOND_HAMMER);
                        output.method_45421(ModItems.DIAMOND_PAXEL);
                        output.method_45421(ModItems.GOLD_EXCAVATOR);
                        output.method_45421(ModItems.GOLD_HAMMER);
                        output.method_45421(ModItems.GOLD_PAXEL);
                        output.method_45421(ModItems.IRON_EXCAVATOR);
                        output.method_45421(ModItems.IRON_HAMMER);
                        output.method_45421(ModItems.IRON_PAXEL);
                        output.method_45421(ModItems.NETHERITE_EXCAVATOR);
                        output.method_45421(ModItems.NETHERITE_HAMMER);
                        output.method_45421(ModItems.NETHERITE_PAXEL);
                        output.method_45421(ModItems.STONE_EXCAVATOR);
                        output.method_45421(ModItems.STONE_HAMMER);
                        output.method_45421(ModItems.STONE_PAXEL);
                        output.method_45421(ModItems.WOODEN_EXCAVATOR);
                        output.method_45421(ModItems.WOODEN_HAMMER);
                        output.method_45421(ModItems.WOODEN_PAXEL);

                        // The check sits inside the contents callback, so it runs whenever the
                        // entries are built rather than once at class load; without that mod these
                        // sixteen items are left out.
                        if (ModList.get().isLoaded("raysmaterials")) {
                            // Ruby and topaz alternate for each tool kind, axe through paxel, so
                            // both versions of a tool sit side by side.
                            output.method_45421(ModItems.RUBY_AXE);
                            output.method_45421(ModItems.TOPAZ_AXE);
                            output.method_45421(ModItems.RUBY_EXCAVATOR);
                            output.method_45421(ModItems.TOPAZ_EXCAVATOR);
                            output.method_45421(ModItems.RUBY_HAMMER);
                            output.method_45421(ModItems.TOPAZ_HAMMER);
                            output.method_45421(ModItems.RUBY_HOE);
                            output.method_45421(ModItems.TOPAZ_HOE);
                            output.method_45421(ModItems.RUBY_PICKAXE);
                            output.method_45421(ModItems.TOPAZ_PICKAXE);
                            output.method_45421(ModItems.RUBY_SHOVEL);
                            output.method_45421(ModItems.TOPAZ_SHOVEL);
                            output.method_45421(ModItems.RUBY_SWORD);
                            output.method_45421(ModItems.TOPAZ_SWORD);
                            output.method_45421(ModItems.RUBY_PAXEL);
                            output.method_45421(ModItems.TOPAZ_PAXEL);
                        }
                    })
                    .method_47324());

    /**
     * Empty like the agriculture tab's method; calling it forces class initialisation and with it
     * the registration in RAYS_UTILITIES.
     */
    public static void register() {
    }
}
