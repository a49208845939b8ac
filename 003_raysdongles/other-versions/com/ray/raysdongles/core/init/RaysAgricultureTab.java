/*
 * Builds one class_1761 with FabricItemGroup and registers it in class_7923.field_44687 as
 * "rays-dongles:rays_agriculture", with a HOLY_BREAD icon and the ModFood.FOODS entries as
 * contents.
 */
package com.ray.raysdongles.core.init;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class RaysAgricultureTab {
    public static final class_1761 RAYS_AGRICULTURE = class_2378.method_10230(class_7923.field_44687,
            class_2960.method_60655("rays-dongles", "rays_agriculture"),
            FabricItemGroup.builder()
                    .method_47320(() -> new class_1799(ModFood.HOLY_BREAD.get()))
                    .method_47321(class_2561.method_43470("Ray's Agriculture"))
                    .method_47317((parameters, output) -> {
                        // FOODS is read each time this callback runs, so foods added there appear
                        // without editing this tab.
                        ModFood.FOODS.getEntries().forEach(entry -> output.method_45421(entry.get()));
                    })
                    .method_47324());

    /**
     * The body is empty, but calling it still initialises the class, which runs the static
     * registration above.
     */
    public static void register() {
    }
}
