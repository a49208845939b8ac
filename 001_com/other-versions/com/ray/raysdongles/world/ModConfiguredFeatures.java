/*
 * Defines three configured ore features and the registry keys they are stored under. The keys are
 * built once at class load by registerKey, and bootstrap fills each key with a class_2975 that
 * pairs the feature class_3031.field_13517 with an ore configuration. Each configuration holds a
 * two-entry target list, one for a stone-tag rule and one for a deepslate-tag rule, plus an
 * integer. ModPlacedFeatures looks these entries up by the same key constants, so renaming a key
 * here changes what that lookup finds.
 */
package com.ray.raysdongles.world;

import com.ray.raysdongles.init.ModBlocks;

import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_2975;
import net.minecraft.class_3031;
import net.minecraft.class_3037;
import net.minecraft.class_3124;
import net.minecraft.class_3481;
import net.minecraft.class_3798;
import net.minecraft.class_3825;
import net.minecraft.class_5321;
import net.minecraft.class_7891;
import net.minecraft.class_7924;

public class ModConfiguredFeatures {

    /**
     * The string passed here becomes the path of the registry identifier, so "ruby_ore" yields
     * raysdongles:ruby_ore.
     */
    public static final class_5321<class_2975<?, ?>> RUBY_ORE_KEY = registerKey("ruby_ore");
    public static final class_5321<class_2975<?, ?>> ENDER_DUST_ORE_KEY = registerKey("enderdust_ore");
    public static final class_5321<class_2975<?, ?>> TOPAZ_ORE_KEY = registerKey("topaz_ore");

    /**
     * Called with a registration context; each register call adds one entry, so the three keys end
     * up with exactly one configured feature each.
     */
    public static void bootstrap(class_7891<class_2975<?, ?>> context) {
        // Both rule tests are shared by all three ore lists; each list pairs the first tag's test
        // with the normal ore block and the second tag's test with the deepslate variant.
        class_3825 stoneReplaceables = new class_3798(class_3481.field_28992);
        class_3825 deepslateReplaceables = new class_3798(class_3481.field_28993);

        // Each list holds two targets in a fixed order: the stone-tag entry first, then the
        // deepslate-tag entry.
        List<class_3124.class_5876> overworldEnderdustOres = List.of(class_3124.method_33994(stoneReplaceables,
                ModBlocks.ENDERDUST_ORE.method_9564()), class_3124
                .method_33994(deepslateReplaceables, ModBlocks.DEEPSLATE_ENDERDUST_ORE.method_9564()));
        List<class_3124.class_5876> overworldRubyOres = List
                .of(class_3124.method_33994(stoneReplaceables, ModBlocks.RUBY_ORE.method_9564()),
                        class_3124.method_33994(deepslateReplaceables,
                                ModBlocks.DEEPSLATE_RUBY_ORE.method_9564()));
        List<class_3124.class_5876> overworldTopazOres = List.of(class_3124.method_33994(stoneReplaceables,
                ModBlocks.TOPAZ_ORE.method_9564()), class_3124
                .method_33994(deepslateReplaceables, ModBlocks.DEEPSLATE_TOPAZ_ORE.method_9564()));

        // The integer handed to class_3124 differs per ore: 8 for enderdust, 7 for ruby and 5 for
        // topaz.
        register(context, ENDER_DUST_ORE_KEY, class_3031.field_13517, new class_3124(overworldEnderdustOres, 8));
        register(context, RUBY_ORE_KEY, class_3031.field_13517, new class_3124(overworldRubyOres, 7));
        register(context, TOPAZ_ORE_KEY, class_3031.field_13517, new class_3124(overworldTopazOres, 5));
    }

    /**
     * Public so other code can build keys in the same registry and namespace; passing an existing
     * name gives a key equal to that entry's.
     */
    public static class_5321<class_2975<?, ?>> registerKey(String name) {
        return class_5321.method_29179(class_7924.field_41239, new class_2960("raysdongles", name));
    }

    /**
     * The generic bounds tie the configuration type to the feature's type parameter, so a
     * configuration that does not match the feature fails to compile.
     */
    private static <FC extends class_3037, F extends class_3031<FC>> void register(
            class_7891<class_2975<?, ?>> context,
            class_5321<class_2975<?, ?>> key, F feature, FC configuration) {
        context.method_46838(key, new class_2975<>(feature, configuration));
    }
}
