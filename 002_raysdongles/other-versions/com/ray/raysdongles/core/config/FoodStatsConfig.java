/*
 * Builds a NeoForge config spec with one section per food, each holding nutrition, saturation and
 * always-edible values, and keeps a map from config name to the object that reads them. The static
 * block calls register for every food; each call constructs a FoodValues whose constructor pushes
 * a section onto the one shared builder, defines three entries and pops it again. All of these
 * calls must run before builder.build() assigns SPEC. Callers look a food up with get and read its
 * current values through the FoodValues getters.
 */
package com.ray.raysdongles.core.config;

import java.util.HashMap;
import java.util.Map;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class FoodStatsConfig {
    /**
     * Assigned only at the end of the static block, after every register call has added its
     * section.
     */
    public static final ModConfigSpec SPEC;

    /**
     * Keyed by config name; a second register with the same name would replace the earlier map
     * entry.
     */
    private static final Map<String, FoodValues> FOODS = new HashMap<>();

    static {
        // One builder is shared by every register call, so each FoodValues must pop exactly what
        // it pushed.
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
        // Arguments are config key, item id, default nutrition, default saturation modifier and
        // default always-edible flag. Only the six apples and holy bread default to true.
        register(builder, "diamond_apple", "diamond_apple", 6, 1.3f, true);
        register(builder, "enchanted_diamond_apple", "enchanted_diamond_apple", 8, 1.5f, true);
        register(builder, "emerald_apple", "emerald_apple", 7, 1.4f, true);
        register(builder, "enchanted_emerald_apple", "enchanted_emerald_apple", 9, 1.6f, true);
        register(builder, "iron_apple", "iron_apple", 3, 1.1f, true);
        register(builder, "enchanted_iron_apple", "enchanted_iron_apple", 4, 1.2f, true);
        register(builder, "holy_bread", "holy_bread", 8, 1.2f, true);
        register(builder, "apple_juice", "apple_juice", 5, 0.5f, false);
        register(builder, "apple_slushie", "apple_slushie", 6, 0.7f, false);
        register(builder, "carrot_juice", "carrot_juice", 4, 0.6f, false);
        register(builder, "lemonade", "lemonade", 5, 0.6f, false);
        register(builder, "melon_juice", "melon_juice", 4, 0.6f, false);
        register(builder, "melon_slushie", "melon_slushie", 5, 0.8f, false);
        register(builder, "orange_juice", "orange_juice", 5, 0.6f, false);
        register(builder, "orange_lemonade", "orange_lemonade", 6, 0.8f, false);
        register(builder, "orange_slushie", "orange_slushie", 6, 0.8f, false);
        register(builder, "strawberry_juice", "strawberry_juice", 4, 0.6f, false);
        register(builder, "strawberry_slushie", "strawberry_slushie", 5, 0.8f, false);
        register(builder, "apple_slice", "apple_slice", 2, 0.2f, false);
        register(builder, "bacon", "bacon", 6, 0.5f, false);
        register(builder, "bacon_egg_sandwich", "bacon_egg_sandwich", 20, 1.0f, false);
        register(builder, "bacon_potato_beef_stew", "bacon_potato_beef_stew", 12, 0.9f, false);
        register(builder, "bacon_potato_chicken_stew", "bacon_potato_chicken_stew", 12, 0.9f, false);
        register(builder, "beef_jerky", "beef_jerky", 3, 0.5f, false);
        register(builder, "beef_chicken_sandwich", "beef_chicken_sandwich", 20, 1.0f, false);
        register(builder, "beef_pork_sandwich", "beef_pork_sandwich", 20, 1.0f, false);
        register(builder, "beef_sandwich", "beef_sandwich", 10, 0.5f, false);
        register(builder, "carrot_stick", "carrot_stick", 2, 0.3f, false);
        register(builder, "chicken_nugget", "chicken_nugget", 1, 0.3f, false);
        register(builder, "chicken_sandwich", "chicken_sandwich", 10, 0.6f, false);
        register(builder, "chicken_pork_sandwich", "chicken_pork_sandwich", 20, 1.0f, false);
        register(builder, "cooked_carrot", "cooked_carrot", 4, 0.3f, false);
        register(builder, "cooked_carrot_stick", "cooked_carrot_stick", 3, 0.3f, false);
        register(builder, "cooked_rabbit_leg", "cooked_rabbit_leg", 3, 0.3f, false);
        register(builder, "corn", "corn", 6, 1.0f, false);
        register(builder, "eggs", "eggs", 4, 0.4f, false);
        register(builder, "golden_bacon", "golden_bacon", 12, 1.0f, false);
        register(builder, "golden_baked_potato", "golden_baked_potato", 10, 1.2f, false);
        register(builder, "golden_melon_slice", "golden_melon_slice", 4, 0.6f, false);
        register(builder, "lemon", "lemon", 2, 0.2f, false);
        register(builder, "melon_slice", "melon_slice", 1, 0.2f, false);
        register(builder, "mixed_fruit_bowl", "mixed_fruit_bowl", 11, 0.8f, false);
        register(builder, "mixed_seeds", "mixed_seeds", 6, 0.6f, false);
        register(builder, "orange", "orange", 4, 0.3f, false);
        register(builder, "pineapple", "pineapple", 6, 0.6f, false);
        register(builder, "pizza", "pizza", 20, 1.0f, false);
        register(builder, "pork_sandwich", "pork_sandwich", 10, 0.6f, false);
        register(builder, "potato_wedge", "potato_wedge", 3, 0.3f, false);
        register(builder, "rabbit_leg", "rabbit_leg", 1, 0.1f, false);
        register(builder, "raw_bacon", "raw_bacon", 2, 0.2f, false);
        register(builder, "raw_beef_slice", "raw_beef_slice", 1, 0.2f, false);
        register(builder, "raw_potato_wedge", "raw_potato_wedge", 1, 0.2f, false);
        register(builder, "roasted_apple", "roasted_apple", 6, 0.7f, false);
        register(builder, "roasted_beetroot_seeds", "roasted_beetroot_seeds", 2, 0.3f, false);
        register(builder, "roasted_melon_seeds", "roasted_melon_seeds", 2, 0.3f, false);
        register(builder, "roasted_mushroom", "roasted_mushroom", 2, 0.2f, false);
        register(builder, "roasted_pumpkin_seeds", "roasted_pumpkin_seeds", 2, 0.3f, false);
        register(builder, "roasted_red_mushroom", "roasted_red_mushroom", 2, 0.2f, false);
        register(builder, "roasted_seeds", "roasted_seeds", 2, 0.3f, false);
        register(builder, "strawberry", "strawberry", 2, 0.3f, false);
        register(builder, "sugar_coated_apple", "sugar_coated_apple", 4, 0.3f, false);
        register(builder, "sugar_coated_lemon", "sugar_coated_lemon", 2, 0.2f, false);
        register(builder, "sugar_coated_melon", "sugar_coated_melon", 2, 0.4f, false);
        register(builder, "sugar_coated_orange", "sugar_coated_orange", 4, 0.3f, false);
        register(builder, "sugar_coated_strawberry", "sugar_coated_strawberry", 2, 0.3f, false);
        register(builder, "toast", "toast", 6, 1.0f, false);
        register(builder, "toasted_bacon_egg_sandwich", "toasted_bacon_egg_sandwich", 20, 1.0f, false);
        // Built after all food sections are defined; entries added to the builder later would not
        // be in SPEC.
        SPEC = builder.build();
    }

    private FoodStatsConfig() {
    }

    /**
     * The config name serves both as the map key and, through toDisplayName, as the section title.
     * The item name only forms the translation key.
     */
    private static void register(ModConfigSpec.Builder builder, String configName, String itemName,
            int nutrition, float saturationModifier, boolean alwaysEdible) {
        FOODS.put(configName, new FoodValues(builder, toDisplayName(configName), itemName, nutrition, saturationModifier,
                alwaysEdible));
    }

    /**
     * Returns null for any name that was never registered.
     */
    public static FoodValues get(String configName) {
        return FOODS.get(configName);
    }

    /**
     * Splits on underscores and capitalizes each word, joining them with spaces. For example,
     * "bacon_egg_sandwich" becomes "Bacon Egg Sandwich".
     */
    private static String toDisplayName(String configName) {
        String[] words = configName.split("_");
        StringBuilder displayName = new StringBuilder();
        for (int i = 0; i < words.length; i++) {
            String word = words[i];
            // Only the whole word "vm" is fully uppercased. Every word must be non-empty, since
            // charAt(0) throws on the empty segments a leading or doubled underscore produces.
            String capitalized = "vm".equals(word) ? "VM" : Character.toUpperCase(word.charAt(0)) + word.substring(1);
            // A space goes before every word except the first, so there is no leading or trailing
            // space.
            if (i > 0) {
                displayName.append(' ');
            }
            displayName.append(capitalized);
        }
        return displayName.toString();
    }

    /**
     * Holds the three config handles for one food; the getters read the live config value on every
     * call.
     */
    public static final class FoodValues {
        private final ModConfigSpec.IntValue nutrition;
        private final ModConfigSpec.DoubleValue saturation;
        private final ModConfigSpec.BooleanValue alwaysEdible;

        private FoodValues(ModConfigSpec.Builder builder, String sectionName, String itemName, int nutrition,
                float saturationModifier, boolean alwaysEdible) {
            // Opens a section titled with the display name, for example "Holy Bread", and tags it
            // with the translation key "item.raysdongles.holy_bread".
            builder.translation("item.raysdongles." + itemName).push(sectionName);
            // Nutrition may be any non-negative int, from 0 up to Integer.MAX_VALUE.
            this.nutrition = builder.comment("Hunger restored by this food.")
                    .translation("config.raysdongles.field.nutrition")
                    .defineInRange("nutrition", nutrition, 0, Integer.MAX_VALUE);
            // The float default is widened to double for the range check against 0.0 to 100.0. For
            // example, 1.3f is stored as roughly 1.2999999523.
            saturation = builder.comment("Saturation modifier for this food.")
                    .translation("config.raysdongles.field.saturation")
                    .defineInRange("saturation", saturationModifier, 0.0, 100.0);
            this.alwaysEdible = builder.comment("If true, can be eaten when not hungry.")
                    .translation("config.raysdongles.field.always_edible")
                    .define("always_edible", alwaysEdible);
            // Closes this food's section so the next register call pushes a sibling section
            // instead of a nested one.
            builder.pop();
        }

        public int nutrition() {
            return nutrition.get();
        }

        public float saturation() {
            // Narrows the stored double back to float, which undoes the widening done when the
            // default was defined.
            return saturation.get().floatValue();
        }

        public boolean alwaysEdible() {
            return alwaysEdible.get();
        }
    }
}
