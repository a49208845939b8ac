/*
 * Declares a NeoForge config spec with one section per food item, each holding nutrition,
 * saturation and an always-edible flag. The static block calls register() for each food, which
 * builds a FoodValues on the shared builder and stores it in FOODS under its key; SPEC is built
 * once all sections exist. Section names come from toDisplayName, so a key like diamond_apple
 * appears as "Diamond Apple". Callers fetch a food's values with get(key) and read them through
 * its accessors, which query the live config values.
 */
package com.ray.raysdongles.core.config;

import java.util.HashMap;
import java.util.Map;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class FoodStatsConfig {
    public static final ModConfigSpec SPEC;

    /**
     * Filled by register() during the static block below. It must stay declared above that block
     * because static initializers run in textual order, and a null map there would make the first
     * register() call fail.
     */
    private static final Map<String, FoodValues> FOODS = new HashMap<>();

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        // Arguments are config key, item translation key, default nutrition, default saturation
        // and whether the food can be eaten at full hunger. Here both keys are the same string,
        // and only the first seven entries default to always edible.
        register(builder, "diamond_apple", "diamond_apple", 6, 1.3F, true);
        register(builder, "enchanted_diamond_apple", "enchanted_diamond_apple", 8, 1.5F, true);
        register(builder, "emerald_apple", "emerald_apple", 7, 1.4F, true);
        register(builder, "enchanted_emerald_apple", "enchanted_emerald_apple", 9, 1.6F, true);
        register(builder, "iron_apple", "iron_apple", 3, 1.1F, true);
        register(builder, "enchanted_iron_apple", "enchanted_iron_apple", 4, 1.2F, true);
        register(builder, "holy_bread", "holy_bread", 8, 1.2F, true);
        register(builder, "apple_juice", "apple_juice", 5, 0.5F, false);
        register(builder, "apple_slushie", "apple_slushie", 6, 0.7F, false);
        register(builder, "carrot_juice", "carrot_juice", 4, 0.6F, false);
        register(builder, "lemonade", "lemonade", 5, 0.6F, false);
        register(builder, "melon_juice", "melon_juice", 4, 0.6F, false);
        register(builder, "melon_slushie", "melon_slushie", 5, 0.8F, false);
        register(builder, "orange_juice", "orange_juice", 5, 0.6F, false);
        register(builder, "orange_lemonade", "orange_lemonade", 6, 0.8F, false);
        register(builder, "orange_slushie", "orange_slushie", 6, 0.8F, false);
        register(builder, "strawberry_juice", "strawberry_juice", 4, 0.6F, false);
        register(builder, "strawberry_lemonade", "strawberry_lemonade", 6, 0.8F, false);
        register(builder, "strawberry_slushie", "strawberry_slushie", 5, 0.8F, false);
        register(builder, "apple_slice", "apple_slice", 2, 0.2F, false);
        register(builder, "bacon", "bacon", 6, 0.5F, false);
        register(builder, "bacon_egg_sandwich", "bacon_egg_sandwich", 20, 1.0F, false);
        register(builder, "bacon_potato_beef_stew", "bacon_potato_beef_stew", 12, 0.9F, false);
        register(builder, "bacon_potato_chicken_stew", "bacon_potato_chicken_stew", 12, 0.9F, false);
        register(builder, "beef_jerky", "beef_jerky", 3, 0.5F, false);
        register(builder, "beef_chicken_sandwich", "beef_chicken_sandwich", 20, 1.0F, false);
        register(builder, "beef_pork_sandwich", "beef_pork_sandwich", 20, 1.0F, false);
        register(builder, "beef_sandwich", "beef_sandwich", 10, 0.5F, false);
        register(builder, "carrot_stick", "carrot_stick", 2, 0.3F, false);
        register(builder, "chicken_nugget", "chicken_nugget", 1, 0.3F, false);
        register(builder, "chicken_sandwich", "chicken_sandwich", 10, 0.6F, false);
        register(builder, "chicken_pork_sandwich", "chicken_pork_sandwich", 20, 1.0F, false);
        register(builder, "cooked_carrot", "cooked_carrot", 4, 0.3F, false);
        register(builder, "cooked_carrot_stick", "cooked_carrot_stick", 3, 0.3F, false);
        register(builder, "cooked_rabbit_leg", "cooked_rabbit_leg", 3, 0.3F, false);
        register(builder, "corn", "corn", 6, 1.0F, false);
        register(builder, "eggs", "eggs", 4, 0.4F, false);
        register(builder, "golden_bacon", "golden_bacon", 12, 1.0F, false);
        register(builder, "golden_baked_potato", "golden_baked_potato", 10, 1.2F, false);
        register(builder, "golden_melon_slice", "golden_melon_slice", 4, 0.6F, false);
        register(builder, "golden_potato", "golden_potato", 10, 1.2F, false);
        register(builder, "lemon", "lemon", 2, 0.2F, false);
        register(builder, "melon_slice", "melon_slice", 1, 0.2F, false);
        register(builder, "mixed_fruit_bowl", "mixed_fruit_bowl", 11, 0.8F, false);
        register(builder, "mixed_seeds", "mixed_seeds", 6, 0.6F, false);
        register(builder, "orange", "orange", 4, 0.3F, false);
        register(builder, "pineapple", "pineapple", 6, 0.6F, false);
        register(builder, "pizza", "pizza", 10, 1.0F, false);
        register(builder, "pork_sandwich", "pork_sandwich", 10, 0.6F, false);
        register(builder, "potato_wedge", "potato_wedge", 3, 0.3F, false);
        register(builder, "rabbit_leg", "rabbit_leg", 1, 0.1F, false);
        register(builder, "raw_bacon", "raw_bacon", 2, 0.2F, false);
        register(builder, "raw_beef_slice", "raw_beef_slice", 1, 0.2F, false);
        register(builder, "raw_potato_wedge", "raw_potato_wedge", 1, 0.2F, false);
        register(builder, "roasted_apple", "roasted_apple", 6, 0.7F, false);
        register(builder, "roasted_beetroot_seeds", "roasted_beetroot_seeds", 2, 0.3F, false);
        register(builder, "roasted_melon_seeds", "roasted_melon_seeds", 2, 0.3F, false);
        register(builder, "roasted_mushroom", "roasted_mushroom", 2, 0.2F, false);
        register(builder, "roasted_pumpkin_seeds", "roasted_pumpkin_seeds", 2, 0.3F, false);
        register(builder, "roasted_red_mushroom", "roasted_red_mushroom", 2, 0.2F, false);
        register(builder, "roasted_seeds", "roasted_seeds", 2, 0.3F, false);
        register(builder, "strawberry", "strawberry", 2, 0.3F, false);
        register(builder, "sugar_coated_apple", "sugar_coated_apple", 4, 0.3F, false);
        register(builder, "sugar_coated_lemon", "sugar_coated_lemon", 2, 0.2F, false);
        register(builder, "sugar_coated_melon", "sugar_coated_melon", 2, 0.4F, false);
        register(builder, "sugar_coated_orange", "sugar_coated_orange", 4, 0.3F, false);
        register(builder, "sugar_coated_strawberry", "sugar_coated_strawberry", 2, 0.3F, false);
        register(builder, "toast", "toast", 6, 1.0F, false);
        register(builder, "toasted_bacon_egg_sandwich", "toasted_bacon_egg_sandwich", 20, 1.0F, false);

        // Must come after every register() call so that every food's values are in SPEC.
        SPEC = builder.build();
    }

    private FoodStatsConfig() {
    }

    /**
     * The key is both the map key and, after toDisplayName, the config section name; registering
     * the same key twice replaces the earlier map entry.
     */
    private static void register(ModConfigSpec.Builder builder, String key, String itemTranslationKey, int nutrition, float saturation, boolean alwaysEdible) {
        FOODS.put(key, new FoodValues(builder, toDisplayName(key), itemTranslationKey, nutrition, saturation, alwaysEdible));
    }

    /**
     * Returns null for a key that was never registered, since this is a plain HashMap lookup.
     */
    public static FoodValues get(String key) {
        return FOODS.get(key);
    }

    /**
     * Turns an underscore key into a spaced, capitalized name: "bacon_egg_sandwich" splits into
     * bacon, egg and sandwich and becomes "Bacon Egg Sandwich", and the word vm becomes VM. Each
     * segment must be non-empty, because charAt(0) is read from every word.
     */
    private static String toDisplayName(String key) {
        String[] words = key.split("_");
        StringBuilder result = new StringBuilder();

        for (int i = 0; i < words.length; i++) {
            String word = words[i];
            String formatted;
            if ("vm".equals(word)) {
                formatted = "VM";
            } else {
                formatted = Character.toUpperCase(word.charAt(0)) + word.substring(1);
            }
            // A space goes before every word but the first, so no leading or trailing space is
            // produced.
            if (i > 0) {
                result.append(' ');
            }
            result.append(formatted);
        }

        return result.toString();
    }

    public static final class FoodValues {
        private final ModConfigSpec.IntValue nutrition;
        private final ModConfigSpec.DoubleValue saturation;
        private final ModConfigSpec.BooleanValue alwaysEdible;

        /**
         * The translation key is set before push so that it labels the section, here with the
         * item's own name key, e.g. item.raysdongles.toast. The pop closes the section before the
         * next food registers.
         */
        private FoodValues(ModConfigSpec.Builder builder, String sectionName, String itemTranslationKey, int defaultNutrition, float defaultSaturation, boolean defaultAlwaysEdible) {
            builder.translation("item.raysdongles." + itemTranslationKey);
            builder.push(sectionName);

            // Nutrition may be 0 but not negative.
            this.nutrition = builder
                    .comment("Hunger restored by this food.")
                    .translation("config.raysdongles.field.nutrition")
                    .defineInRange("nutrition", defaultNutrition, 0, Integer.MAX_VALUE);
            // The float default is widened to double for the range check of 0 to 100; saturation()
            // narrows it back to float.
            this.saturation = builder
                    .comment("Saturation modifier for this food.")
                    .translation("config.raysdongles.field.saturation")
                    .defineInRange("saturation", defaultSaturation, 0.0D, 100.0D);
            this.alwaysEdible = builder
                    .comment("If true, can be eaten when not hungry.")
                    .translation("config.raysdongles.field.always_edible")
                    .define("always_edible", defaultAlwaysEdible);

            builder.pop();
        }

        /**
         * These accessors call get() with no fallback, so a read that throws, for example before
         * the config is loaded, propagates to the caller.
         */
        public int nutrition() {
            return this.nutrition.get();
        }

        public float saturation() {
            return this.saturation.get().floatValue();
        }

        public boolean alwaysEdible() {
            return this.alwaysEdible.get();
        }
    }
}
