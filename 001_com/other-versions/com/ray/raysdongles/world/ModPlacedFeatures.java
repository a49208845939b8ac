/*
 * Builds placed ore features on top of the configured features from ModConfiguredFeatures.
 * bootstrap fetches a lookup for the configured-feature registry, resolves each configured key to
 * a registry entry, and registers it with the modifiers returned by
 * ModOrePlacement.modifiersWithCount. ModOreGeneration then adds these placed keys to biomes, so
 * the keys here and the entries bootstrap registers must stay in step. The two register overloads
 * share one path: the varargs form wraps its arguments in a list and hands them to the list form.
 */
package com.ray.raysdongles.world;

import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_2975;
import net.minecraft.class_3031;
import net.minecraft.class_3037;
import net.minecraft.class_5321;
import net.minecraft.class_5843;
import net.minecraft.class_6795;
import net.minecraft.class_6796;
import net.minecraft.class_6797;
import net.minecraft.class_6880;
import net.minecraft.class_7871;
import net.minecraft.class_7891;
import net.minecraft.class_7924;

public class ModPlacedFeatures {

    /**
     * Each key lives in registry field_41245 under the raysdongles namespace, as built by
     * registerKey.
     */
    public static final class_5321<class_6796> ENDERDUST_ORE_PLACED_KEY = registerKey("enderdust_ore_placed");
    public static final class_5321<class_6796> RUBY_ORE_PLACED_KEY = registerKey("ruby_ore_placed");
    public static final class_5321<class_6796> TOPAZ_ORE_PLACED_KEY = registerKey("topaz_ore_placed");

    public static void bootstrap(class_7891<class_6796> context) {
        // Only configured features reachable through this lookup can be referenced, so the
        // configured keys must be registered in that registry.
        class_7871<class_2975<?, ?>> configuredFeatureRegistryEntryLookup = context
                .method_46799(class_7924.field_41239);

        // Counts and height pairs per ore: enderdust 9 with -56 and 56, ruby 7 with -64 and 48,
        // topaz 6 with -80 and 32.
        register(context, ENDERDUST_ORE_PLACED_KEY, configuredFeatureRegistryEntryLookup.method_46747(ModConfiguredFeatures.ENDER_DUST_ORE_KEY),
                ModOrePlacement.modifiersWithCount(9,
                        class_6795.method_39634(class_5843.method_33841(-56), class_5843.method_33841(56))));
        register(context, RUBY_ORE_PLACED_KEY, configuredFeatureRegistryEntryLookup.method_46747(ModConfiguredFeatures.RUBY_ORE_KEY),
                ModOrePlacement.modifiersWithCount(7,
                        class_6795.method_39634(class_5843.method_33841(-64),class_5843.method_33841(48))));
        register(context, TOPAZ_ORE_PLACED_KEY, configuredFeatureRegistryEntryLookup.method_46747(ModConfiguredFeatures.TOPAZ_ORE_KEY),
                ModOrePlacement.modifiersWithCount(6,
                        class_6795.method_39634(class_5843.method_33841(-80),class_5843.method_33841(32))));
    }

    /**
     * For example, "ruby_ore_placed" becomes the key raysdongles:ruby_ore_placed.
     */
    public static class_5321<class_6796> registerKey(String name) {
        return class_5321.method_29179(class_7924.field_41245, new class_2960("raysdongles", name));
    }

    private static void register(class_7891<class_6796> context,
                                 class_5321<class_6796> key,
                                 class_6880<class_2975<?, ?>> configuration,
                                 List<class_6797> modifiers) {
        // List.copyOf makes an unmodifiable copy and throws on null elements, so later changes to
        // the caller's list do not reach the registered feature.
        context.method_46838(key, new class_6796(configuration, List.copyOf(modifiers)));
    }

    /**
     * Varargs convenience form; List.of likewise rejects null modifiers before delegating to the
     * list overload.
     */
    private static <FC extends class_3037, F extends class_3031<FC>> void register(class_7891<class_6796> context,
            class_5321<class_6796> key, class_6880<class_2975<?, ?>> configuration,
            class_6797... modifiers) {
        register(context, key, configuration, List.of(modifiers));
    }
}
