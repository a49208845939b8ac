/*
 * Builds every class_4174 constant of the class from a per-key config entry when the class is
 * first initialised. For each key, food reads FoodStatsConfig, copies nutrition and saturation
 * into a new class_4175 builder, and adds method_19240 when alwaysEdible is set. EdiblesEffects
 * then adds key-specific entries, and method_19242 produces the final value. The constants are
 * static final initialisers, so FoodStatsConfig must already hold its entries when FoodStats is
 * first touched. A single missing key aborts initialisation of the whole class.
 */
package com.ray.raysdongles.common.food;

import com.ray.raysdongles.core.config.FoodStatsConfig;

import net.minecraft.class_4174;

public class FoodStats {

    /**
     * The same string key is used for the config lookup and for the EdiblesEffects switch. If a
     * key is misspelled in the config, this method throws. If it is misspelled in the switch, the
     * item gets only its config values.
     */
    private static class_4174 food(String key) {
        FoodStatsConfig.FoodValues values = FoodStatsConfig.get(key);
        // The IllegalStateException is thrown while static fields initialise, so it reaches
        // callers as ExceptionInInitializerError. Any later use of FoodStats then fails with
        // NoClassDefFoundError.
        if (values == null) {
            throw new IllegalStateException("Missing food config entry for key: " + key);
        }

        class_4174.class_4175 builder = new class_4174.class_4175()
                .method_19238(values.nutrition())
                .method_19237(values.saturation());

        // Only a true flag adds the method_19240 call; false skips it.
        if (values.alwaysEdible()) {
            builder.method_19240();
        }

        // The return value is not used. The call works on the same builder that method_19242
        // finishes on the next line, so it has to stay before that call.
        EdiblesEffects.apply(key, builder);

        return builder.method_19242();
    }

    /**
     * The initialisers run top to bottom. DIAMOND_APPLE is looked up first, and the first key
     * without a config entry stops every constant after it.
     */
    public static final class_4174 DIAMOND_APPLE = food("diamond_apple");
    public static final class_4174 ENCHANTED_DIAMOND_APPLE = food("enchanted_diamond_apple");

    public static final class_4174 EMERALD_APPLE = food("emerald_apple");
    public static final class_4174 ENCHANTED_EMERALD_APPLE = food("enchanted_emerald_apple");

    public static final class_4174 IRON_APPLE = food("iron_apple");
    public static final class_4174 ENCHANTED_IRON_APPLE = food("enchanted_iron_apple");

    public static final class_4174 HOLY_BREAD = food("holy_bread");

    /**
     * None of the keys from apple_juice through strawberry_slushie has a case in EdiblesEffects.
     * They are built only from config nutrition, saturation and the alwaysEdible flag.
     */
    public static final class_4174 APPLE_JUICE = food("apple_juice");
    public static final class_4174 APPLE_SLUSHIE = food("apple_slushie");

    public static final class_4174 CARROT_JUICE = food("carrot_juice");

    public static final class_4174 LEMONADE = food("lemonade");

    public static final class_4174 MELON_JUICE = food("melon_juice");
    public static final class_4174 MELON_SLUSHIE = food("melon_slushie");

    public static final class_4174 ORANGE_JUICE = food("orange_juice");
    public static final class_4174 ORANGE_LEMONADE = food("orange_lemonade");
    public static final class_4174 ORANGE_SLUSHIE = food("orange_slushie");

    public static final class_4174 STRAWBERRY_JUICE = food("strawberry_juice");
    public static final class_4174 STRAWBERRY_LEMONADE = food("strawberry_lemonade");
    public static final class_4174 STRAWBERRY_SLUSHIE = food("strawberry_slushie");

    /**
     * Of the keys from here to the end, only raw_bacon and raw_beef_slice match an EdiblesEffects
     * case.
     */
    public static final class_4174 APPLE_SLICE = food("apple_slice");

    public static final class_4174 BACON = food("bacon");
    public static final class_4174 BACON_EGG_SANDWICH = food("bacon_egg_sandwich");
    public static final class_4174 BACON_POTATO_BEEF_STEW = food("bacon_potato_beef_stew");
    public static final class_4174 BACON_POTATO_CHICKEN_STEW = food("bacon_potato_chicken_stew");

    public static final class_4174 BEEF_JERKY = food("beef_jerky");
    public static final class_4174 BEEF_CHICKEN_SANDWICH = food("beef_chicken_sandwich");
    public static final class_4174 BEEF_PORK_SANDWICH = food("beef_pork_sandwich");
    public static final class_4174 BEEF_SANDWICH = food("beef_sandwich");

    public static final class_4174 CARROT_STICK = food("carrot_stick");
    public static final class_4174 CHICKEN_NUGGET = food("chicken_nugget");
    public static final class_4174 CHICKEN_SANDWICH = food("chicken_sandwich");
    public static final class_4174 CHICKEN_PORK_SANDWICH = food("chicken_pork_sandwich");
    public static final class_4174 COOKED_CARROT = food("cooked_carrot");
    public static final class_4174 COOKED_CARROT_STICK = food("cooked_carrot_stick");
    public static final class_4174 COOKED_RABBIT_LEG = food("cooked_rabbit_leg");
    public static final class_4174 CORN = food("corn");
    public static final class_4174 EGGS = food("eggs");

    public static final class_4174 GOLDEN_BACON = food("golden_bacon");
    public static final class_4174 GOLDEN_BAKED_POTATO = food("golden_baked_potato");
    public static final class_4174 GOLDEN_MELON_SLICE = food("golden_melon_slice");
    public static final class_4174 GOLDEN_POTATO = food("golden_potato");

    public static final class_4174 LEMON = food("lemon");
    public static final class_4174 MELON_SLICE = food("melon_slice");
    public static final class_4174 MIXED_FRUIT_BOWL = food("mixed_fruit_bowl");
    public static final class_4174 MIXED_SEEDS = food("mixed_seeds");
    public static final class_4174 ORANGE = food("orange");
    public static final class_4174 PINEAPPLE = food("pineapple");
    public static final class_4174 PIZZA = food("pizza");
    public static final class_4174 PORK_SANDWICH = food("pork_sandwich");
    public static final class_4174 POTATO_WEDGE = food("potato_wedge");
    public static final class_4174 RABBIT_LEG = food("rabbit_leg");
    /**
     * RAW_BACON and RAW_BEEF_SLICE hit the same shared switch case, so both get one identical
     * extra entry.
     */
    public static final class_4174 RAW_BACON = food("raw_bacon");
    public static final class_4174 RAW_BEEF_SLICE = food("raw_beef_slice");
    public static final class_4174 RAW_POTATO_WEDGE = food("raw_potato_wedge");
    public static final class_4174 ROASTED_APPLE = food("roasted_apple");
    public static final class_4174 ROASTED_BEETROOT_SEEDS = food("roasted_beetroot_seeds");
    public static final class_4174 ROASTED_MELON_SEEDS = food("roasted_melon_seeds");
    public static final class_4174 ROASTED_MUSHROOM = food("roasted_mushroom");
    public static final class_4174 ROASTED_PUMPKIN_SEEDS = food("roasted_pumpkin_seeds");
    public static final class_4174 ROASTED_RED_MUSHROOM = food("roasted_red_mushroom");
    public static final class_4174 ROASTED_SEEDS = food("roasted_seeds");
    public static final class_4174 STRAWBERRY = food("strawberry");
    public static final class_4174 SUGAR_COATED_APPLE = food("sugar_coated_apple");
    public static final class_4174 SUGAR_COATED_LEMON = food("sugar_coated_lemon");
    public static final class_4174 SUGAR_COATED_MELON = food("sugar_coated_melon");
    public static final class_4174 SUGAR_COATED_ORANGE = food("sugar_coated_orange");
    public static final class_4174 SUGAR_COATED_STRAWBERRY = food("sugar_coated_strawberry");
    public static final class_4174 TOAST = food("toast");
    /**
     * A new constant needs a FoodStatsConfig entry with the exact same key, or class
     * initialisation fails on its line.
     */
    public static final class_4174 TOASTED_BACON_EGG_SANDWICH = food("toasted_bacon_egg_sandwich");
}
