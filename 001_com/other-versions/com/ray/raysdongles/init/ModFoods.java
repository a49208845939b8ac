/*
 * Creates class_1792 objects as static final fields, most configured with a FoodStats constant,
 * and passes each through registerFood, which hands it to class_2378.method_10230 under a
 * raysdongles identifier and keeps the returned value. All fields are built in declaration order
 * when the class is first initialized, which happens at the latest when registerModFoods is
 * called. registerModFoods then calls addFoodsToItemGroup, which attaches one ItemGroupEvents
 * listener per item to ModItemGroup.RAYSDONGLES so each item shows up in that group.
 * ModItemGroup.registerItemGroups must therefore run before registerModFoods, because the group
 * field is read at that moment.
 */
package com.ray.raysdongles.init;

import com.ray.raysdongles.RaysDongles;
import com.ray.raysdongles.core.foods.BigSandwitch;
import com.ray.raysdongles.core.foods.DiamondApple;
import com.ray.raysdongles.core.foods.DrinkItem;
import com.ray.raysdongles.core.foods.EmeraldApple;
import com.ray.raysdongles.core.foods.EnchantedDiamondApple;
import com.ray.raysdongles.core.foods.EnchantedEmeraldApple;
import com.ray.raysdongles.core.foods.EnchantedIronApple;
import com.ray.raysdongles.core.foods.FoodStats;
import com.ray.raysdongles.core.foods.HolyBread;
import com.ray.raysdongles.core.foods.IronApple;
import com.ray.raysdongles.core.foods.Pizza;
import com.ray.raysdongles.core.foods.SnackFood;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1798;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Most fields pair a path with a plain class_1792 or a subclass such as DrinkItem, SnackFood,
 * BigSandwitch or Pizza, built from props() with method_19265 given the matching FoodStats
 * constant. The class_1798 entries take a ModBlocks crop plus a fresh class_1793, which is the
 * same thing props() returns. RAW_CORN, CORN_SEED and STRAWBERRY_SEED get props() with no
 * method_19265 call. Some paths differ from their field names, for example BACON_EGG_SANDWICH is
 * stored as "bacon_egg_sandwitch", so anything that looks items up by path must use the string,
 * not the field name.
 */
public class ModFoods {

    // Diamond Apple
    public static final class_1792 DIAMOND_APPLE = registerFood("diamond_apple", new DiamondApple(props().method_19265(FoodStats.DIAMOND_APPLE)));
    // Enchanted Diamond Apple
    public static final class_1792 ENCHANTED_DIAMOND_APPLE = registerFood("enchanted_diamond_apple", new EnchantedDiamondApple(props().method_19265(FoodStats.ENCHANTED_DIAMOND_APPLE)));


    // Emerald Apple
    public static final class_1792 EMERALD_APPLE = registerFood("emerald_apple", new EmeraldApple(props().method_19265(FoodStats.EMERALD_APPLE)));
    // Enchanted Emerald Apple
    public static final class_1792 ENCHANTED_EMERALD_APPLE = registerFood("enchanted_emerald_apple", new EnchantedEmeraldApple(props().method_19265(FoodStats.ENCHANTED_EMERALD_APPLE)));



    // Holy Bread
    public static final class_1792 HOLY_BREAD = registerFood("holy_bread", new HolyBread(props().method_19265(FoodStats.HOLY_BREAD)));


    // Iron Apple
    public static final class_1792 IRON_APPLE = registerFood("iron_apple", new IronApple(props().method_19265(FoodStats.IRON_APPLE)));
    // Enchanted Iron Apple
    public static final class_1792 ENCHANTED_IRON_APPLE = registerFood("enchanted_iron_apple", new EnchantedIronApple(props().method_19265(FoodStats.ENCHANTED_IRON_APPLE)));


    // Drinks
    // Apple Juice
    public static final class_1792 APPLE_JUICE = registerFood("apple_juice", new DrinkItem(props().method_19265(FoodStats.APPLE_JUICE)));
    // Apple Slushie
    public static final class_1792 APPLE_SLUSHIE = registerFood("apple_slushie", new DrinkItem(props().method_19265(FoodStats.APPLE_SLUSHIE)));
    // Carrot Juice
    public static final class_1792 CARROT_JUICE = registerFood("carrot_juice", new DrinkItem(props().method_19265(FoodStats.CARROT_JUICE)));
    // Lemonade
    public static final class_1792 LEMONADE = registerFood("lemonade", new DrinkItem(props().method_19265(FoodStats.LEMONADE)));
    // Melon Juice
    public static final class_1792 MELON_JUICE = registerFood("melon_juice", new DrinkItem(props().method_19265(FoodStats.MELON_JUICE)));
    // Melon Slushie
    public static final class_1792 MELON_SLUSHIE = registerFood("melon_slushie", new DrinkItem(props().method_19265(FoodStats.MELON_SLUSHIE)));
    // Orange Juice
    public static final class_1792 ORANGE_JUICE = registerFood("orange_juice", new DrinkItem(props().method_19265(FoodStats.ORANGE_JUICE)));
    // Orange Lemonade
    public static final class_1792 ORANGE_LEMONADE = registerFood("orange_lemonade", new DrinkItem(props().method_19265(FoodStats.ORANGE_LEMONADE)));
    // Orange Slushie
    public static final class_1792 ORANGE_SLUSHIE = registerFood("orange_slushie", new DrinkItem(props().method_19265(FoodStats.ORANGE_SLUSHIE)));
    // Strawberry Juice
    public static final class_1792 STRAWBERRY_JUICE = registerFood("strawberry_juice", new DrinkItem(props().method_19265(FoodStats.STRAWBERRY_JUICE)));
    // Strawberry Lemonade
    public static final class_1792 STRAWBERRY_LEMONADE = registerFood("strawberry_lemonade", new DrinkItem(props().method_19265(FoodStats.STRAWBERRY_LEMONADE)));
    // Strawberry Slushie
    public static final class_1792 STRAWBERRY_SLUSHIE = registerFood("strawberry_slushie", new DrinkItem(props().method_19265(FoodStats.STRAWBERRY_SLUSHIE)));
    // Tomato Juice
    public static final class_1792 TOMATO_JUICE = registerFood("tomato_juice", new DrinkItem(props().method_19265(FoodStats.TOMATO_JUICE)));
    
    
    // New Foods
    // Apple Slice
    public static final class_1792 APPLE_SLICE = registerFood("apple_slice", new SnackFood(props().method_19265(FoodStats.APPLE_SLICE)));
    // Bacon
    public static final class_1792 BACON = registerFood("bacon", new class_1792(props().method_19265(FoodStats.BACON)));
    // Bacon Egg Sandwitch
    public static final class_1792 BACON_EGG_SANDWICH = registerFood("bacon_egg_sandwitch", new class_1792(props().method_19265(FoodStats.BACON_EGG_SANDWICH)));
    // Bacon Potato Beef Stew
    public static final class_1792 BACON_POTATO_BEEF_STEW = registerFood("bacon_potato_beef_stew", new class_1792(props().method_19265(FoodStats.BACON_POTATO_BEEF_STEW)));
    // Bacon Potato Chicken Stew
    public static final class_1792 BACON_POTATO_CHICKEN_STEW = registerFood("bacon_potato_chicken_stew", new class_1792(props().method_19265(FoodStats.BACON_POTATO_CHICKEN_STEW)));
    // Beef Jerky
    public static final class_1792 BEEF_JERKY = registerFood("beef_jerky", new class_1792(props().method_19265(FoodStats.BEEF_JERKY)));
    // Beef Chicken Sandwitch
    public static final class_1792 BEEF_CHICKEN_SANDWICH = registerFood("beef_chicken_sandwich", new BigSandwitch(props().method_19265(FoodStats.BEEF_CHICKEN_SANDWICH)));
    // Beef Pork Sandwitch
    public static final class_1792 BEEF_PORK_SANDWICH = registerFood("beef_pork_sandwich", new BigSandwitch(props().method_19265(FoodStats.BEEF_PORK_SANDWICH)));
    // Beef Sandwitch
    public static final class_1792 BEEF_SANDWICH = registerFood("beef_sandwich", new class_1792(props().method_19265(FoodStats.BEEF_SANDWICH)));
    // Cabbage
    public static final class_1792 CABBAGE = registerFood("cabbage", new class_1798(ModBlocks.CABBAGE_CROP, new class_1792.class_1793().method_19265(FoodStats.CABBAGE)));
    // Cooked Carrot
    public static final class_1792 COOKED_CARROT = registerFood("cooked_carrot", new class_1792(props().method_19265(FoodStats.COOKED_CARROT)));
    // Carrot Stick
    public static final class_1792 CARROT_STICK = registerFood("carrot_stick", new class_1792(props().method_19265(FoodStats.CARROT_STICK)));
    // Chicken Nugget
    public static final class_1792 CHICKEN_NUGGET = registerFood("chicken_nugget", new SnackFood(props().method_19265(FoodStats.CHICKEN_NUGGET)));
    // Chicken Sandwitch
    public static final class_1792 CHICKEN_SANDWICH = registerFood("chicken_sandwich", new class_1792(props().method_19265(FoodStats.CHICKEN_SANDWICH)));
    // Chicken Pork Sandwitch
    public static final class_1792 CHICKEN_PORK_SANDWICH = registerFood("chicken_pork_sandwich", new BigSandwitch(props().method_19265(FoodStats.CHICKEN_PORK_SANDWICH)));
    // Cooked Carrot Stick
    public static final class_1792 COOKED_CARROT_STICK = registerFood("cooked_carrot_stick", new class_1792(props().method_19265(FoodStats.COOKED_CARROT_STICK)));
    // Cooked Rabbit Leg
    public static final class_1792 COOKED_RABBIT_LEG = registerFood("cooked_rabbit_leg", new class_1792(props().method_19265(FoodStats.COOKED_RABBIT_LEG)));
    // Corn
    public static final class_1792 CORN = registerFood("corn", new class_1792(props().method_19265(FoodStats.CORN)));
    // Eggs
    public static final class_1792 EGGS = registerFood("eggs", new class_1792(props().method_19265(FoodStats.EGGS)));
    // Golden Bacon
    public static final class_1792 GOLDEN_BACON = registerFood("golden_bacon", new class_1792(props().method_19265(FoodStats.GOLDEN_BACON)));
    // Golden Baked Potato
    public static final class_1792 GOLDEN_BAKED_POTATO = registerFood("golden_baked_potato", new class_1792(props().method_19265(FoodStats.GOLDEN_BAKED_POTATO)));
    // Golden Melon Slice
    public static final class_1792 GOLDEN_MELON_SLICE = registerFood("golden_melon_slice", new class_1792(props().method_19265(FoodStats.GOLDEN_MELON_SLICE)));
    // Golden Potato
    public static final class_1792 GOLDEN_POTATO = registerFood("golden_potato", new class_1792(props().method_19265(FoodStats.GOLDEN_POTATO)));
    // Lemon
    public static final class_1792 LEMON = registerFood("lemon", new class_1798(ModBlocks.LEMON_CROP, new class_1792.class_1793().method_19265(FoodStats.LEMON)));
    // Melon Slice
    public static final class_1792 MELON_SLICE = registerFood("melon_slice", new SnackFood(props().method_19265(FoodStats.MELON_SLICE)));
    // Mixed Fruit Bowl
    public static final class_1792 MIXED_FRUIT_BOWL = registerFood("mixed_fruit_bowl", new class_1792(props().method_19265(FoodStats.MIXED_FRUIT_BOWL)));
    // Mixed Seeds
    public static final class_1792 MIXED_SEEDS = registerFood("mixed_seeds", new class_1792(props().method_19265(FoodStats.MIXED_SEEDS)));
    // Orange
    public static final class_1792 ORANGE = registerFood("orange", new class_1798(ModBlocks.ORANGE_CROP, new class_1792.class_1793().method_19265(FoodStats.ORANGE)));
    // Pizza
    public static final class_1792 PIZZA = registerFood("pizza", new Pizza(props().method_19265(FoodStats.PIZZA)));
    // Pork Sandwich
    public static final class_1792 PORK_SANDWICH = registerFood("pork_sandwich", new class_1792(props().method_19265(FoodStats.PORK_SANDWICH)));
    // Potato Wedge
    public static final class_1792 POTATO_WEDGE = registerFood("potato_wedge", new class_1792(props().method_19265(FoodStats.POTATO_WEDGE)));
    // Rabbit Leg
    public static final class_1792 RABBIT_LEG = registerFood("rabbit_leg", new class_1792(props().method_19265(FoodStats.RABBIT_LEG)));
    // Raw Bacon
    public static final class_1792 RAW_BACON = registerFood("raw_bacon", new class_1792(props().method_19265(FoodStats.RAW_BACON)));
    // Raw Beef Slice
    public static final class_1792 RAW_BEEF_SLICE = registerFood("raw_beef_slice", new class_1792(props().method_19265(FoodStats.RAW_BEEF_SLICE)));
    // Raw Corn
    public static final class_1792 RAW_CORN = registerFood("raw_corn", new class_1792(props()));
    // Raw Potato Wedge
    public static final class_1792 RAW_POTATO_WEDGE = registerFood("raw_potato_wedge", new class_1792(props().method_19265(FoodStats.RAW_POTATO_WEDGE)));
    // Roasted Apple
    public static final class_1792 ROASTED_APPLE = registerFood("roasted_apple", new class_1792(props().method_19265(FoodStats.ROASTED_APPLE)));
    // Roasted beetroot seeds
    public static final class_1792 ROASTED_BEETROOT_SEEDS = registerFood("roasted_beetroot_seeds", new class_1792(props().method_19265(FoodStats.ROASTED_BEETROOT_SEEDS)));
    // Roasted Melon Seeds
    public static final class_1792 ROASTED_MELON_SEEDS = registerFood("roasted_melon_seeds", new class_1792(props().method_19265(FoodStats.ROASTED_MELON_SEEDS)));
    // Roasted Mushroom
    public static final class_1792 ROASTED_MUSHROOM = registerFood("roasted_mushroom", new class_1792(props().method_19265(FoodStats.ROASTED_MUSHROOM)));
    // Roasted Pumpkin Seeds
    public static final class_1792 ROASTED_PUMPKIN_SEEDS = registerFood("roasted_pumpkin_seeds", new class_1792(props().method_19265(FoodStats.ROASTED_PUMPKIN_SEEDS)));
    // Roasted Red Mushroom
    public static final class_1792 ROASTED_RED_MUSHROOM = registerFood("roasted_red_mushroom", new class_1792(props().method_19265(FoodStats.ROASTED_RED_MUSHROOM)));
    // Roasted Seeds
    public static final class_1792 ROASTED_SEEDS = registerFood("roasted_seeds", new class_1792(props().method_19265(FoodStats.ROASTED_SEEDS)));
    // Strawberry
    public static final class_1792 STRAWBERRY = registerFood("strawberry", new class_1792(props().method_19265(FoodStats.STRAWBERRRY)));
    // Sugar Coated Apple
    public static final class_1792 SUGARCOATED_APPLE = registerFood("sugarcoated_apple", new class_1792(props().method_19265(FoodStats.SUGAR_COATED_APPLE)));
    // Sugar Coated Lemon
    public static final class_1792 SUGARCOATED_LEMON = registerFood("sugarcoated_lemon", new class_1792(props().method_19265(FoodStats.SUGAR_COATED_LEMON)));
    // Sugar Coated Melon
    public static final class_1792 SUGARCOATED_MELON = registerFood("sugarcoated_melon", new class_1792(props().method_19265(FoodStats.SUGAR_COATED_MELON)));
    // Sugar Coated Orange
    public static final class_1792 SUGARCOATED_ORANGE = registerFood("sugarcoated_orange", new class_1792(props().method_19265(FoodStats.SUGAR_COATED_ORANGE)));
    // Sugar Coated Strawberry
    public static final class_1792 SUGARCOATED_STRAWBERRY = registerFood("sugarcoated_strawberry", new class_1792(props().method_19265(FoodStats.SUGAR_COATED_STRAWBERRY)));
    // Toast
    public static final class_1792 TOAST = registerFood("toast", new class_1792(props().method_19265(FoodStats.TOAST)));
    // Toasted Bacon Egg Sandwitch
    public static final class_1792 TOASTED_BACON_EGG_SANDWICH = registerFood("toasted_bacon_egg_sandwitch", new class_1792(props().method_19265(FoodStats.TOASTED_BACON_EGG_SANDWICH)));
    // Tomato
    public static final class_1792 TOMATO = registerFood("tomato", new class_1798(ModBlocks.TOMATO_CROP, new class_1792.class_1793().method_19265(FoodStats.TOMATO)));


    // Seeds
    // Corn Seed
    public static final class_1792 CORN_SEED = registerFood("corn_seed", new class_1798(ModBlocks.CORN_CROP, props()));
    // Strawberry Seed
    public static final class_1792 STRAWBERRY_SEED = registerFood("strawberry_seed", new class_1798(ModBlocks.STRAWBERRY_CROP, props()));


    // Register Foods
    private static class_1792 registerFood(String name, class_1792 item) {
        // Builds the identifier raysdongles:<name>, for example raysdongles:diamond_apple for
        // DIAMOND_APPLE, and passes it with the item to class_2378.method_10230 on
        // class_7923.field_41178; whatever that call returns becomes the field's value. Because
        // this runs inside static initializers, an exception thrown here surfaces as an
        // ExceptionInInitializerError when ModFoods is first loaded.
        return class_2378.method_10230(class_7923.field_41178, new class_2960("raysdongles", name), item);
    }


    /**
     * Attaches every field declared above to ModItemGroup.RAYSDONGLES, each field exactly once,
     * with one listener per item. Entries reach the group in the order of these calls rather than
     * field order, so reordering these lines reorders the group, and a newly added field stays out
     * of the group until a call is added here. Run it once; each call registers a further full set
     * of listeners.
     */
    public static void addFoodsToItemGroup() {
        // RAYSDONGLES is read here at call time and handed straight to modifyEntriesEvent, so it
        // must already hold the group built by ModItemGroup.registerItemGroups.
        addToFoodGroup(ModItemGroup.RAYSDONGLES, DIAMOND_APPLE);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, ENCHANTED_DIAMOND_APPLE);

        // The plain and enchanted form of each apple are added as adjacent pairs, diamond,
        // emerald, then iron, with HOLY_BREAD between emerald and iron, matching declaration
        // order.
        addToFoodGroup(ModItemGroup.RAYSDONGLES, EMERALD_APPLE);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, ENCHANTED_EMERALD_APPLE);

        addToFoodGroup(ModItemGroup.RAYSDONGLES, HOLY_BREAD);

        addToFoodGroup(ModItemGroup.RAYSDONGLES, IRON_APPLE);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, ENCHANTED_IRON_APPLE);

        // The thirteen DrinkItem fields follow in declaration order, from APPLE_JUICE to
        // TOMATO_JUICE.
        addToFoodGroup(ModItemGroup.RAYSDONGLES, APPLE_JUICE);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, APPLE_SLUSHIE);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, CARROT_JUICE);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, LEMONADE);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, MELON_JUICE);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, MELON_SLUSHIE);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, ORANGE_JUICE);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, ORANGE_LEMONADE);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, ORANGE_SLUSHIE);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, STRAWBERRY_JUICE);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, STRAWBERRY_LEMONADE);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, STRAWBERRY_SLUSHIE);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, TOMATO_JUICE);
        // The four class_1798 crop items CABBAGE, LEMON, ORANGE and TOMATO are grouped here right
        // after the drinks, although they are declared scattered among the foods with TOMATO last,
        // so they appear at this spot in the group.
        addToFoodGroup(ModItemGroup.RAYSDONGLES, CABBAGE);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, LEMON);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, ORANGE);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, TOMATO);
        // From APPLE_SLICE on, entries follow declaration order, apart from the four crop items
        // moved above and COOKED_CARROT.
        addToFoodGroup(ModItemGroup.RAYSDONGLES, APPLE_SLICE);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, BACON);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, BACON_EGG_SANDWICH);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, BACON_POTATO_BEEF_STEW);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, BACON_POTATO_CHICKEN_STEW);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, BEEF_JERKY);
        // BEEF_CHICKEN_SANDWICH, BEEF_PORK_SANDWICH and CHICKEN_PORK_SANDWICH are BigSandwitch
        // instances, yet they are added exactly like the plain class_1792 entries; addToFoodGroup
        // treats every subclass the same.
        addToFoodGroup(ModItemGroup.RAYSDONGLES, BEEF_CHICKEN_SANDWICH);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, BEEF_PORK_SANDWICH);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, BEEF_SANDWICH);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, CARROT_STICK);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, CHICKEN_NUGGET);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, CHICKEN_SANDWICH);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, CHICKEN_PORK_SANDWICH);
        // COOKED_CARROT is declared before CARROT_STICK but is added here, after
        // CHICKEN_PORK_SANDWICH and next to COOKED_CARROT_STICK.
        addToFoodGroup(ModItemGroup.RAYSDONGLES, COOKED_CARROT);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, COOKED_CARROT_STICK);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, COOKED_RABBIT_LEG);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, CORN);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, EGGS);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, GOLDEN_BACON);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, GOLDEN_BAKED_POTATO);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, GOLDEN_MELON_SLICE);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, GOLDEN_POTATO);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, MELON_SLICE);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, MIXED_FRUIT_BOWL);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, MIXED_SEEDS);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, PIZZA);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, PORK_SANDWICH);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, POTATO_WEDGE);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, RABBIT_LEG);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, RAW_BACON);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, RAW_BEEF_SLICE);
        // RAW_CORN was built from props() alone, without method_19265, yet it is added the same
        // way as the foods.
        addToFoodGroup(ModItemGroup.RAYSDONGLES, RAW_CORN);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, RAW_POTATO_WEDGE);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, ROASTED_APPLE);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, ROASTED_BEETROOT_SEEDS);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, ROASTED_MELON_SEEDS);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, ROASTED_MUSHROOM);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, ROASTED_PUMPKIN_SEEDS);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, ROASTED_RED_MUSHROOM);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, ROASTED_SEEDS);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, STRAWBERRY);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, SUGARCOATED_APPLE);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, SUGARCOATED_LEMON);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, SUGARCOATED_MELON);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, SUGARCOATED_ORANGE);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, SUGARCOATED_STRAWBERRY);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, TOAST);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, TOASTED_BACON_EGG_SANDWICH);

        // The two seed items come last, after every food, matching their place at the end of the
        // fields; both are class_1798 items tied to a ModBlocks crop.
        addToFoodGroup(ModItemGroup.RAYSDONGLES, CORN_SEED);
        addToFoodGroup(ModItemGroup.RAYSDONGLES, STRAWBERRY_SEED);
    }

    /**
     * Registers, through ItemGroupEvents.modifyEntriesEvent for the given group, a listener that
     * adds this one item to that group's entries whenever the event fires. Nothing is added at
     * call time; the item only reaches the group when the listener runs, and listeners registered
     * earlier add their items earlier.
     */
    private static void addToFoodGroup(class_1761 itemGroup, class_1792 item) {
        ItemGroupEvents.modifyEntriesEvent(itemGroup).register(content -> {
            // The lambda captures only item; content is the entries object that the event passes
            // in each time it fires.
            content.method_45421(item);
        });
    }

    /**
     * Invoking this static method first initializes ModFoods if nothing has done so yet, so every
     * static field above, and with it every registerFood call, has already run before the log
     * line. Because it reaches ModItemGroup.RAYSDONGLES through addFoodsToItemGroup,
     * ModItemGroup.registerItemGroups must be called before it.
     */
    public static void registerModFoods() {
        // Logged after the fields already exist, so it marks the start of the group wiring rather
        // than the creation of the items.
        RaysDongles.LOGGER.info("Registering Mod Items for raysdongles");

        // This is the only step here with an effect beyond logging; without it every item is still
        // built but none appears in the group.
        addFoodsToItemGroup();
    }
    
    /**
     * Returns a new class_1793 on every call, so settings chained onto one item's instance, such
     * as a method_19265 setting, never carry over to another item.
     */
    private static class_1792.class_1793 props() { return new class_1792.class_1793(); }
}
