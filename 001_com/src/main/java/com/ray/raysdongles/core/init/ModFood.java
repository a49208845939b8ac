/*
 * Queues item registrations in two stages: loading the class queues every food field on FOODS, and
 * register() queues the five crop items and then attaches FOODS to the mod event bus. No Item
 * object exists until the bus fires item registration; before that each field is only a
 * DeferredItem handle whose get() fails. Each name string becomes the id raysdongles:<name>, which
 * saved worlds and data files refer to. register() must run once, since a second call queues the
 * crop names again and DeferredRegister rejects duplicates.
 */
package com.ray.raysdongles.core.init;

import com.ray.raysdongles.common.food.FoodStats;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Every food item, one per FoodStats entry under the same name, plus the seeds of the ModCrops
 * crops and the fruit that plant the bushes. ModCrops also registers its block items here.
 */
public class ModFood {
    /**
     * Must stay the first field: ModCrops registers its block items here while ModCrops itself is
     * still initialising, which initialises this class first. The namespace matches ModCrops.CROPS.
     */
    public static final DeferredRegister.Items FOODS = DeferredRegister.createItems("raysdongles");

    /**
     * Each food() call adds an entry to FOODS while the class initialises, in field order. The
     * name string, not the field name, sets the id, so diamond_apple becomes
     * raysdongles:diamond_apple.
     */
    public static final DeferredItem<Item> DIAMOND_APPLE = food("diamond_apple", FoodStats.DIAMOND_APPLE);
    /**
     * The enchanted variants go through the same plain Item path. Nothing here adds a glint or
     * rarity, so they differ from their plain apples only by their FoodStats entry.
     */
    public static final DeferredItem<Item> ENCHANTED_DIAMOND_APPLE = food("enchanted_diamond_apple", FoodStats.ENCHANTED_DIAMOND_APPLE);
    public static final DeferredItem<Item> EMERALD_APPLE = food("emerald_apple", FoodStats.EMERALD_APPLE);
    public static final DeferredItem<Item> ENCHANTED_EMERALD_APPLE = food("enchanted_emerald_apple", FoodStats.ENCHANTED_EMERALD_APPLE);
    public static final DeferredItem<Item> IRON_APPLE = food("iron_apple", FoodStats.IRON_APPLE);
    public static final DeferredItem<Item> ENCHANTED_IRON_APPLE = food("enchanted_iron_apple", FoodStats.ENCHANTED_IRON_APPLE);
    public static final DeferredItem<Item> HOLY_BREAD = food("holy_bread", FoodStats.HOLY_BREAD);
    /**
     * Drinks use the same food() path as solid food. Nothing here gives them another item class or
     * extra properties, so all their behaviour comes from their FoodStats entry.
     */
    public static final DeferredItem<Item> APPLE_JUICE = food("apple_juice", FoodStats.APPLE_JUICE);
    public static final DeferredItem<Item> APPLE_SLUSHIE = food("apple_slushie", FoodStats.APPLE_SLUSHIE);
    public static final DeferredItem<Item> CARROT_JUICE = food("carrot_juice", FoodStats.CARROT_JUICE);
    public static final DeferredItem<Item> LEMONADE = food("lemonade", FoodStats.LEMONADE);
    public static final DeferredItem<Item> MELON_JUICE = food("melon_juice", FoodStats.MELON_JUICE);
    public static final DeferredItem<Item> MELON_SLUSHIE = food("melon_slushie", FoodStats.MELON_SLUSHIE);
    public static final DeferredItem<Item> ORANGE_JUICE = food("orange_juice", FoodStats.ORANGE_JUICE);
    public static final DeferredItem<Item> ORANGE_LEMONADE = food("orange_lemonade", FoodStats.ORANGE_LEMONADE);
    public static final DeferredItem<Item> ORANGE_SLUSHIE = food("orange_slushie", FoodStats.ORANGE_SLUSHIE);
    public static final DeferredItem<Item> STRAWBERRY_JUICE = food("strawberry_juice", FoodStats.STRAWBERRY_JUICE);
    public static final DeferredItem<Item> STRAWBERRY_LEMONADE = food("strawberry_lemonade", FoodStats.STRAWBERRY_LEMONADE);
    public static final DeferredItem<Item> STRAWBERRY_SLUSHIE = food("strawberry_slushie", FoodStats.STRAWBERRY_SLUSHIE);
    public static final DeferredItem<Item> APPLE_SLICE = food("apple_slice", FoodStats.APPLE_SLICE);
    public static final DeferredItem<Item> BACON = food("bacon", FoodStats.BACON);
    public static final DeferredItem<Item> BACON_EGG_SANDWICH = food("bacon_egg_sandwich", FoodStats.BACON_EGG_SANDWICH);
    public static final DeferredItem<Item> BACON_POTATO_BEEF_STEW = food("bacon_potato_beef_stew", FoodStats.BACON_POTATO_BEEF_STEW);
    public static final DeferredItem<Item> BACON_POTATO_CHICKEN_STEW = food("bacon_potato_chicken_stew", FoodStats.BACON_POTATO_CHICKEN_STEW);
    public static final DeferredItem<Item> BEEF_JERKY = food("beef_jerky", FoodStats.BEEF_JERKY);
    public static final DeferredItem<Item> BEEF_CHICKEN_SANDWICH = food("beef_chicken_sandwich", FoodStats.BEEF_CHICKEN_SANDWICH);
    public static final DeferredItem<Item> BEEF_PORK_SANDWICH = food("beef_pork_sandwich", FoodStats.BEEF_PORK_SANDWICH);
    public static final DeferredItem<Item> BEEF_SANDWICH = food("beef_sandwich", FoodStats.BEEF_SANDWICH);
    public static final DeferredItem<Item> CARROT_STICK = food("carrot_stick", FoodStats.CARROT_STICK);
    public static final DeferredItem<Item> CHICKEN_NUGGET = food("chicken_nugget", FoodStats.CHICKEN_NUGGET);
    public static final DeferredItem<Item> CHICKEN_SANDWICH = food("chicken_sandwich", FoodStats.CHICKEN_SANDWICH);
    public static final DeferredItem<Item> CHICKEN_PORK_SANDWICH = food("chicken_pork_sandwich", FoodStats.CHICKEN_PORK_SANDWICH);
    public static final DeferredItem<Item> COOKED_CARROT = food("cooked_carrot", FoodStats.COOKED_CARROT);
    public static final DeferredItem<Item> COOKED_CARROT_STICK = food("cooked_carrot_stick", FoodStats.COOKED_CARROT_STICK);
    public static final DeferredItem<Item> COOKED_RABBIT_LEG = food("cooked_rabbit_leg", FoodStats.COOKED_RABBIT_LEG);
    /**
     * The eaten corn is a plain Item. The item that plants the corn crop is CORN_SEED, registered
     * separately in register(), so the two names must stay distinct.
     */
    public static final DeferredItem<Item> CORN = food("corn", FoodStats.CORN);
    public static final DeferredItem<Item> EGGS = food("eggs", FoodStats.EGGS);
    public static final DeferredItem<Item> GOLDEN_BACON = food("golden_bacon", FoodStats.GOLDEN_BACON);
    public static final DeferredItem<Item> GOLDEN_BAKED_POTATO = food("golden_baked_potato", FoodStats.GOLDEN_BAKED_POTATO);
    public static final DeferredItem<Item> GOLDEN_MELON_SLICE = food("golden_melon_slice", FoodStats.GOLDEN_MELON_SLICE);
    public static final DeferredItem<Item> GOLDEN_POTATO = food("golden_potato", FoodStats.GOLDEN_POTATO);
    public static final DeferredItem<Item> MELON_SLICE = food("melon_slice", FoodStats.MELON_SLICE);
    public static final DeferredItem<Item> MIXED_FRUIT_BOWL = food("mixed_fruit_bowl", FoodStats.MIXED_FRUIT_BOWL);
    /**
     * Mixed seeds are only food: a plain Item with no block, so unlike the seeds in register()
     * they plant nothing.
     */
    public static final DeferredItem<Item> MIXED_SEEDS = food("mixed_seeds", FoodStats.MIXED_SEEDS);
    /**
     * As with corn, the pineapple eaten here and PINEAPPLE_SEED, which plants the crop, are
     * separate items.
     */
    public static final DeferredItem<Item> PINEAPPLE = food("pineapple", FoodStats.PINEAPPLE);
    public static final DeferredItem<Item> PIZZA = food("pizza", FoodStats.PIZZA);
    public static final DeferredItem<Item> PORK_SANDWICH = food("pork_sandwich", FoodStats.PORK_SANDWICH);
    public static final DeferredItem<Item> POTATO_WEDGE = food("potato_wedge", FoodStats.POTATO_WEDGE);
    public static final DeferredItem<Item> RABBIT_LEG = food("rabbit_leg", FoodStats.RABBIT_LEG);
    public static final DeferredItem<Item> RAW_BACON = food("raw_bacon", FoodStats.RAW_BACON);
    public static final DeferredItem<Item> RAW_BEEF_SLICE = food("raw_beef_slice", FoodStats.RAW_BEEF_SLICE);
    public static final DeferredItem<Item> RAW_POTATO_WEDGE = food("raw_potato_wedge", FoodStats.RAW_POTATO_WEDGE);
    public static final DeferredItem<Item> ROASTED_APPLE = food("roasted_apple", FoodStats.ROASTED_APPLE);
    /**
     * The roasted seeds, like MIXED_SEEDS, are plain food items and place no block.
     */
    public static final DeferredItem<Item> ROASTED_BEETROOT_SEEDS = food("roasted_beetroot_seeds", FoodStats.ROASTED_BEETROOT_SEEDS);
    public static final DeferredItem<Item> ROASTED_MELON_SEEDS = food("roasted_melon_seeds", FoodStats.ROASTED_MELON_SEEDS);
    public static final DeferredItem<Item> ROASTED_MUSHROOM = food("roasted_mushroom", FoodStats.ROASTED_MUSHROOM);
    public static final DeferredItem<Item> ROASTED_PUMPKIN_SEEDS = food("roasted_pumpkin_seeds", FoodStats.ROASTED_PUMPKIN_SEEDS);
    public static final DeferredItem<Item> ROASTED_RED_MUSHROOM = food("roasted_red_mushroom", FoodStats.ROASTED_RED_MUSHROOM);
    public static final DeferredItem<Item> ROASTED_SEEDS = food("roasted_seeds", FoodStats.ROASTED_SEEDS);
    /**
     * STRAWBERRY is eaten only; planting uses STRAWBERRY_SEED from register().
     */
    public static final DeferredItem<Item> STRAWBERRY = food("strawberry", FoodStats.STRAWBERRY);
    public static final DeferredItem<Item> SUGAR_COATED_APPLE = food("sugar_coated_apple", FoodStats.SUGAR_COATED_APPLE);
    public static final DeferredItem<Item> SUGAR_COATED_LEMON = food("sugar_coated_lemon", FoodStats.SUGAR_COATED_LEMON);
    public static final DeferredItem<Item> SUGAR_COATED_MELON = food("sugar_coated_melon", FoodStats.SUGAR_COATED_MELON);
    public static final DeferredItem<Item> SUGAR_COATED_ORANGE = food("sugar_coated_orange", FoodStats.SUGAR_COATED_ORANGE);
    public static final DeferredItem<Item> SUGAR_COATED_STRAWBERRY = food("sugar_coated_strawberry", FoodStats.SUGAR_COATED_STRAWBERRY);
    public static final DeferredItem<Item> TOAST = food("toast", FoodStats.TOAST);
    /**
     * This is the last entry queued at class load. Every field above is queued before register()
     * can run, because calling register() initialises this class first.
     */
    public static final DeferredItem<Item> TOASTED_BACON_EGG_SANDWICH = food("toasted_bacon_egg_sandwich", FoodStats.TOASTED_BACON_EGG_SANDWICH);

    /**
     * These plant ModCrops blocks, so they are registered in register(), after ModCrops has
     * registered its blocks; they are null until then.
     */
    public static DeferredItem<BlockItem> LEMON;
    /**
     * The ids lemon, orange, corn_seed, pineapple_seed and strawberry_seed must not collide with
     * any food name above; corn and corn_seed, for example, are two different entries.
     */
    public static DeferredItem<BlockItem> ORANGE;
    public static DeferredItem<BlockItem> CORN_SEED;
    public static DeferredItem<BlockItem> PINEAPPLE_SEED;
    public static DeferredItem<BlockItem> STRAWBERRY_SEED;

    /**
     * Hands FOODS a factory rather than an Item. The register supplies the Item.Properties and
     * calls the lambda only during item registration, so nothing is built while the class loads.
     * Using a name twice makes DeferredRegister throw.
     */
    private static DeferredItem<Item> food(String name, FoodProperties food) {
        // Each item gets its own properties object with its own FoodProperties attached through
        // food(), so settings never carry over from one item to the next.
        return FOODS.registerItem(name, properties -> new Item(properties.food(food)));
    }

    /**
     * Call after ModCrops.registerModBlocks.
     */
    public static void register(IEventBus eventBus) {
        // ModCrops.LEMON_BUSH.get() sits inside the factory, so the bush is looked up when the
        // item is built during registration, not when register() runs. The lemon is a BlockItem
        // that also carries FoodStats.LEMON as food, so one item both plants the bush and holds
        // food data.
        LEMON = FOODS.registerItem("lemon", properties -> new BlockItem(ModCrops.LEMON_BUSH.get(), properties.food(FoodStats.LEMON)));
        // The orange is built the same way as the lemon: it places ModCrops.ORANGE_BUSH and
        // carries FoodStats.ORANGE.
        ORANGE = FOODS.registerItem("orange", properties -> new BlockItem(ModCrops.ORANGE_BUSH.get(), properties.food(FoodStats.ORANGE)));
        // The seed items get the properties unchanged and with no food, so they only place their
        // crop block.
        CORN_SEED = FOODS.registerItem("corn_seed", properties -> new BlockItem(ModCrops.CORN_CROP.get(), properties));
        PINEAPPLE_SEED = FOODS.registerItem("pineapple_seed", properties -> new BlockItem(ModCrops.PINEAPPLE_CROP.get(), properties));
        STRAWBERRY_SEED = FOODS.registerItem("strawberry_seed", properties -> new BlockItem(ModCrops.STRAWBERRY_CROP.get(), properties));
        // Attaching FOODS comes last, so all five crop entries are already queued. Without this
        // call no entry in this class is ever registered and every get() fails.
        FOODS.register(eventBus);
    }
}
