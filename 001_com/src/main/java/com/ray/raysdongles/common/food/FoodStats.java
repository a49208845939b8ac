/*
 * Builds one FoodProperties constant per food from config entries looked up by string key. All
 * constants are created once, in declaration order, when the class is first initialised. Each
 * built constant keeps those values for the rest of the run. FoodStatsConfig must already hold
 * every key by then. A single missing key throws during static initialisation, and the JVM then
 * reports the class as failed to initialise, so no constant here becomes usable.
 */
package com.ray.raysdongles.common.food;

import com.ray.raysdongles.core.config.FoodStatsConfig;

import net.minecraft.world.food.FoodProperties;

public class FoodStats {

    /**
     * Copies nutrition and the saturation modifier into a builder. The builder derives the stored
     * saturation from both, for example nutrition 4 with modifier 0.3 gives 4 * 0.3 * 2 = 2.4.
     */
    private static FoodProperties food(String key) {
        FoodStatsConfig.FoodValues values = FoodStatsConfig.get(key);
        // A null entry means the key is absent from the config. Failing here names the key instead
        // of surfacing later as a null dereference.
        if (values == null) {
            throw new IllegalStateException("Missing food config entry for key: " + key);
        }

        FoodProperties.Builder builder = new FoodProperties.Builder()
                .nutrition(values.nutrition())
                .saturationModifier(values.saturation());
        // Only a true flag changes the builder, so false leaves its default eating rule in place.
        if (values.alwaysEdible()) {
            builder.alwaysEdible();
        }
        return builder.build();
    }

    /**
     * The string is the config lookup key and is independent of the field name, so renaming a
     * constant keeps its key but a typo in the string fails only at startup.
     */
    public static final FoodProperties DIAMOND_APPLE = food("diamond_apple");
    public static final FoodProperties ENCHANTED_DIAMOND_APPLE = food("enchanted_diamond_apple");

    public static final FoodProperties EMERALD_APPLE = food("emerald_apple");
    public static final FoodProperties ENCHANTED_EMERALD_APPLE = food("enchanted_emerald_apple");

    public static final FoodProperties IRON_APPLE = food("iron_apple");
    public static final FoodProperties ENCHANTED_IRON_APPLE = food("enchanted_iron_apple");

    public static final FoodProperties HOLY_BREAD = food("holy_bread");

    /**
     * Each drink gets its own entry, so a juice and a slushie of the same fruit can differ in
     * every value.
     */
    public static final FoodProperties APPLE_JUICE = food("apple_juice");
    public static final FoodProperties APPLE_SLUSHIE = food("apple_slushie");

    public static final FoodProperties CARROT_JUICE = food("carrot_juice");

    public static final FoodProperties LEMONADE = food("lemonade");

    public static final FoodProperties MELON_JUICE = food("melon_juice");
    public static final FoodProperties MELON_SLUSHIE = food("melon_slushie");

    public static final FoodProperties ORANGE_JUICE = food("orange_juice");
    public static final FoodProperties ORANGE_LEMONADE = food("orange_lemonade");
    public static final FoodProperties ORANGE_SLUSHIE = food("orange_slushie");

    public static final FoodProperties STRAWBERRY_JUICE = food("strawberry_juice");
    public static final FoodProperties STRAWBERRY_LEMONADE = food("strawberry_lemonade");
    public static final FoodProperties STRAWBERRY_SLUSHIE = food("strawberry_slushie");

    /**
     * Initialisation is sequential, so a missing key here throws even though every earlier
     * constant was already built.
     */
    public static final FoodProperties APPLE_SLICE = food("apple_slice");

    public static final FoodProperties BACON = food("bacon");
    public static final FoodProperties BACON_EGG_SANDWICH = food("bacon_egg_sandwich");

    public static final FoodProperties BACON_POTATO_BEEF_STEW = food("bacon_potato_beef_stew");
    public static final FoodProperties BACON_POTATO_CHICKEN_STEW = food("bacon_potato_chicken_stew");

    public static final FoodProperties BEEF_JERKY = food("beef_jerky");

    public static final FoodProperties BEEF_CHICKEN_SANDWICH = food("beef_chicken_sandwich");
    public static final FoodProperties BEEF_PORK_SANDWICH = food("beef_pork_sandwich");
    public static final FoodProperties BEEF_SANDWICH = food("beef_sandwich");

    public static final FoodProperties CARROT_STICK = food("carrot_stick");

    public static final FoodProperties CHICKEN_NUGGET = food("chicken_nugget");

    public static final FoodProperties CHICKEN_SANDWICH = food("chicken_sandwich");
    public static final FoodProperties CHICKEN_PORK_SANDWICH = food("chicken_pork_sandwich");

    public static final FoodProperties COOKED_CARROT = food("cooked_carrot");
    public static final FoodProperties COOKED_CARROT_STICK = food("cooked_carrot_stick");
    public static final FoodProperties COOKED_RABBIT_LEG = food("cooked_rabbit_leg");

    public static final FoodProperties CORN = food("corn");

    public static final FoodProperties EGGS = food("eggs");

    /**
     * The golden variants are separate keys and take nothing from their plain counterparts.
     */
    public static final FoodProperties GOLDEN_BACON = food("golden_bacon");
    public static final FoodProperties GOLDEN_BAKED_POTATO = food("golden_baked_potato");
    public static final FoodProperties GOLDEN_MELON_SLICE = food("golden_melon_slice");
    public static final FoodProperties GOLDEN_POTATO = food("golden_potato");

    public static final FoodProperties LEMON = food("lemon");
    public static final FoodProperties MELON_SLICE = food("melon_slice");
    public static final FoodProperties MIXED_FRUIT_BOWL = food("mixed_fruit_bowl");

    public static final FoodProperties MIXED_SEEDS = food("mixed_seeds");

    public static final FoodProperties ORANGE = food("orange");

    public static final FoodProperties PINEAPPLE = food("pineapple");
    public static final FoodProperties PIZZA = food("pizza");
    public static final FoodProperties PORK_SANDWICH = food("pork_sandwich");
    public static final FoodProperties POTATO_WEDGE = food("potato_wedge");

    public static final FoodProperties RABBIT_LEG = food("rabbit_leg");
    /**
     * Raw and cooked forms such as raw_bacon and bacon are looked up independently.
     */
    public static final FoodProperties RAW_BACON = food("raw_bacon");
    public static final FoodProperties RAW_BEEF_SLICE = food("raw_beef_slice");
    public static final FoodProperties RAW_POTATO_WEDGE = food("raw_potato_wedge");

    public static final FoodProperties ROASTED_APPLE = food("roasted_apple");
    public static final FoodProperties ROASTED_BEETROOT_SEEDS = food("roasted_beetroot_seeds");
    public static final FoodProperties ROASTED_MELON_SEEDS = food("roasted_melon_seeds");
    public static final FoodProperties ROASTED_MUSHROOM = food("roasted_mushroom");
    public static final FoodProperties ROASTED_PUMPKIN_SEEDS = food("roasted_pumpkin_seeds");
    public static final FoodProperties ROASTED_RED_MUSHROOM = food("roasted_red_mushroom");
    public static final FoodProperties ROASTED_SEEDS = food("roasted_seeds");

    public static final FoodProperties STRAWBERRY = food("strawberry");

    /**
     * Keys must match the config exactly, since lookup is by plain string.
     */
    public static final FoodProperties SUGAR_COATED_APPLE = food("sugar_coated_apple");
    public static final FoodProperties SUGAR_COATED_LEMON = food("sugar_coated_lemon");
    public static final FoodProperties SUGAR_COATED_MELON = food("sugar_coated_melon");
    public static final FoodProperties SUGAR_COATED_ORANGE = food("sugar_coated_orange");
    public static final FoodProperties SUGAR_COATED_STRAWBERRY = food("sugar_coated_strawberry");

    public static final FoodProperties TOAST = food("toast");
    /**
     * As the last field, this key is resolved only after every key above has been found.
     */
    public static final FoodProperties TOASTED_BACON_EGG_SANDWICH = food("toasted_bacon_egg_sandwich");
}
