/*
 * Declares the mod's items in one NeoForge deferred item register under the "rays-dongles"
 * namespace: charms, tiered tools, withered armor, upgrade items, magnets, backpacks and a
 * staircase item. Each static field holds a DeferredItem handle. Its supplier or factory runs only
 * when the item registry is built, so constructors, ToolStatsConfig reads and ModMenuTypes lookups
 * happen at registration and not when this class loads. Entries added through registerItem get
 * their properties from the register with the id already set. Entries added through register build
 * their own properties with props() or new Item.Properties() and set the id by hand.
 * register(IEventBus) must run with the mod event bus before registration, and it also makes sure
 * every field has been added to the register by then.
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
import com.ray.raysdongles.common.tools.Excavator;
import com.ray.raysdongles.common.tools.Hammer;
import com.ray.raysdongles.common.tools.Paxel;
import com.ray.raysdongles.core.config.ToolStatsConfig;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {

    /**
     * The one register that every field below adds to. Its namespace string is repeated by hand in
     * every setId call in this class, and those copies must stay the same as this one so that each
     * item's key matches the entry it is registered under.
     */
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("rays-dongles");

    /**
     * Returns a new, empty builder on each call. Item.Properties calls change the instance they
     * are called on and return it. If one instance were shared, durability, tool and id settings
     * from one item would carry into the next item built from it.
     */
    private static Item.Properties props() {
        return new Item.Properties();
    }

    /* -------------------------------------------------------------------------
     * ITEM REGISTRATIONS
     * ------------------------------------------------------------------------- */

    public static final DeferredItem<Item> FIRE_CHARM = ITEMS.registerItem(
            "fire_resistance_charm",
            FireCharm::new);

    /**
     * Charms use registerItem with a constructor that takes Item.Properties. The register builds
     * those properties and sets the id from the name given here, so no setId call is needed, and
     * renaming only has to change this one string.
     */
    public static final DeferredItem<Item> NIGHT_VISION_CHARM = ITEMS.registerItem(
            "night_vision_charm",
            NightVisionCharm::new);

    public static final DeferredItem<Item> REGENERATION_CHARM = ITEMS.registerItem(
            "regen_charm",
            RegenerationCharm::new);

    /**
     * Each tier 2 charm has its own class and its own registry name. Code that checks for a charm
     * must test the tier 1 and tier 2 handles separately, because the two are distinct items.
     */
    public static final DeferredItem<Item> REGENERATION_CHARM_TIER_2 = ITEMS.registerItem(
            "regen_charm_tier_2",
            RegenerationCharmTier2::new);

    public static final DeferredItem<Item> SPEED_CHARM = ITEMS.registerItem(
            "speed_charm",
            SpeedCharm::new);

    public static final DeferredItem<Item> SPEED_CHARM_TIER_2 = ITEMS.registerItem(
            "speed_charm_tier_2",
            SpeedCharmTier2::new);

    public static final DeferredItem<Item> STRENGTH_CHARM = ITEMS.registerItem(
            "strength_charm",
            StrengthCharm::new);

    public static final DeferredItem<Item> STRENGTH_CHARM_TIER_2 = ITEMS.registerItem(
            "strength_charm_tier_2",
            StrengthCharmTier2::new);

    public static final DeferredItem<Item> WATER_BREATHING_CHARM = ITEMS.registerItem(
            "water_breathing_charm",
            WaterBreathingCharm::new);

    /**
     * Excavator gets the material, attack damage and attack speed as separate arguments, and its
     * properties carry only durability and the item key. Any tool behavior that comes from
     * CustomTiers.VM is left to the Excavator constructor. The damage and speed are read from
     * ToolStatsConfig when this supplier runs during registration, not when the field is
     * initialized.
     */
    public static final DeferredItem<Excavator> VM_EXCAVATOR =
            ITEMS.register("vm_excavator",
                    () -> new Excavator(
                            CustomTiers.VM,
                            ToolStatsConfig.VM_EXCAVATOR.attackDamage(),
                            ToolStatsConfig.VM_EXCAVATOR.attackSpeed(),
                            props().durability(128).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(
                                    "rays-dongles", "vm_excavator")))
                    )
            );

    /**
     * Built the same way as the VM excavator. The field is typed DeferredItem<Hammer>, so get()
     * returns a Hammer without a cast.
     */
    public static final DeferredItem<Hammer> VM_HAMMER =
            ITEMS.register("vm_hammer",
                    () -> new Hammer(
                            CustomTiers.VM,
                            ToolStatsConfig.VM_HAMMER.attackDamage(),
                            ToolStatsConfig.VM_HAMMER.attackSpeed(),
                            props().durability(128).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(
                                    "rays-dongles", "vm_hammer")))
                    )
            );

    /**
     * A plain Item becomes a pickaxe only through Properties.pickaxe, which applies the tool
     * settings for CustomTiers.VM along with the configured damage and speed. The registered name
     * "vmpick" has no underscore, and the setId path must repeat it exactly.
     */
    public static final DeferredItem<Item> VM_PICK =
            ITEMS.register("vmpick",
                    () -> new Item(
                            props()
                                    .durability(128)
                                    .pickaxe(
                                            CustomTiers.VM,
                                            ToolStatsConfig.VM_PICKAXE.attackDamage(),
                                            ToolStatsConfig.VM_PICKAXE.attackSpeed()
                                    )
                                    .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("rays-dongles", "vmpick")))

                    )
            );

    /**
     * The withered axe, hoe, pickaxe, shovel and sword are all plain Items whose tool role comes
     * from the one Properties call (axe, hoe, pickaxe, shovel or sword) with CustomTiers.WITHERED.
     * Each reads its own ToolStatsConfig entry, so one tool's stats can be changed without
     * touching the others.
     */
    public static final DeferredItem<Item> WITHERED_AXE =
            ITEMS.register("withered_axe",
                    () -> new Item(
                            props()
                                    .durability(128)
                                    .axe(
                                            CustomTiers.WITHERED,
                                            ToolStatsConfig.WITHERED_AXE.attackDamage(),
                                            ToolStatsConfig.WITHERED_AXE.attackSpeed()
                                    )
                                    .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(
                                            "rays-dongles", "withered_axe")))

                    )
            );

    /**
     * Built like the VM excavator but with CustomTiers.WITHERED, and the properties are split over
     * several lines. The name in register and the path in setId are written twice and must be kept
     * equal.
     */
    public static final DeferredItem<Excavator> WITHERED_EXCAVATOR =
            ITEMS.register("withered_excavator",
                    () -> new Excavator(
                            CustomTiers.WITHERED,
                            ToolStatsConfig.WITHERED_EXCAVATOR.attackDamage(),
                            ToolStatsConfig.WITHERED_EXCAVATOR.attackSpeed(),
                            props()
                                    .durability(128)
                                    .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(
                                            "rays-dongles", "withered_excavator")))
                    )
            );

    public static final DeferredItem<Hammer> WITHERED_HAMMER =
            ITEMS.register("withered_hammer",
                    () -> new Hammer(
                            CustomTiers.WITHERED,
                            ToolStatsConfig.WITHERED_HAMMER.attackDamage(),
                            ToolStatsConfig.WITHERED_HAMMER.attackSpeed(),
                            props()
                                    .durability(128)
                                    .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(
                                            "rays-dongles", "withered_hammer")))
                    )
            );

    /**
     * The hoe role comes only from Properties.hoe. No custom class is involved, so any behavior
     * beyond what the library gives a hoe would need a new item class.
     */
    public static final DeferredItem<Item> WITHERED_HOE =
            ITEMS.register("withered_hoe",
                    () -> new Item(
                            props()
                                    .durability(128)
                                    .hoe(
                                            CustomTiers.WITHERED,
                                            ToolStatsConfig.WITHERED_HOE.attackDamage(),
                                            ToolStatsConfig.WITHERED_HOE.attackSpeed()
                                    )
                                    .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(
                                            "rays-dongles", "withered_hoe")))
                    )
            );

    /**
     * Shares CustomTiers.WITHERED with the rest of the withered set but reads WITHERED_PICKAXE
     * stats, which are separate from the paxel's WITHERED_PAXEL stats further down.
     */
    public static final DeferredItem<Item> WITHERED_PICKAXE =
            ITEMS.register("withered_pickaxe",
                    () -> new Item(
                            props()
                                    .durability(128)
                                    .pickaxe(
                                            CustomTiers.WITHERED,
                                            ToolStatsConfig.WITHERED_PICKAXE.attackDamage(),
                                            ToolStatsConfig.WITHERED_PICKAXE.attackSpeed()
                                    )
                                    .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(
                                            "rays-dongles", "withered_pickaxe")))

                    )
            );

    /**
     * The shovel role comes only from Properties.shovel, with stats read from
     * ToolStatsConfig.WITHERED_SHOVEL when the supplier runs.
     */
    public static final DeferredItem<Item> WITHERED_SHOVEL =
            ITEMS.register("withered_shovel",
                    () -> new Item(
                            props()
                                    .durability(128)
                                    .shovel(
                                            CustomTiers.WITHERED,
                                            ToolStatsConfig.WITHERED_SHOVEL.attackDamage(),
                                            ToolStatsConfig.WITHERED_SHOVEL.attackSpeed()
                                    )
                                    .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(
                                            "rays-dongles", "withered_shovel")))

                    )
            );

    /**
     * Properties.sword applies the sword settings for CustomTiers.WITHERED with the configured
     * damage and speed. No custom class is involved, just as with the other plain withered tools.
     */
    public static final DeferredItem<Item> WITHERED_SWORD =
            ITEMS.register("withered_sword",
                    () -> new Item(
                            props()
                                    .durability(128)
                                    .sword(
                                            CustomTiers.WITHERED,
                                            ToolStatsConfig.WITHERED_SWORD.attackDamage(),
                                            ToolStatsConfig.WITHERED_SWORD.attackSpeed()
                                    )
                                    .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(
                                            "rays-dongles", "withered_sword")))

                    )
            );

    /**
     * Unlike the excavator and hammer, the paxel's properties also get a pickaxe setting. It uses
     * the same tier, damage and speed that are passed to the Paxel constructor, so the two sources
     * of stats agree. Changing the tier or the config entry means changing it in both places on
     * this entry.
     */
    public static final DeferredItem<Paxel> WITHERED_PAXEL =
            ITEMS.register("withered_paxel",
                    () -> new Paxel(
                            CustomTiers.WITHERED,
                            ToolStatsConfig.WITHERED_PAXEL.attackDamage(),
                            ToolStatsConfig.WITHERED_PAXEL.attackSpeed(),
                            props().durability(128)
                                    .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(
                                            "rays-dongles", "withered_paxel")))
                                    .pickaxe(CustomTiers.WITHERED, ToolStatsConfig.WITHERED_PAXEL.attackDamage(), ToolStatsConfig.WITHERED_PAXEL.attackSpeed())
                    )
            );

    /**
     * Each armor piece passes an EquipmentSlot and an ArmorType, and the two must name the same
     * body part: HEAD with HELMET, CHEST with CHESTPLATE, LEGS with LEGGINGS and FEET with BOOTS.
     * Nothing here checks that they agree, so both must be edited together.
     */
    public static final DeferredItem<WitheredArmor> WITHERED_HELMET =
            ITEMS.register("withered_helmet",
                    () -> new WitheredArmor(
                            EquipmentSlot.HEAD,
                            witheredArmorProperties("withered_helmet", ArmorType.HELMET)
                    )
            );

    /**
     * The string "withered_chestplate" appears twice, once as the registered name and once as the
     * key passed to witheredArmorProperties, and the two must stay identical.
     */
    public static final DeferredItem<WitheredArmor> WITHERED_CHESTPLATE =
            ITEMS.register("withered_chestplate",
                    () -> new WitheredArmor(
                            EquipmentSlot.CHEST,
                            witheredArmorProperties("withered_chestplate", ArmorType.CHESTPLATE)
                    )
            );

    public static final DeferredItem<WitheredArmor> WITHERED_LEGGINGS =
            ITEMS.register("withered_leggings",
                    () -> new WitheredArmor(
                            EquipmentSlot.LEGS,
                            witheredArmorProperties("withered_leggings", ArmorType.LEGGINGS)
                    )
            );

    /**
     * Built the same way as the other withered pieces, pairing EquipmentSlot.FEET with
     * ArmorType.BOOTS.
     */
    public static final DeferredItem<WitheredArmor> WITHERED_BOOTS =
            ITEMS.register("withered_boots",
                    () -> new WitheredArmor(
                            EquipmentSlot.FEET,
                            witheredArmorProperties("withered_boots", ArmorType.BOOTS)
                    )
            );

    /**
     * Builds armor properties from RaysArmorMaterials.WITHERED for the given piece type and sets
     * the item key from itemName. itemName must therefore equal the name the caller registers
     * under. It is a static method, so the field suppliers above can call it even though it is
     * declared after them, and those suppliers only run at registration anyway.
     */
    private static Item.Properties witheredArmorProperties(String itemName, ArmorType armorType) {
        return props()
                .humanoidArmor(RaysArmorMaterials.WITHERED, armorType)
                .setId(ResourceKey.create(Registries.ITEM,
                        Identifier.fromNamespaceAndPath("rays-dongles", itemName)));
    }

    // Tools:

    public static final DeferredItem<Item> DIAMOND_EXCAVATOR =
            ITEMS.register("diamond_excavator",() ->
                    new Excavator(
                            ToolMaterial.DIAMOND,
                            ToolStatsConfig.DIAMOND_EXCAVATOR.attackDamage(),
                            ToolStatsConfig.DIAMOND_EXCAVATOR.attackSpeed(),
                            new Item.Properties().durability(128).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("rays-dongles", "diamond_excavator")))
                    )
            );

    /**
     * These vanilla tier tools use ToolMaterial constants directly, but their fields are typed
     * DeferredItem<Item>. Code that needs Hammer or Excavator methods must cast the value from
     * get(), unlike with the VM and withered fields, which are typed by their class.
     */
    public static final DeferredItem<Item> DIAMOND_HAMMER =
            ITEMS.register("diamond_hammer",() ->
                    new Hammer(
                            ToolMaterial.DIAMOND,
                            ToolStatsConfig.DIAMOND_HAMMER.attackDamage(),
                            ToolStatsConfig.DIAMOND_HAMMER.attackSpeed(),
                            new Item.Properties().durability(128).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("rays-dongles", "diamond_hammer")))
                    )
            );

    /**
     * Vanilla tier paxels use a CustomTiers entry instead of ToolMaterial.DIAMOND. That same entry
     * feeds both the Paxel constructor and the pickaxe properties, so the tool data on the item
     * and the values Paxel receives come from one tier.
     */
    public static final DeferredItem<Item> DIAMOND_PAXEL =
            ITEMS.register("diamond_paxel",() ->
                    new Paxel(
                            CustomTiers.DIAMOND_PAXEL,
                            ToolStatsConfig.DIAMOND_PAXEL.attackDamage(),
                            ToolStatsConfig.DIAMOND_PAXEL.attackSpeed(),
                            new Item.Properties().durability(128).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("rays-dongles", "diamond_paxel"))).pickaxe(CustomTiers.DIAMOND_PAXEL, ToolStatsConfig.DIAMOND_PAXEL.attackDamage(), ToolStatsConfig.DIAMOND_PAXEL.attackSpeed())
                    )
            );

    /**
     * The copper excavator, hammer and paxel build their properties with only setId, plus pickaxe
     * for the paxel, and make no durability call here. The other tiers in this section all make
     * that call.
     */
    public static final DeferredItem<Item> COPPER_EXCAVATOR =
            ITEMS.register("copper_excavator",() ->
                    new Excavator(
                            ToolMaterial.COPPER,
                            ToolStatsConfig.COPPER_EXCAVATOR.attackDamage(),
                            ToolStatsConfig.COPPER_EXCAVATOR.attackSpeed(),
                            new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("rays-dongles", "copper_excavator")))
                    )
            );

    public static final DeferredItem<Item> COPPER_HAMMER =
            ITEMS.register("copper_hammer",() ->
                    new Hammer(
                            ToolMaterial.COPPER,
                            ToolStatsConfig.COPPER_HAMMER.attackDamage(),
                            ToolStatsConfig.COPPER_HAMMER.attackSpeed(),
                            new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("rays-dongles", "copper_hammer")))
                    )
            );

    /**
     * Follows the paxel pattern with CustomTiers.COPPER_PAXEL, passing the config damage and speed
     * both to the constructor and to the pickaxe properties.
     */
    public static final DeferredItem<Item> COPPER_PAXEL =
            ITEMS.register("copper_paxel",() ->
                    new Paxel(
                            CustomTiers.COPPER_PAXEL,
                            ToolStatsConfig.COPPER_PAXEL.attackDamage(),
                            ToolStatsConfig.COPPER_PAXEL.attackSpeed(),
                            new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("rays-dongles", "copper_paxel"))).pickaxe(CustomTiers.COPPER_PAXEL, ToolStatsConfig.COPPER_PAXEL.attackDamage(), ToolStatsConfig.COPPER_PAXEL.attackSpeed())
                    )
            );

    public static final DeferredItem<Item> GOLD_EXCAVATOR =
            ITEMS.register("gold_excavator",() ->
                    new Excavator(
                            ToolMaterial.GOLD,
                            ToolStatsConfig.GOLD_EXCAVATOR.attackDamage(),
                            ToolStatsConfig.GOLD_EXCAVATOR.attackSpeed(),
                            new Item.Properties().durability(128).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("rays-dongles", "gold_excavator")))
                    )
            );

    public static final DeferredItem<Item> GOLD_HAMMER =
            ITEMS.register("gold_hammer",() ->
                    new Hammer(
                            ToolMaterial.GOLD,
                            ToolStatsConfig.GOLD_HAMMER.attackDamage(),
                            ToolStatsConfig.GOLD_HAMMER.attackSpeed(),
                            new Item.Properties().durability(128).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("rays-dongles", "gold_hammer")))
                    )
            );

    /**
     * Gold paxel: CustomTiers.GOLD_PAXEL is the material for the constructor and for the pickaxe
     * properties, with stats read from ToolStatsConfig.GOLD_PAXEL.
     */
    public static final DeferredItem<Item> GOLD_PAXEL =
            ITEMS.register("gold_paxel",() ->
                    new Paxel(
                            CustomTiers.GOLD_PAXEL,
                            ToolStatsConfig.GOLD_PAXEL.attackDamage(),
                            ToolStatsConfig.GOLD_PAXEL.attackSpeed(),
                            new Item.Properties().durability(128).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("rays-dongles", "gold_paxel"))).pickaxe(CustomTiers.GOLD_PAXEL, ToolStatsConfig.GOLD_PAXEL.attackDamage(), ToolStatsConfig.GOLD_PAXEL.attackSpeed())
                    )
            );

    public static final DeferredItem<Item> IRON_EXCAVATOR =
            ITEMS.register("iron_excavator",() ->
                    new Excavator(
                            ToolMaterial.IRON,
                            ToolStatsConfig.IRON_EXCAVATOR.attackDamage(),
                            ToolStatsConfig.IRON_EXCAVATOR.attackSpeed(),
                            new Item.Properties().durability(128).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("rays-dongles", "iron_excavator")))
                    )
            );

    public static final DeferredItem<Item> IRON_HAMMER =
            ITEMS.register("iron_hammer",() ->
                    new Hammer(
                            ToolMaterial.IRON,
                            ToolStatsConfig.IRON_HAMMER.attackDamage(),
                            ToolStatsConfig.IRON_HAMMER.attackSpeed(),
                            new Item.Properties().durability(128).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("rays-dongles", "iron_hammer")))
                    )
            );

    /**
     * Iron paxel: same shape as the other vanilla paxels. The registered name "iron_paxel" is
     * repeated in setId and must change with it.
     */
    public static final DeferredItem<Item> IRON_PAXEL =
            ITEMS.register("iron_paxel",() ->
                    new Paxel(
                            CustomTiers.IRON_PAXEL,
                            ToolStatsConfig.IRON_PAXEL.attackDamage(),
                            ToolStatsConfig.IRON_PAXEL.attackSpeed(),
                            new Item.Properties().durability(128).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("rays-dongles", "iron_paxel"))).pickaxe(CustomTiers.IRON_PAXEL, ToolStatsConfig.IRON_PAXEL.attackDamage(), ToolStatsConfig.IRON_PAXEL.attackSpeed())
                    )
            );

    public static final DeferredItem<Item> NETHERITE_EXCAVATOR =
            ITEMS.register("netherite_excavator",() ->
                    new Excavator(
                            ToolMaterial.NETHERITE,
                            ToolStatsConfig.NETHERITE_EXCAVATOR.attackDamage(),
                            ToolStatsConfig.NETHERITE_EXCAVATOR.attackSpeed(),
                            new Item.Properties().durability(128).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("rays-dongles", "netherite_excavator")))
                    )
            );

    public static final DeferredItem<Item> NETHERITE_HAMMER =
            ITEMS.register("netherite_hammer",() ->
                    new Hammer(
                            ToolMaterial.NETHERITE,
                            ToolStatsConfig.NETHERITE_HAMMER.attackDamage(),
                            ToolStatsConfig.NETHERITE_HAMMER.attackSpeed(),
                            new Item.Properties().durability(128).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("rays-dongles", "netherite_hammer")))
                    )
            );

    /**
     * Netherite paxel: CustomTiers.NETHERITE_PAXEL is used twice, so a tier change has to be made
     * in both the constructor argument and the pickaxe call.
     */
    public static final DeferredItem<Item> NETHERITE_PAXEL =
            ITEMS.register("netherite_paxel",() ->
                    new Paxel(
                            CustomTiers.NETHERITE_PAXEL,
                            ToolStatsConfig.NETHERITE_PAXEL.attackDamage(),
                            ToolStatsConfig.NETHERITE_PAXEL.attackSpeed(),
                            new Item.Properties().durability(128).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("rays-dongles", "netherite_paxel"))).pickaxe(CustomTiers.NETHERITE_PAXEL, ToolStatsConfig.NETHERITE_PAXEL.attackDamage(), ToolStatsConfig.NETHERITE_PAXEL.attackSpeed())
                    )
            );

    public static final DeferredItem<Item> STONE_EXCAVATOR =
            ITEMS.register("stone_excavator",() ->
                    new Excavator(
                            ToolMaterial.STONE,
                            ToolStatsConfig.STONE_EXCAVATOR.attackDamage(),
                            ToolStatsConfig.STONE_EXCAVATOR.attackSpeed(),
                            new Item.Properties().durability(128).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("rays-dongles", "stone_excavator")))
                    )
            );

    public static final DeferredItem<Item> STONE_HAMMER =
            ITEMS.register("stone_hammer",() ->
                    new Hammer(
                            ToolMaterial.STONE,
                            ToolStatsConfig.STONE_HAMMER.attackDamage(),
                            ToolStatsConfig.STONE_HAMMER.attackSpeed(),
                            new Item.Properties().durability(128).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("rays-dongles", "stone_hammer")))
                    )
            );

    /**
     * Stone paxel: same two-place use of CustomTiers.STONE_PAXEL and ToolStatsConfig.STONE_PAXEL
     * as the other vanilla paxels.
     */
    public static final DeferredItem<Item> STONE_PAXEL =
            ITEMS.register("stone_paxel",() ->
                    new Paxel(
                            CustomTiers.STONE_PAXEL,
                            ToolStatsConfig.STONE_PAXEL.attackDamage(),
                            ToolStatsConfig.STONE_PAXEL.attackSpeed(),
                            new Item.Properties().durability(128).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("rays-dongles", "stone_paxel"))).pickaxe(CustomTiers.STONE_PAXEL, ToolStatsConfig.STONE_PAXEL.attackDamage(), ToolStatsConfig.STONE_PAXEL.attackSpeed())
                    )
            );

    /**
     * Wood tools register as "wooden_*" while the vanilla material constant is WOOD and the paxel
     * tier is CustomTiers.WOOD_PAXEL. The strings passed to register and setId decide the registry
     * paths, not the constant names.
     */
    public static final DeferredItem<Item> WOODEN_EXCAVATOR =
            ITEMS.register("wooden_excavator",() ->
                    new Excavator(
                            ToolMaterial.WOOD,
                            ToolStatsConfig.WOODEN_EXCAVATOR.attackDamage(),
                            ToolStatsConfig.WOODEN_EXCAVATOR.attackSpeed(),
                            new Item.Properties().durability(128).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("rays-dongles", "wooden_excavator")))
                    )
            );

    public static final DeferredItem<Item> WOODEN_HAMMER =
            ITEMS.register("wooden_hammer",() ->
                    new Hammer(
                            ToolMaterial.WOOD,
                            ToolStatsConfig.WOODEN_HAMMER.attackDamage(),
                            ToolStatsConfig.WOODEN_HAMMER.attackSpeed(),
                            new Item.Properties().durability(128).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("rays-dongles", "wooden_hammer")))
                    )
            );

    /**
     * The last tool entry. The paxel pairs CustomTiers.WOOD_PAXEL with
     * ToolStatsConfig.WOODEN_PAXEL in both the constructor and the pickaxe properties.
     */
    public static final DeferredItem<Item> WOODEN_PAXEL =
            ITEMS.register("wooden_paxel",() ->
                    new Paxel(
                            CustomTiers.WOOD_PAXEL,
                            ToolStatsConfig.WOODEN_PAXEL.attackDamage(),
                            ToolStatsConfig.WOODEN_PAXEL.attackSpeed(),
                            new Item.Properties().durability(128).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("rays-dongles", "wooden_paxel"))).pickaxe(CustomTiers.WOOD_PAXEL, ToolStatsConfig.WOODEN_PAXEL.attackDamage(), ToolStatsConfig.WOODEN_PAXEL.attackSpeed())
                    )
            );

    /* -------------------------------------------------------------------------
     * BLACKSMITH
     * ------------------------------------------------------------------------- */

    public static final DeferredItem<Item> VME_UPGRADE = ITEMS.registerItem(
            "vme_upgrade",
            Item::new);

    /**
     * The upgrade, blacksmith and mechanic items are plain Items built by registerItem with
     * default properties and the id set from the name. Nothing is attached to them here, so any
     * effect they have comes from code that checks for these handles or their ids.
     */
    public static final DeferredItem<Item> VMH_UPGRADE = ITEMS.registerItem(
            "vmh_upgrade",
            Item::new);

    public static final DeferredItem<Item> VMP_UPGRADE = ITEMS.registerItem(
            "vmp_upgrade",
            Item::new);

    public static final DeferredItem<Item> BLACKSMITH_HAMMER = ITEMS.registerItem(
            "blacksmith_hammer",
            Item::new);

    /**
     * The repair kit is a plain Item like the rest of this group, so any repair behavior tied to
     * it comes from code that checks for this handle or its id.
     */
    public static final DeferredItem<Item> BLACKSMITH_REPAIR_KIT = ITEMS.registerItem(
            "blacksmith_repair_kit",
            Item::new);

    // MECHANICS:

    public static final DeferredItem<Item> CONNECTED_CLUSTERS_UPGRADE = ITEMS.registerItem(
            "connected_clusters_upgrade",
            Item::new);

    /**
     * A plain Item with no behavior of its own. Its id is "rays-dongles:tree_felling_upgrade",
     * built from the register namespace and this name.
     */
    public static final DeferredItem<Item> TREE_FELLING_UPGRADE = ITEMS.registerItem(
            "tree_felling_upgrade",
            Item::new);


    /* =========================================================================
     * MAGNETS
     * ========================================================================= */

    public static final DeferredItem<MagnetItem> COPPER_MAGNET =
            ITEMS.registerItem("copper_magnet", p -> new MagnetItem(
                    p,
                    5.0,
                    false,
                    false
            ));

    /**
     * MagnetItem receives the register-built properties p, then a double and two booleans. Iron
     * differs from copper only in the double, 7.0 against 5.0, and both flags stay false.
     */
    public static final DeferredItem<MagnetItem> IRON_MAGNET =
            ITEMS.registerItem("iron_magnet", p -> new MagnetItem(
                    p,
                    7.0,
                    false,
                    false
            ));
    /**
     * Gold keeps iron's 7.0 but sets the first boolean, and it is the only magnet here that does.
     */
    public static final DeferredItem<MagnetItem> GOLD_MAGNET =
            ITEMS.registerItem("gold_magnet", p -> new MagnetItem(
                    p,
                    7.0,
                    true,
                    false
            ));

    /**
     * Diamond uses 9.0 and sets the second boolean instead of the first, so no magnet registered
     * here sets both flags.
     */
    public static final DeferredItem<MagnetItem> DIAMOND_MAGNET =
            ITEMS.registerItem("diamond_magnet", p -> new MagnetItem(
                    p,
                    9.0,
                    false,
                    true
            ));

    /* =========================================================================
     * BACKPACKS
     * ========================================================================= */

    public static final DeferredItem<BackpackItem> COPPER_BACKPACK =
            ITEMS.registerItem(
                    "copper_backpack",
                    p -> new BackpackItem(
                            p,
                            27,
                            ModMenuTypes.COPPER_BACKPACK
                    )
            );

    /**
     * Each backpack tier passes an integer (27, 54, 84 and 112 from copper to diamond) and its own
     * ModMenuTypes entry. The two are paired by hand, so a new tier needs a matching menu type.
     * ModMenuTypes is only read when this factory runs at registration.
     */
    public static final DeferredItem<BackpackItem> IRON_BACKPACK =
            ITEMS.registerItem(
                    "iron_backpack",
                    p -> new BackpackItem(
                            p,
                            54,
                            ModMenuTypes.IRON_BACKPACK
                    )
            );

    /**
     * Gold pairs 84 with ModMenuTypes.GOLD_BACKPACK. Changing the number without a matching menu
     * type change would separate the two values this constructor receives together.
     */
    public static final DeferredItem<BackpackItem> GOLD_BACKPACK =
            ITEMS.registerItem(
                    "gold_backpack",
                    p -> new BackpackItem(
                            p,
                            84,
                            ModMenuTypes.GOLD_BACKPACK
                    )
            );

    /**
     * Diamond pairs 112 with ModMenuTypes.DIAMOND_BACKPACK, the largest value passed to any
     * backpack here.
     */
    public static final DeferredItem<BackpackItem> DIAMOND_BACKPACK =
            ITEMS.registerItem(
                    "diamond_backpack",
                    p -> new BackpackItem(
                            p,
                            112,
                            ModMenuTypes.DIAMOND_BACKPACK
                    )
            );

    /* -------------------------------------------------------------------------
     * UTILITY
     * ------------------------------------------------------------------------- */

    public static final DeferredItem<Item> STAIRCASE_DONGLE = ITEMS.registerItem(
            "staircase_dongle",
            StaircaseDongleItem::new);

    /**
     * Attaches ITEMS to the given bus so its entries are created when the item registry event
     * fires, and should be called once with the mod event bus during mod setup. Calling this
     * method loads the class, so every static field above has already added its entry to ITEMS
     * before the register is attached.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }

}
