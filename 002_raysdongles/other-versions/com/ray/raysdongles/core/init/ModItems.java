/*
 * Declares every item the raysdongles namespace adds and queues each one on a single NeoForge
 * deferred register, so no item is built when the class loads. Each field holds only a
 * DeferredItem handle, and its factory runs later, when the item registry event fires. Entries use
 * one of two forms. registerItem takes a factory that receives ready-made Properties. register
 * takes a supplier that builds its Properties by hand and sets the item id itself. Tool materials
 * come from vanilla ToolMaterial or CustomTiers, and damage and speed come from ToolStatsConfig,
 * all read inside those factories. None of this takes effect until register passes the deferred
 * register to the mod event bus.
 */
package com.ray.raysdongles.core.init;

import com.ray.raysdongles.common.RaysArmorMaterials;
import com.ray.raysdongles.common.armor.WitheredArmor;
import com.ray.raysdongles.common.charms.FireCharm;
import com.ray.raysdongles.common.charms.NightVisionCharm;
import com.ray.raysdongles.common.charms.RegenerationCharm;
import com.ray.raysdongles.common.charms.RegenerationCharmTier2;
import com.ray.raysdongles.common.charms.SpeedCharm;
import com.ray.raysdongles.common.charms.SpeedCharmTier2;
import com.ray.raysdongles.common.charms.StrengthCharm;
import com.ray.raysdongles.common.charms.StrengthCharmTier2;
import com.ray.raysdongles.common.charms.WaterBreathingCharm;
import com.ray.raysdongles.common.items.BackpackItem;
import com.ray.raysdongles.common.items.MagnetItem;
import com.ray.raysdongles.common.items.StaircaseDongleItem;
import com.ray.raysdongles.common.materials.CustomTiers;
import com.ray.raysdongles.common.tools.EnchantmentProxyItem;
import com.ray.raysdongles.common.tools.Excavator;
import com.ray.raysdongles.common.tools.Hammer;
import com.ray.raysdongles.common.tools.Paxel;
import com.ray.raysdongles.core.config.ToolStatsConfig;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds only static handles. Other code reaches an item through a field here and calls get() once
 * the registry is populated, because before then the handle has nothing bound to it.
 */
public class ModItems {

    /**
     * This must stay the first static field. Java runs static initializers in textual order, and
     * every later field calls into ITEMS, including those built through createWitheredArmorItem.
     * If it moved below them, it would still be null while they run. The namespace string here is
     * also written out in each hand-built setId call below, so renaming it means changing all of
     * them.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("raysdongles");

    // magnets
    public static final DeferredItem<Item> COPPER_MAGNET = ITEMS.registerItem(
            "copper_magnet",
            properties -> new MagnetItem(properties, 5D, false, false)
    );

    /**
     * The magnet tiers differ only in the arguments after the properties: one double and two
     * booleans. The double runs 5, 7, 7, 9 from copper to diamond. Gold is the only tier with the
     * first boolean set, and diamond is the only one with the second set.
     */
    public static final DeferredItem<Item> IRON_MAGNET = ITEMS.registerItem(
        "iron_magnet",
        properties -> new MagnetItem(properties, 7D, false, false)
    );

    /**
     * Gold has the same double as iron, so these two tiers differ only in the first boolean.
     */
    public static final DeferredItem<Item> GOLD_MAGNET = ITEMS.registerItem(
        "gold_magnet",
        properties  -> new MagnetItem(properties, 7D, true, false)
    );

    /**
     * 9d with a lowercase suffix is the same double literal as 9D. This is the only magnet whose
     * second flag is true and first is false.
     */
    public static final DeferredItem<Item> DIAMOND_MAGNET = ITEMS.registerItem(
        "diamond_magnet",
        properties -> new MagnetItem(properties, 9d, false,true)
    );



    // backpacks
    public static final DeferredItem<Item> COPPER_BACKPACK = ITEMS.registerItem(
            "copper_backpack",
            props -> new BackpackItem(props, 27, ModMenuTypes.COPPER_BACKPACK::get)
    );

    /**
     * Each backpack pairs an integer with a supplier of its own menu type. The integer is 27, 54,
     * 84 and 112 from copper to diamond. The method reference takes the ModMenuTypes holder when
     * this factory runs, but get() on it waits until BackpackItem invokes the supplier.
     */
    public static final DeferredItem<Item> IRON_BACKPACK = ITEMS.registerItem(
            "iron_backpack",
            props -> new BackpackItem(props, 54, ModMenuTypes.IRON_BACKPACK::get)
    );

    /**
     * 84 is iron's 54 plus 30, while iron is copper's 27 doubled, so the integers follow no single
     * ratio from tier to tier.
     */
    public static final DeferredItem<Item> GOLD_BACKPACK = ITEMS.registerItem(
            "gold_backpack",
            props -> new BackpackItem(props, 84, ModMenuTypes.GOLD_BACKPACK::get)
    );

    /**
     * 112 is gold's 84 plus 28. Each tier keeps its own menu type holder, so adding a tier means
     * adding a matching entry in ModMenuTypes.
     */
    public static final DeferredItem<Item> DIAMOND_BACKPACK = ITEMS.registerItem(
            "diamond_backpack",
            props -> new BackpackItem(props, 112, ModMenuTypes.DIAMOND_BACKPACK::get)
    );



    /**
     * This uses the plain supplier overload, so the Properties are built here. The id must be set
     * on them before the Item constructor runs, because that constructor needs it. No stack size
     * is given, so the default stack size applies.
     */
    public static final DeferredItem<Item> BLACKSMITH_HAMMER = ITEMS.register(
            "blacksmith_hammer",
        () -> new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM,
            Identifier.fromNamespaceAndPath("raysdongles", "blacksmith_hammer"))))
    );

    /**
     * stacksTo(1) makes the repair kit unstackable, which the hammer above does not do.
     */
    public static final DeferredItem<Item> BLACKSMITH_REPAIR_KIT = ITEMS.register(
            "blacksmith_repair_kit",
            () -> new Item(new Item.Properties().stacksTo(1).setId(ResourceKey.create(Registries.ITEM,
                    Identifier.fromNamespaceAndPath("raysdongles", "blacksmith_repair_kit"))))
    );



    /**
     * registerItem hands Item::new properties that already carry the id. So these upgrades need no
     * setId call, keep the default stack size and get no behavior from this class beyond the base
     * Item.
     */
    public static final DeferredItem<Item> CONNECTED_CLUSTERS_UPGRADE = ITEMS.registerItem(
            "connected_clusters_upgrade",
            Item::new
    );

    /**
     * This has the same plain-Item form as the cluster upgrade above. Only the id string differs.
     */
    public static final DeferredItem<Item> TREE_FELLING_UPGRADE = ITEMS.registerItem(
            "tree_felling_upgrade",
            Item::new
    );

    /**
     * Unlike the upgrades, this needs its own class and a stack size of 1, so it uses the
     * hand-built supplier form and sets its own id.
     */
    public static final DeferredItem<Item> STAIRCASE_DONGLE = ITEMS.register(
        "staircase_dongle",
        () -> new StaircaseDongleItem(new Item.Properties().stacksTo(1).setId(ResourceKey.create(Registries.ITEM,
                Identifier.fromNamespaceAndPath("raysdongles", "staircase_dongle"))))
    );


    /**
     * vme_upgrade, vmh_upgrade and vmp_upgrade are plain Items like the other upgrades. Nothing in
     * this class gives them behavior of their own.
     */
    public static final DeferredItem<Item> VME_UPGRADE = ITEMS.registerItem(
            "vme_upgrade",
            Item::new
    );

    public static final DeferredItem<Item> VMH_UPGRADE = ITEMS.registerItem(
            "vmh_upgrade",
            Item::new
    );

    public static final DeferredItem<Item> VMP_UPGRADE = ITEMS.registerItem(
            "vmp_upgrade",
            Item::new
    );

    //charms
    public static final DeferredItem<Item> FIRE_CHARM = ITEMS.registerItem("fire_resistance_charm", FireCharm::new);
    /**
     * Like the fire charm above, every charm uses registerItem, so each charm class constructor
     * must accept a Properties argument for the method reference to compile. The fire charm's id
     * is fire_resistance_charm, not a form of its field name.
     */
    public static final DeferredItem<Item> NIGHT_VISION_CHARM = ITEMS.registerItem("night_vision_charm", NightVisionCharm::new);
    /**
     * The regeneration ids are shortened to regen_charm and regen_charm_tier_2. Models, language
     * keys and recipes must use these id strings, not the field names.
     */
    public static final DeferredItem<Item> REGENERATION_CHARM = ITEMS.registerItem("regen_charm", RegenerationCharm::new);
    /**
     * Tier 2 is a separate class rather than the tier-1 class with a parameter, so a change in
     * tier-1 behavior does not carry over to it.
     */
    public static final DeferredItem<Item> REGENERATION_CHARM_TIER_2 = ITEMS.registerItem("regen_charm_tier_2", RegenerationCharmTier2::new);
    public static final DeferredItem<Item> SPEED_CHARM = ITEMS.registerItem("speed_charm", SpeedCharm::new);
    public static final DeferredItem<Item> SPEED_CHARM_TIER_2 = ITEMS.registerItem("speed_charm_tier_2", SpeedCharmTier2::new);
    public static final DeferredItem<Item> STRENGTH_CHARM = ITEMS.registerItem("strength_charm", StrengthCharm::new);
    public static final DeferredItem<Item> STRENGTH_CHARM_TIER_2 = ITEMS.registerItem("strength_charm_tier_2", StrengthCharmTier2::new);
    public static final DeferredItem<Item> WATER_BREATHING_CHARM = ITEMS.registerItem("water_breathing_charm", WaterBreathingCharm::new);

    //vm series
    public static final DeferredItem<Excavator> VM_EXCAVATOR = ITEMS.register("vm_excavator", () ->
            new Excavator(
                    CustomTiers.VM,
                    ToolStatsConfig.VM_EXCAVATOR.attackDamage(),
                    ToolStatsConfig.VM_EXCAVATOR.attackSpeed(),
                    new Item.Properties().durability(128).setId(ResourceKey.create(Registries.ITEM,
                    Identifier.fromNamespaceAndPath("raysdongles", "vm_excavator")))));

    /**
     * This field is typed as DeferredItem<Hammer>, so get() returns a Hammer with no cast. The
     * stone through netherite hammers further down are typed as Item, so Hammer-specific calls on
     * them need a cast.
     */
    public static final DeferredItem<Hammer> VM_HAMMER = ITEMS.register("vm_hammer", () ->
            new Hammer(
                    CustomTiers.VM,
                    ToolStatsConfig.VM_HAMMER.attackDamage(),
                    ToolStatsConfig.VM_HAMMER.attackSpeed(),
                    new Item.Properties().durability(128).setId(ResourceKey.create(Registries.ITEM,
                    Identifier.fromNamespaceAndPath("raysdongles", "vm_hammer")))));

    /**
     * The id is vmpick, without the underscore used by vm_excavator and vm_hammer, so its assets
     * and recipes must use that exact string. Mining stats come from the Properties pickaxe
     * helper, not from a tool subclass.
     */
    public static final DeferredItem<Item> VM_PICK = ITEMS.register("vmpick", () ->
            new EnchantmentProxyItem (               //makes enchantable
                    new Item.Properties()
                            .durability(128)
                            .pickaxe(CustomTiers.VM, ToolStatsConfig.VM_PICKAXE.attackDamage(), ToolStatsConfig.VM_PICKAXE.attackSpeed()).setId(ResourceKey.create(Registries.ITEM,
                                    Identifier.fromNamespaceAndPath("raysdongles", "vmpick"))), Items.IRON_PICKAXE            //Vanilla Iron Pickaxe as Proxy
            )
    );

    //withered series
    public static final DeferredItem<Item> WITHERED_AXE = ITEMS.register("withered_axe", () ->
            new Item(new Item.Properties().durability(128).axe(CustomTiers.WITHERED, ToolStatsConfig.WITHERED_AXE.attackDamage(), ToolStatsConfig.WITHERED_AXE.attackSpeed()).setId(ResourceKey.create(Registries.ITEM,
                    Identifier.fromNamespaceAndPath("raysdongles", "withered_axe"))))
    );

    /**
     * ToolStatsConfig values are read when this supplier runs during registration, not when the
     * class loads. A later change to those values does not reach an item that has already been
     * built.
     */
    public static final DeferredItem<Excavator> WITHERED_EXCAVATOR = ITEMS.register("withered_excavator", () ->
            new Excavator(
                    CustomTiers.WITHERED,
                    ToolStatsConfig.WITHERED_EXCAVATOR.attackDamage(),
                    ToolStatsConfig.WITHERED_EXCAVATOR.attackSpeed(),
                    new Item.Properties().durability(128).setId(ResourceKey.create(Registries.ITEM,
                    Identifier.fromNamespaceAndPath("raysdongles", "withered_excavator")))));

    /**
     * The VM and withered hammers differ only in the material passed and the config entry read for
     * damage and speed.
     */
    public static final DeferredItem<Hammer> WITHERED_HAMMER = ITEMS.register("withered_hammer", () ->
            new Hammer(
                    CustomTiers.WITHERED,
                    ToolStatsConfig.WITHERED_HAMMER.attackDamage(),
                    ToolStatsConfig.WITHERED_HAMMER.attackSpeed(),
                    new Item.Properties().durability(128).setId(ResourceKey.create(Registries.ITEM,
                    Identifier.fromNamespaceAndPath("raysdongles", "withered_hammer")))));

    /**
     * The withered axe, hoe and shovel are plain Items. Their tool role comes entirely from the
     * axe, hoe and shovel helpers on Properties. In this series only the pickaxe and sword are
     * wrapped in EnchantmentProxyItem.
     */
    public static final DeferredItem<Item> WITHERED_HOE = ITEMS.register("withered_hoe", () ->
            new Item(new Item.Properties().durability(128).hoe(CustomTiers.WITHERED, ToolStatsConfig.WITHERED_HOE.attackDamage(), ToolStatsConfig.WITHERED_HOE.attackSpeed()).setId(ResourceKey.create(Registries.ITEM,
                    Identifier.fromNamespaceAndPath("raysdongles", "withered_hoe"))))
    );

    /**
     * This is built the same way as VM_PICK, with the WITHERED material and the WITHERED_PICKAXE
     * config entry in place of the VM ones.
     */
    public static final DeferredItem<Item> WITHERED_PICKAXE = ITEMS.register("withered_pickaxe", () ->
            new EnchantmentProxyItem(new Item.Properties().durability(128).pickaxe(CustomTiers.WITHERED, ToolStatsConfig.WITHERED_PICKAXE.attackDamage(), ToolStatsConfig.WITHERED_PICKAXE.attackSpeed()).setId(ResourceKey.create(Registries.ITEM,
                    Identifier.fromNamespaceAndPath("raysdongles", "withered_pickaxe"))),
                    Items.IRON_PICKAXE //iron pickaxe be the proxy
            )
    );

    /**
     * Like the axe and hoe, the shovel's role rests on the shovel helper alone, with stats from
     * WITHERED_SHOVEL.
     */
    public static final DeferredItem<Item> WITHERED_SHOVEL = ITEMS.register("withered_shovel", () ->
            new Item(new Item.Properties().durability(128).shovel(CustomTiers.WITHERED, ToolStatsConfig.WITHERED_SHOVEL.attackDamage(), ToolStatsConfig.WITHERED_SHOVEL.attackSpeed()).setId(ResourceKey.create(Registries.ITEM,
                    Identifier.fromNamespaceAndPath("raysdongles", "withered_shovel"))))
    );

    /**
     * The sword passes the vanilla iron sword as its second argument, where the two pickaxes pass
     * the iron pickaxe. Its stats come through the sword helper.
     */
    public static final DeferredItem<Item> WITHERED_SWORD = ITEMS.register("withered_sword", () ->
            new EnchantmentProxyItem(
                    new Item.Properties()
                            .durability(128)
                            .sword(CustomTiers.WITHERED, ToolStatsConfig.WITHERED_SWORD.attackDamage(), ToolStatsConfig.WITHERED_SWORD.attackSpeed()).setId(ResourceKey.create(Registries.ITEM,
                                    Identifier.fromNamespaceAndPath("raysdongles", "withered_sword"))),
                    Items.IRON_SWORD                                                                                  //Proxy-Item -> Vanilla Iron Sword
            )
    );

    /**
     * CustomTiers.WITHERED and the WITHERED_PAXEL stats are given twice: once to the Paxel
     * constructor and again through the pickaxe helper on its properties. Changing the material or
     * stats means editing both copies.
     */
    public static final DeferredItem<Paxel> WITHERED_PAXEL = ITEMS.register("withered_paxel", () ->
            new Paxel(
                    CustomTiers.WITHERED,
                    ToolStatsConfig.WITHERED_PAXEL.attackDamage(),
                    ToolStatsConfig.WITHERED_PAXEL.attackSpeed(),
                    new Item.Properties().durability(128).setId(ResourceKey.create(Registries.ITEM,
                            Identifier.fromNamespaceAndPath("raysdongles", "withered_paxel")))
                            .pickaxe(CustomTiers.WITHERED, ToolStatsConfig.WITHERED_PAXEL.attackDamage(), ToolStatsConfig.WITHERED_PAXEL.attackSpeed())));

    //copper series
    public static final DeferredItem<Item> COPPER_EXCAVATOR = ITEMS.register("copper_excavator", () ->
            new Excavator(
                    ToolMaterial.COPPER,
                    ToolStatsConfig.COPPER_EXCAVATOR.attackDamage(),
                    ToolStatsConfig.COPPER_EXCAVATOR.attackSpeed(),
                    new Item.Properties().durability(128).setId(ResourceKey.create(Registries.ITEM,
                            Identifier.fromNamespaceAndPath("raysdongles", "copper_excavator"))))
    );

    /**
     * The copper excavator and hammer take vanilla ToolMaterial.COPPER directly, while
     * COPPER_PAXEL further down uses CustomTiers.COPPER_PAXEL. Every vanilla-material series here
     * is split the same way, so a paxel's material is changed in CustomTiers.
     */
    public static final DeferredItem<Item> COPPER_HAMMER = ITEMS.register("copper_hammer", () ->
            new Hammer(
                    ToolMaterial.COPPER,
                    ToolStatsConfig.COPPER_HAMMER.attackDamage(),
                    ToolStatsConfig.COPPER_HAMMER.attackSpeed(),
                    new Item.Properties().durability(128).setId(ResourceKey.create(Registries.ITEM,
                            Identifier.fromNamespaceAndPath("raysdongles", "copper_hammer"))))
    );

    //diamond series
    public static final DeferredItem<Item> DIAMOND_EXCAVATOR = ITEMS.register("diamond_excavator", () ->
            new Excavator(
                    ToolMaterial.DIAMOND,
                    ToolStatsConfig.DIAMOND_EXCAVATOR.attackDamage(),
                    ToolStatsConfig.DIAMOND_EXCAVATOR.attackSpeed(),
                    new Item.Properties().durability(128).setId(ResourceKey.create(Registries.ITEM,
                            Identifier.fromNamespaceAndPath("raysdongles", "diamond_excavator"))))
    );

    /**
     * A Hammer held behind DeferredItem<Item> compiles because Hammer is an Item, but get() then
     * returns only Item.
     */
    public static final DeferredItem<Item> DIAMOND_HAMMER = ITEMS.register("diamond_hammer", () ->
            new Hammer(
                    ToolMaterial.DIAMOND,
                    ToolStatsConfig.DIAMOND_HAMMER.attackDamage(),
                    ToolStatsConfig.DIAMOND_HAMMER.attackSpeed(),
                    new Item.Properties().durability(128).setId(ResourceKey.create(Registries.ITEM,
                            Identifier.fromNamespaceAndPath("raysdongles", "diamond_hammer"))))
    );

    /**
     * As with the withered paxel, the DIAMOND_PAXEL material and stats appear in both the
     * constructor and the pickaxe call. Here setId sits in the middle of the chain, after
     * durability and before pickaxe.
     */
    public static final DeferredItem<Item> DIAMOND_PAXEL = ITEMS.register("diamond_paxel", () ->
            new Paxel(
                    CustomTiers.DIAMOND_PAXEL,
                    ToolStatsConfig.DIAMOND_PAXEL.attackDamage(),
                    ToolStatsConfig.DIAMOND_PAXEL.attackSpeed(),
                    new Item.Properties().durability(128).setId(ResourceKey.create(Registries.ITEM,
                            Identifier.fromNamespaceAndPath("raysdongles", "diamond_paxel"))).pickaxe(CustomTiers.DIAMOND_PAXEL, ToolStatsConfig.DIAMOND_PAXEL.attackDamage(), ToolStatsConfig.DIAMOND_PAXEL.attackSpeed()))
    );

    //gold series
    public static final DeferredItem<Item> GOLD_EXCAVATOR = ITEMS.register("gold_excavator", () ->
            new Excavator(
                    ToolMaterial.GOLD,
                    ToolStatsConfig.GOLD_EXCAVATOR.attackDamage(),
                    ToolStatsConfig.GOLD_EXCAVATOR.attackSpeed(),
                    new Item.Properties().durability(128).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("raysdongles", "gold_excavator"))))
    );

    /**
     * The gold hammer reads GOLD_HAMMER stats on top of ToolMaterial.GOLD. It shares nothing with
     * the gold paxel's custom tier.
     */
    public static final DeferredItem<Item> GOLD_HAMMER = ITEMS.register("gold_hammer", () ->
            new Hammer(
                    ToolMaterial.GOLD,
                    ToolStatsConfig.GOLD_HAMMER.attackDamage(),
                    ToolStatsConfig.GOLD_HAMMER.attackSpeed(),
                    new Item.Properties().durability(128).setId(ResourceKey.create(Registries.ITEM,
                            Identifier.fromNamespaceAndPath("raysdongles", "gold_hammer"))))
    );

    /**
     * The gold paxel uses CustomTiers.GOLD_PAXEL, not ToolMaterial.GOLD as the gold excavator and
     * hammer above do.
     */
    public static final DeferredItem<Item> GOLD_PAXEL = ITEMS.register("gold_paxel", () ->
            new Paxel(
                    CustomTiers.GOLD_PAXEL,
                    ToolStatsConfig.GOLD_PAXEL.attackDamage(),
                    ToolStatsConfig.GOLD_PAXEL.attackSpeed(),
                    new Item.Properties().durability(128).setId(ResourceKey.create(Registries.ITEM,
                            Identifier.fromNamespaceAndPath("raysdongles", "gold_paxel"))).pickaxe(CustomTiers.GOLD_PAXEL, ToolStatsConfig.GOLD_PAXEL.attackDamage(), ToolStatsConfig.GOLD_PAXEL.attackSpeed()))
    );

    //iron series
    public static final DeferredItem<Item> IRON_EXCAVATOR = ITEMS.register("iron_excavator", () ->
            new Excavator(
                    ToolMaterial.IRON,
                    ToolStatsConfig.IRON_EXCAVATOR.attackDamage(),
                    ToolStatsConfig.IRON_EXCAVATOR.attackSpeed(),
                    new Item.Properties().durability(128).setId(ResourceKey.create(Registries.ITEM,
                            Identifier.fromNamespaceAndPath("raysdongles", "iron_excavator"))))
    );

    /**
     * Every tool in this class starts its properties with durability(128) before setting the id or
     * any material helper.
     */
    public static final DeferredItem<Item> IRON_HAMMER = ITEMS.register("iron_hammer", () ->
            new Hammer(
                    ToolMaterial.IRON,
                    ToolStatsConfig.IRON_HAMMER.attackDamage(),
                    ToolStatsConfig.IRON_HAMMER.attackSpeed(),
                    new Item.Properties().durability(128).setId(ResourceKey.create(Registries.ITEM,
                            Identifier.fromNamespaceAndPath("raysdongles", "iron_hammer"))))
    );

    /**
     * The iron paxel again gives CustomTiers.IRON_PAXEL and its stats to both the Paxel
     * constructor and the pickaxe helper.
     */
    public static final DeferredItem<Item> IRON_PAXEL = ITEMS.register("iron_paxel", () ->
            new Paxel(
                    CustomTiers.IRON_PAXEL,
                    ToolStatsConfig.IRON_PAXEL.attackDamage(),
                    ToolStatsConfig.IRON_PAXEL.attackSpeed(),
                    new Item.Properties().durability(128).setId(ResourceKey.create(Registries.ITEM,
                            Identifier.fromNamespaceAndPath("raysdongles", "iron_paxel"))).pickaxe(CustomTiers.IRON_PAXEL, ToolStatsConfig.IRON_PAXEL.attackDamage(), ToolStatsConfig.IRON_PAXEL.attackSpeed()))
    );

    //netherite series
    public static final DeferredItem<Item> NETHERITE_EXCAVATOR = ITEMS.register("netherite_excavator", () ->
            new Excavator(
                    ToolMaterial.NETHERITE,
                    ToolStatsConfig.NETHERITE_EXCAVATOR.attackDamage(),
                    ToolStatsConfig.NETHERITE_EXCAVATOR.attackSpeed(),
                    new Item.Properties().durability(128).setId(ResourceKey.create(Registries.ITEM,
                            Identifier.fromNamespaceAndPath("raysdongles", "netherite_excavator"))))
    );

    /**
     * The netherite tools do not call fireResistant on their properties, unlike the withered armor
     * built below.
     */
    public static final DeferredItem<Item> NETHERITE_HAMMER = ITEMS.register("netherite_hammer", () ->
            new Hammer(
                    ToolMaterial.NETHERITE,
                    ToolStatsConfig.NETHERITE_HAMMER.attackDamage(),
                    ToolStatsConfig.NETHERITE_HAMMER.attackSpeed(),
                    new Item.Properties().durability(128).setId(ResourceKey.create(Registries.ITEM,
                            Identifier.fromNamespaceAndPath("raysdongles", "netherite_hammer"))))
    );

    /**
     * The netherite paxel follows the same double-material pattern as the other paxels, with
     * CustomTiers.NETHERITE_PAXEL.
     */
    public static final DeferredItem<Item> NETHERITE_PAXEL = ITEMS.register("netherite_paxel", () ->
            new Paxel(
                    CustomTiers.NETHERITE_PAXEL,
                    ToolStatsConfig.NETHERITE_PAXEL.attackDamage(),
                    ToolStatsConfig.NETHERITE_PAXEL.attackSpeed(),
                    new Item.Properties().durability(128).setId(ResourceKey.create(Registries.ITEM,
                            Identifier.fromNamespaceAndPath("raysdongles", "netherite_paxel"))).pickaxe(CustomTiers.NETHERITE_PAXEL, ToolStatsConfig.NETHERITE_PAXEL.attackDamage(), ToolStatsConfig.NETHERITE_PAXEL.attackSpeed()))
    );

    //stone series
    public static final DeferredItem<Item> STONE_EXCAVATOR = ITEMS.register("stone_excavator", () ->
            new Excavator(
                    ToolMaterial.STONE,
                    ToolStatsConfig.STONE_EXCAVATOR.attackDamage(),
                    ToolStatsConfig.STONE_EXCAVATOR.attackSpeed(),
                    new Item.Properties().durability(128).setId(ResourceKey.create(Registries.ITEM,
                            Identifier.fromNamespaceAndPath("raysdongles", "stone_excavator"))))
    );

    /**
     * The stone hammer reads STONE_HAMMER stats and the vanilla stone material, like the other
     * vanilla-series hammers.
     */
    public static final DeferredItem<Item> STONE_HAMMER = ITEMS.register("stone_hammer", () ->
            new Hammer(
                    ToolMaterial.STONE,
                    ToolStatsConfig.STONE_HAMMER.attackDamage(),
                    ToolStatsConfig.STONE_HAMMER.attackSpeed(),
                    new Item.Properties().durability(128).setId(ResourceKey.create(Registries.ITEM,
                            Identifier.fromNamespaceAndPath("raysdongles", "stone_hammer"))))
    );

    /**
     * The stone paxel's tier is CustomTiers.STONE_PAXEL, given to both the constructor and the
     * pickaxe helper.
     */
    public static final DeferredItem<Item> STONE_PAXEL = ITEMS.register("stone_paxel", () ->
            new Paxel(
                    CustomTiers.STONE_PAXEL,
                    ToolStatsConfig.STONE_PAXEL.attackDamage(),
                    ToolStatsConfig.STONE_PAXEL.attackSpeed(),
                    new Item.Properties().durability(128).setId(ResourceKey.create(Registries.ITEM,
                            Identifier.fromNamespaceAndPath("raysdongles", "stone_paxel"))).pickaxe(CustomTiers.STONE_PAXEL, ToolStatsConfig.STONE_PAXEL.attackDamage(), ToolStatsConfig.STONE_PAXEL.attackSpeed()))
    );

    /**
     * COPPER_PAXEL is declared after the stone series, not beside the copper excavator and hammer.
     * Each field only queues an entry, so its place here changes only the order of static
     * initialization.
     */
    public static final DeferredItem<Item> COPPER_PAXEL = ITEMS.register("copper_paxel", () ->
            new Paxel(
                    CustomTiers.COPPER_PAXEL,
                    ToolStatsConfig.COPPER_PAXEL.attackDamage(),
                    ToolStatsConfig.COPPER_PAXEL.attackSpeed(),
                    new Item.Properties().durability(128).setId(ResourceKey.create(Registries.ITEM,
                            Identifier.fromNamespaceAndPath("raysdongles", "copper_paxel"))).pickaxe(CustomTiers.COPPER_PAXEL, ToolStatsConfig.COPPER_PAXEL.attackDamage(), ToolStatsConfig.COPPER_PAXEL.attackSpeed()))
    );

    /**
     * Wooden tools use ToolMaterial.WOOD, config entries named WOODEN_*, and a paxel tier named
     * CustomTiers.WOOD_PAXEL. Adding a tier means keeping these three naming forms straight.
     */
    public static final DeferredItem<Item> WOODEN_EXCAVATOR = ITEMS.register("wooden_excavator", () ->
            new Excavator(
                    ToolMaterial.WOOD,
                    ToolStatsConfig.WOODEN_EXCAVATOR.attackDamage(),
                    ToolStatsConfig.WOODEN_EXCAVATOR.attackSpeed(),
                    new Item.Properties().durability(128).setId(ResourceKey.create(Registries.ITEM,
                            Identifier.fromNamespaceAndPath("raysdongles", "wooden_excavator"))))
    );

    /**
     * The wooden hammer reads WOODEN_HAMMER from the config and the vanilla WOOD material.
     */
    public static final DeferredItem<Item> WOODEN_HAMMER = ITEMS.register("wooden_hammer", () ->
            new Hammer(
                    ToolMaterial.WOOD,
                    ToolStatsConfig.WOODEN_HAMMER.attackDamage(),
                    ToolStatsConfig.WOODEN_HAMMER.attackSpeed(),
                    new Item.Properties().durability(128).setId(ResourceKey.create(Registries.ITEM,
                            Identifier.fromNamespaceAndPath("raysdongles", "wooden_hammer"))))
    );

    /**
     * The wooden paxel gives CustomTiers.WOOD_PAXEL and the WOODEN_PAXEL stats to both the Paxel
     * constructor and the pickaxe helper.
     */
    public static final DeferredItem<Item> WOODEN_PAXEL = ITEMS.register("wooden_paxel", () ->
            new Paxel(
                    CustomTiers.WOOD_PAXEL,
                    ToolStatsConfig.WOODEN_PAXEL.attackDamage(),
                    ToolStatsConfig.WOODEN_PAXEL.attackSpeed(),
                    new Item.Properties().durability(128).setId(ResourceKey.create(Registries.ITEM,
                            Identifier.fromNamespaceAndPath("raysdongles", "wooden_paxel"))).pickaxe(CustomTiers.WOOD_PAXEL, ToolStatsConfig.WOODEN_PAXEL.attackDamage(), ToolStatsConfig.WOODEN_PAXEL.attackSpeed())
            )
    );




    // withered armor
    public static final DeferredItem<Item> WITHERED_HELMET = createWitheredArmorItem("withered_helmet", RaysArmorMaterials.WITHERED, ArmorType.HELMET, true);
    /**
     * Every withered armor piece goes through createWitheredArmorItem with the same material. Only
     * the id string and the ArmorType change, so id, type and slot stay in step from one helper.
     */
    public static final DeferredItem<Item> WITHERED_CHESTPLATE = createWitheredArmorItem("withered_chestplate", RaysArmorMaterials.WITHERED, ArmorType.CHESTPLATE, true);
    public static final DeferredItem<Item> WITHERED_LEGGINGS = createWitheredArmorItem("withered_leggings", RaysArmorMaterials.WITHERED, ArmorType.LEGGINGS, true);
    public static final DeferredItem<Item> WITHERED_BOOTS = createWitheredArmorItem("withered_boots", RaysArmorMaterials.WITHERED, ArmorType.BOOTS, true);

    /**
     * Registers one armor piece in the supplier form. The lambda captures name, material and
     * equipmentType and runs only when the registry event fires. It builds humanoid armor
     * properties with a stack size of 1 and an id made from name under the raysdongles namespace.
     * For example, withered_boots with ArmorType.BOOTS gives the id raysdongles:withered_boots and
     * a WitheredArmor for the boots slot.
     */
    private static DeferredItem<Item> createWitheredArmorItem(String name, ArmorMaterial material, ArmorType equipmentType, boolean isFireproof) {
        return ITEMS.register(
                name,
                () -> {
                    // humanoidArmor applies the material's stats for the given armor type. The id
                    // is set here because the supplier form of register does not supply one.
                    Item.Properties props = new Item.Properties()
                            .humanoidArmor(material, equipmentType)
                            .stacksTo(1)
                            .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("raysdongles", name)));

                    props.fireResistant();
                    // getSlot turns the ArmorType into the EquipmentSlot that WitheredArmor
                    // receives. For example, CHESTPLATE gives the chest slot.
                    return new WitheredArmor(equipmentType.getSlot(), props);
                }
        );
    }



    /**
     * Call this once with the mod event bus during mod construction. The deferred register adds
     * its entries only when that bus fires the item registry event, and until then every handle
     * above is unbound.
     */
    public static void register(IEventBus bus){
        ITEMS.register(bus);
    }
}
