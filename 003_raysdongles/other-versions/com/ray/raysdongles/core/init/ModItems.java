/*
 * Builds the mod's item list as static DeferredItem fields, all added to the one ITEMS register
 * created under "rays-dongles". Java runs these field initializers top to bottom the first time
 * ModItems is touched, so ITEMS must stay first and HAS_RAYS_MATERIALS must stay above the ruby
 * and topaz fields. Each tool entry gives the register a factory lambda. That lambda reads its
 * ToolStatsConfig numbers and builds properties through durable, toolProps or swordProps when it
 * runs, not when the field is assigned. register(bus) hands the whole register to the mod event
 * bus.
 */
package com.ray.raysdongles.core.init;

import com.ray.raysdongles.common.charms.FireCharm;
import com.ray.raysdongles.common.charms.NightVisionCharm;
import com.ray.raysdongles.common.charms.RegenerationCharm;
import com.ray.raysdongles.common.charms.RegenerationCharmTier2;
import com.ray.raysdongles.common.charms.SpeedCharm;
import com.ray.raysdongles.common.charms.SpeedCharmTier2;
import com.ray.raysdongles.common.charms.StrengthCharm;
import com.ray.raysdongles.common.charms.StrengthCharmTier2;
import com.ray.raysdongles.common.charms.WaterBreathingCharm;
import com.ray.raysdongles.common.items.StaircaseDongleItem;
import com.ray.raysdongles.common.materials.CustomTiers;
import com.ray.raysdongles.common.tools.Excavator;
import com.ray.raysdongles.common.tools.Hammer;
import com.ray.raysdongles.common.tools.Paxel;
import com.ray.raysdongles.compat.neoforged.bus.api.IEventBus;
import com.ray.raysdongles.compat.neoforged.fml.ModList;
import com.ray.raysdongles.compat.neoforged.neoforge.registries.DeferredItem;
import com.ray.raysdongles.compat.neoforged.neoforge.registries.DeferredRegister;
import com.ray.raysdongles.core.config.ToolStatsConfig;

import net.minecraft.class_1743;
import net.minecraft.class_1766;
import net.minecraft.class_1792;
import net.minecraft.class_1794;
import net.minecraft.class_1810;
import net.minecraft.class_1821;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1834;

/**
 * Holds only static state. Other code reaches items through these fields, and the ruby and topaz
 * fields can hold null.
 */
public class ModItems {

    /**
     * Every later initializer calls a method on ITEMS. If this field moved below any of them, that
     * initializer would see null and class initialization would fail with a NullPointerException.
     */
    public static final DeferredRegister.Items ITEMS =
        DeferredRegister.createItems("rays-dongles");

    private static class_1792.class_1793 props() {
        return new class_1792.class_1793();
    }

    /**
     * Makes a fresh properties object and sets on it, through method_7895, the number the tier
     * reports from method_8025. Every tool factory below goes through here, directly or through
     * toolProps or swordProps, so tools built from the same tier get the same value. Because each
     * call creates a new object, no two items share one properties instance.
     */
    private static class_1792.class_1793 durable(class_1832 tier) {
        return new class_1792.class_1793().method_7895(tier.method_8025());
    }

    /**
     * Adds to durable(tier) the component that class_1766.method_57346 builds from the tier and
     * the two float stats, passing both floats unchanged. The axes, hoes, shovels and pickaxes use
     * it, and they also pass the tier to their own constructors.
     */
    private static class_1792.class_1793 toolProps(class_1832 tier,
                                                    float attackDamage,
                                                    float attackSpeed) {
        return durable(tier).method_57348(
            class_1766.method_57346(tier, attackDamage, attackSpeed)
        );
    }

    /**
     * Works like toolProps but goes through class_1829.method_57394, which takes the damage as an
     * int. The cast truncates toward zero: a configured 3.9f becomes 3 and -0.5f becomes 0, so a
     * fractional part in a sword's configured damage has no effect.
     */
    private static class_1792.class_1793 swordProps(class_1832 tier,
                                                     float attackDamage,
                                                     float attackSpeed) {
        // The attack speed still passes through as a float; only the damage is narrowed.
        return durable(tier).method_57348(
            class_1829.method_57394(tier, (int) attackDamage, attackSpeed)
        );
    }

    // ── Charm items (built-in, always registered) ─────────────────────────────

    public static final DeferredItem<class_1792> FIRE_CHARM =
        ITEMS.registerItem("fire_resistance_charm", FireCharm::new);

    /**
     * Like the other charm entries, this uses registerItem with a constructor reference instead of
     * register with a lambda. The charm class is therefore built from whatever registerItem
     * supplies, not from any helper in this class.
     */
    public static final DeferredItem<class_1792> NIGHT_VISION_CHARM =
        ITEMS.registerItem("night_vision_charm", NightVisionCharm::new);

    /**
     * The id here is regen_charm, not regeneration_charm, so anything that looks this item up by
     * id must use the shorter form.
     */
    public static final DeferredItem<class_1792> REGENERATION_CHARM =
        ITEMS.registerItem("regen_charm", RegenerationCharm::new);

    /**
     * Carries the same shortened regen_ prefix as the base regeneration charm, with _tier_2 added.
     */
    public static final DeferredItem<class_1792> REGENERATION_CHARM_TIER_2 =
        ITEMS.registerItem("regen_charm_tier_2", RegenerationCharmTier2::new);

    /**
     * The tier 1 speed charm, registered the same way as the other charms.
     */
    public static final DeferredItem<class_1792> SPEED_CHARM =
        ITEMS.registerItem("speed_charm", SpeedCharm::new);

    /**
     * Kept as a separate item with its own class; nothing in this class links it to SPEED_CHARM.
     */
    public static final DeferredItem<class_1792> SPEED_CHARM_TIER_2 =
        ITEMS.registerItem("speed_charm_tier_2", SpeedCharmTier2::new);

    /**
     * The tier 1 strength charm, registered through a constructor reference like the rest.
     */
    public static final DeferredItem<class_1792> STRENGTH_CHARM =
        ITEMS.registerItem("strength_charm", StrengthCharm::new);

    /**
     * A separate item from STRENGTH_CHARM, with no shared state between them in this class.
     */
    public static final DeferredItem<class_1792> STRENGTH_CHARM_TIER_2 =
        ITEMS.registerItem("strength_charm_tier_2", StrengthCharmTier2::new);

    /**
     * The last charm entry; like the other charms it has no condition and no config lookup.
     */
    public static final DeferredItem<class_1792> WATER_BREATHING_CHARM =
        ITEMS.registerItem("water_breathing_charm", WaterBreathingCharm::new);

    // ── Upgrade items (always registered) ─────────────────────────────────────

    public static final DeferredItem<class_1792> VME_UPGRADE =
        ITEMS.registerItem("vme_upgrade", class_1792::new);

    /**
     * Like the other upgrade entries, this builds a bare class_1792 through its constructor
     * reference, so the item has no class of its own.
     */
    public static final DeferredItem<class_1792> VMH_UPGRADE =
        ITEMS.registerItem("vmh_upgrade", class_1792::new);

    /**
     * Registered the same way as the other two upgrades; only the id differs.
     */
    public static final DeferredItem<class_1792> VMP_UPGRADE =
        ITEMS.registerItem("vmp_upgrade", class_1792::new);

    // ── Staircase Dongle ──────────────────────────────────────────────────────

    public static final DeferredItem<class_1792> STAIRCASE_DONGLE =
        ITEMS.registerItem("staircase_dongle", StaircaseDongleItem::new);

    // ── Rays Materials items (null unless raysmaterials is loaded) ────────────

    public static boolean HAS_RAYS_MATERIALS = ModList.get().isLoaded("raysmaterials");

    /**
     * The condition is checked once, while the class initializes. When raysmaterials is absent,
     * the field is null and nothing is registered, so every caller must check for null. Setting
     * HAS_RAYS_MATERIALS later has no effect on these fields, because they have already been
     * assigned.
     */
    public static final DeferredItem<class_1743> RUBY_AXE =
        HAS_RAYS_MATERIALS ? ITEMS.register("ruby_axe",
            () -> new class_1743(CustomTiers.RUBY, toolProps(CustomTiers.RUBY, ToolStatsConfig.RUBY_AXE.attackDamage(), ToolStatsConfig.RUBY_AXE.attackSpeed()))
        ) : null;

    /**
     * Same pattern as RUBY_AXE, using the TOPAZ tier and its own config entry.
     */
    public static final DeferredItem<class_1743> TOPAZ_AXE =
        HAS_RAYS_MATERIALS ? ITEMS.register("topaz_axe",
            () -> new class_1743(CustomTiers.TOPAZ, toolProps(CustomTiers.TOPAZ, ToolStatsConfig.TOPAZ_AXE.attackDamage(), ToolStatsConfig.TOPAZ_AXE.attackSpeed()))
        ) : null;

    /**
     * Unlike the axes, the Excavator constructor gets the tier and both attack numbers as separate
     * arguments, and only durable(...) is passed as properties. toolProps is not applied here.
     */
    public static final DeferredItem<class_1792> RUBY_EXCAVATOR =
        HAS_RAYS_MATERIALS ? ITEMS.register("ruby_excavator",
            () -> new Excavator(CustomTiers.RUBY, ToolStatsConfig.RUBY_EXCAVATOR.attackDamage(), ToolStatsConfig.RUBY_EXCAVATOR.attackSpeed(), durable(CustomTiers.RUBY))
        ) : null;

    /**
     * Mirrors RUBY_EXCAVATOR, using the TOPAZ tier for both the constructor and durable.
     */
    public static final DeferredItem<class_1792> TOPAZ_EXCAVATOR =
        HAS_RAYS_MATERIALS ? ITEMS.register("topaz_excavator",
            () -> new Excavator(CustomTiers.TOPAZ, ToolStatsConfig.TOPAZ_EXCAVATOR.attackDamage(), ToolStatsConfig.TOPAZ_EXCAVATOR.attackSpeed(), durable(CustomTiers.TOPAZ))
        ) : null;

    /**
     * Hammer follows the Excavator shape: tier, damage and speed go to the constructor, and the
     * properties carry only the tier's durable value.
     */
    public static final DeferredItem<class_1792> RUBY_HAMMER =
        HAS_RAYS_MATERIALS ? ITEMS.register("ruby_hammer",
            () -> new Hammer(CustomTiers.RUBY, ToolStatsConfig.RUBY_HAMMER.attackDamage(), ToolStatsConfig.RUBY_HAMMER.attackSpeed(), durable(CustomTiers.RUBY))
        ) : null;

    /**
     * The topaz counterpart of RUBY_HAMMER, and also null when raysmaterials is absent.
     */
    public static final DeferredItem<class_1792> TOPAZ_HAMMER =
        HAS_RAYS_MATERIALS ? ITEMS.register("topaz_hammer",
            () -> new Hammer(CustomTiers.TOPAZ, ToolStatsConfig.TOPAZ_HAMMER.attackDamage(), ToolStatsConfig.TOPAZ_HAMMER.attackSpeed(), durable(CustomTiers.TOPAZ))
        ) : null;

    /**
     * Built through toolProps like the axe, with the tier also passed to the class_1794
     * constructor.
     */
    public static final DeferredItem<class_1794> RUBY_HOE =
        HAS_RAYS_MATERIALS ? ITEMS.register("ruby_hoe",
            () -> new class_1794(CustomTiers.RUBY, toolProps(CustomTiers.RUBY, ToolStatsConfig.RUBY_HOE.attackDamage(), ToolStatsConfig.RUBY_HOE.attackSpeed()))
        ) : null;

    /**
     * Same as RUBY_HOE, using the topaz tier and its config entry.
     */
    public static final DeferredItem<class_1794> TOPAZ_HOE =
        HAS_RAYS_MATERIALS ? ITEMS.register("topaz_hoe",
            () -> new class_1794(CustomTiers.TOPAZ, toolProps(CustomTiers.TOPAZ, ToolStatsConfig.TOPAZ_HOE.attackDamage(), ToolStatsConfig.TOPAZ_HOE.attackSpeed()))
        ) : null;

    /**
     * Shovels follow the axe and hoe pattern, with the tier in both the constructor and toolProps.
     */
    public static final DeferredItem<class_1821> RUBY_SHOVEL =
        HAS_RAYS_MATERIALS ? ITEMS.register("ruby_shovel",
            () -> new class_1821(CustomTiers.RUBY, toolProps(CustomTiers.RUBY, ToolStatsConfig.RUBY_SHOVEL.attackDamage(), ToolStatsConfig.RUBY_SHOVEL.attackSpeed()))
        ) : null;

    /**
     * The topaz shovel, and null when the dependency is missing.
     */
    public static final DeferredItem<class_1821> TOPAZ_SHOVEL =
        HAS_RAYS_MATERIALS ? ITEMS.register("topaz_shovel",
            () -> new class_1821(CustomTiers.TOPAZ, toolProps(CustomTiers.TOPAZ, ToolStatsConfig.TOPAZ_SHOVEL.attackDamage(), ToolStatsConfig.TOPAZ_SHOVEL.attackSpeed()))
        ) : null;

    /**
     * Swords are plain class_1792 built only from properties. Unlike the axe, hoe, shovel and
     * pickaxe, no tier is passed to a constructor. The tier reaches the item only through durable
     * and the component added in swordProps. A pickaxe takes its tier like the axe, which gives it
     * its mining speed and drops.
     */
    public static final DeferredItem<class_1792> RUBY_PICKAXE =
        HAS_RAYS_MATERIALS ? ITEMS.register("ruby_pickaxe",
            () -> new class_1810(CustomTiers.RUBY, toolProps(CustomTiers.RUBY, ToolStatsConfig.RUBY_PICKAXE.attackDamage(), ToolStatsConfig.RUBY_PICKAXE.attackSpeed()))
        ) : null;

    /**
     * The field type is DeferredItem<class_1792> even though the factory builds a class_1810, so
     * callers get only the base type.
     */
    public static final DeferredItem<class_1792> TOPAZ_PICKAXE =
        HAS_RAYS_MATERIALS ? ITEMS.register("topaz_pickaxe",
            () -> new class_1810(CustomTiers.TOPAZ, toolProps(CustomTiers.TOPAZ, ToolStatsConfig.TOPAZ_PICKAXE.attackDamage(), ToolStatsConfig.TOPAZ_PICKAXE.attackSpeed()))
        ) : null;

    /**
     * The only constructor argument is the properties object. The tier reaches this item only
     * through swordProps.
     */
    public static final DeferredItem<class_1792> RUBY_SWORD =
        HAS_RAYS_MATERIALS ? ITEMS.register("ruby_sword",
            () -> new class_1792(swordProps(CustomTiers.RUBY, ToolStatsConfig.RUBY_SWORD.attackDamage(), ToolStatsConfig.RUBY_SWORD.attackSpeed()))
        ) : null;

    /**
     * Mirrors RUBY_SWORD, so its damage is also truncated to an int.
     */
    public static final DeferredItem<class_1792> TOPAZ_SWORD =
        HAS_RAYS_MATERIALS ? ITEMS.register("topaz_sword",
            () -> new class_1792(swordProps(CustomTiers.TOPAZ, ToolStatsConfig.TOPAZ_SWORD.attackDamage(), ToolStatsConfig.TOPAZ_SWORD.attackSpeed()))
        ) : null;

    /**
     * Uses CustomTiers.RUBY_PAXEL, not RUBY, for both the constructor and durable. A paxel's
     * durable value can therefore differ from that of the other ruby tools.
     */
    public static final DeferredItem<class_1792> RUBY_PAXEL =
        HAS_RAYS_MATERIALS ? ITEMS.register("ruby_paxel",
            () -> new Paxel(CustomTiers.RUBY_PAXEL, ToolStatsConfig.RUBY_PAXEL.attackDamage(), ToolStatsConfig.RUBY_PAXEL.attackSpeed(), durable(CustomTiers.RUBY_PAXEL))
        ) : null;

    /**
     * Uses the topaz paxel tier in the same way as RUBY_PAXEL.
     */
    public static final DeferredItem<class_1792> TOPAZ_PAXEL =
        HAS_RAYS_MATERIALS ? ITEMS.register("topaz_paxel",
            () -> new Paxel(CustomTiers.TOPAZ_PAXEL, ToolStatsConfig.TOPAZ_PAXEL.attackDamage(), ToolStatsConfig.TOPAZ_PAXEL.attackSpeed(), durable(CustomTiers.TOPAZ_PAXEL))
        ) : null;

    // ── VM items (always registered) ──────────────────────────────────────────

    public static final DeferredItem<Excavator> VM_EXCAVATOR = ITEMS.register("vm_excavator",
        () -> new Excavator(CustomTiers.VM, ToolStatsConfig.VM_EXCAVATOR.attackDamage(), ToolStatsConfig.VM_EXCAVATOR.attackSpeed(), durable(CustomTiers.VM)));

    /**
     * Typed as DeferredItem<Hammer>, so callers get the concrete class without a cast, unlike the
     * ruby and topaz hammers.
     */
    public static final DeferredItem<Hammer> VM_HAMMER = ITEMS.register("vm_hammer",
        () -> new Hammer(CustomTiers.VM, ToolStatsConfig.VM_HAMMER.attackDamage(), ToolStatsConfig.VM_HAMMER.attackSpeed(), durable(CustomTiers.VM)));

    /**
     * The id is "vmpick" with no underscore, while the config key is VM_PICKAXE. Lookups by id
     * must use "vmpick".
     */
    public static final DeferredItem<class_1792> VM_PICK = ITEMS.register("vmpick",
        () -> new class_1810(CustomTiers.VM, toolProps(CustomTiers.VM, ToolStatsConfig.VM_PICKAXE.attackDamage(), ToolStatsConfig.VM_PICKAXE.attackSpeed())));

    // ── Withered items (always registered) ────────────────────────────────────

    public static final DeferredItem<class_1743> WITHERED_AXE = ITEMS.register("withered_axe",
        () -> new class_1743(CustomTiers.WITHERED, toolProps(CustomTiers.WITHERED, ToolStatsConfig.WITHERED_AXE.attackDamage(), ToolStatsConfig.WITHERED_AXE.attackSpeed())));

    /**
     * Unconditional, unlike the ruby excavator, and typed to the concrete Excavator class.
     */
    public static final DeferredItem<Excavator> WITHERED_EXCAVATOR = ITEMS.register("withered_excavator",
        () -> new Excavator(CustomTiers.WITHERED, ToolStatsConfig.WITHERED_EXCAVATOR.attackDamage(), ToolStatsConfig.WITHERED_EXCAVATOR.attackSpeed(), durable(CustomTiers.WITHERED)));

    /**
     * Uses the same WITHERED tier for both the constructor and durable, like the other withered
     * tools.
     */
    public static final DeferredItem<Hammer> WITHERED_HAMMER = ITEMS.register("withered_hammer",
        () -> new Hammer(CustomTiers.WITHERED, ToolStatsConfig.WITHERED_HAMMER.attackDamage(), ToolStatsConfig.WITHERED_HAMMER.attackSpeed(), durable(CustomTiers.WITHERED)));

    /**
     * Goes through toolProps with the WITHERED tier, like the dependency-gated hoes.
     */
    public static final DeferredItem<class_1794> WITHERED_HOE = ITEMS.register("withered_hoe",
        () -> new class_1794(CustomTiers.WITHERED, toolProps(CustomTiers.WITHERED, ToolStatsConfig.WITHERED_HOE.attackDamage(), ToolStatsConfig.WITHERED_HOE.attackSpeed())));

    /**
     * The factory builds a class_1810, but the field exposes only class_1792.
     */
    public static final DeferredItem<class_1792> WITHERED_PICKAXE = ITEMS.register("withered_pickaxe",
        () -> new class_1810(CustomTiers.WITHERED, toolProps(CustomTiers.WITHERED, ToolStatsConfig.WITHERED_PICKAXE.attackDamage(), ToolStatsConfig.WITHERED_PICKAXE.attackSpeed())));

    /**
     * Withered shovel, following the toolProps pattern.
     */
    public static final DeferredItem<class_1821> WITHERED_SHOVEL = ITEMS.register("withered_shovel",
        () -> new class_1821(CustomTiers.WITHERED, toolProps(CustomTiers.WITHERED, ToolStatsConfig.WITHERED_SHOVEL.attackDamage(), ToolStatsConfig.WITHERED_SHOVEL.attackSpeed())));

    /**
     * Built from properties alone, like the other swords, so its configured damage is truncated to
     * an int.
     */
    public static final DeferredItem<class_1792> WITHERED_SWORD = ITEMS.register("withered_sword",
        () -> new class_1792(swordProps(CustomTiers.WITHERED, ToolStatsConfig.WITHERED_SWORD.attackDamage(), ToolStatsConfig.WITHERED_SWORD.attackSpeed())));

    /**
     * Unlike the other paxels, this uses the plain WITHERED tier rather than a separate paxel
     * tier, so it shares its durable value with the other withered tools.
     */
    public static final DeferredItem<Paxel> WITHERED_PAXEL = ITEMS.register("withered_paxel",
        () -> new Paxel(CustomTiers.WITHERED, ToolStatsConfig.WITHERED_PAXEL.attackDamage(), ToolStatsConfig.WITHERED_PAXEL.attackSpeed(), durable(CustomTiers.WITHERED)));

    // ── Vanilla combo tools (always registered) ──────────────────────────────

    public static final DeferredItem<class_1792> DIAMOND_EXCAVATOR = ITEMS.register("diamond_excavator",
        () -> new Excavator(class_1834.field_8930, ToolStatsConfig.DIAMOND_EXCAVATOR.attackDamage(), ToolStatsConfig.DIAMOND_EXCAVATOR.attackSpeed(), durable(class_1834.field_8930)));

    /**
     * Vanilla-tier hammers take a class_1834 constant directly for both the constructor and
     * durable.
     */
    public static final DeferredItem<class_1792> DIAMOND_HAMMER = ITEMS.register("diamond_hammer",
        () -> new Hammer(class_1834.field_8930, ToolStatsConfig.DIAMOND_HAMMER.attackDamage(), ToolStatsConfig.DIAMOND_HAMMER.attackSpeed(), durable(class_1834.field_8930)));

    /**
     * The vanilla paxels switch to a CustomTiers paxel tier, while the excavator and hammer of the
     * same material use the class_1834 constant.
     */
    public static final DeferredItem<class_1792> DIAMOND_PAXEL = ITEMS.register("diamond_paxel",
        () -> new Paxel(CustomTiers.DIAMOND_PAXEL, ToolStatsConfig.DIAMOND_PAXEL.attackDamage(), ToolStatsConfig.DIAMOND_PAXEL.attackSpeed(), durable(CustomTiers.DIAMOND_PAXEL)));

    /**
     * Gold excavator: same shape as the diamond one, using field_8929.
     */
    public static final DeferredItem<class_1792> GOLD_EXCAVATOR = ITEMS.register("gold_excavator",
        () -> new Excavator(class_1834.field_8929, ToolStatsConfig.GOLD_EXCAVATOR.attackDamage(), ToolStatsConfig.GOLD_EXCAVATOR.attackSpeed(), durable(class_1834.field_8929)));

    /**
     * Gold hammer, sharing field_8929 with the gold excavator.
     */
    public static final DeferredItem<class_1792> GOLD_HAMMER = ITEMS.register("gold_hammer",
        () -> new Hammer(class_1834.field_8929, ToolStatsConfig.GOLD_HAMMER.attackDamage(), ToolStatsConfig.GOLD_HAMMER.attackSpeed(), durable(class_1834.field_8929)));

    /**
     * Uses GOLD_PAXEL from CustomTiers rather than field_8929.
     */
    public static final DeferredItem<class_1792> GOLD_PAXEL = ITEMS.register("gold_paxel",
        () -> new Paxel(CustomTiers.GOLD_PAXEL, ToolStatsConfig.GOLD_PAXEL.attackDamage(), ToolStatsConfig.GOLD_PAXEL.attackSpeed(), durable(CustomTiers.GOLD_PAXEL)));

    /**
     * Iron excavator, built on field_8923.
     */
    public static final DeferredItem<class_1792> IRON_EXCAVATOR = ITEMS.register("iron_excavator",
        () -> new Excavator(class_1834.field_8923, ToolStatsConfig.IRON_EXCAVATOR.attackDamage(), ToolStatsConfig.IRON_EXCAVATOR.attackSpeed(), durable(class_1834.field_8923)));

    /**
     * Iron hammer, on the same class_1834 field as the iron excavator.
     */
    public static final DeferredItem<class_1792> IRON_HAMMER = ITEMS.register("iron_hammer",
        () -> new Hammer(class_1834.field_8923, ToolStatsConfig.IRON_HAMMER.attackDamage(), ToolStatsConfig.IRON_HAMMER.attackSpeed(), durable(class_1834.field_8923)));

    /**
     * The iron paxel takes its own CustomTiers tier.
     */
    public static final DeferredItem<class_1792> IRON_PAXEL = ITEMS.register("iron_paxel",
        () -> new Paxel(CustomTiers.IRON_PAXEL, ToolStatsConfig.IRON_PAXEL.attackDamage(), ToolStatsConfig.IRON_PAXEL.attackSpeed(), durable(CustomTiers.IRON_PAXEL)));

    /**
     * Netherite excavator, built on field_22033.
     */
    public static final DeferredItem<class_1792> NETHERITE_EXCAVATOR = ITEMS.register("netherite_excavator",
        () -> new Excavator(class_1834.field_22033, ToolStatsConfig.NETHERITE_EXCAVATOR.attackDamage(), ToolStatsConfig.NETHERITE_EXCAVATOR.attackSpeed(), durable(class_1834.field_22033)));

    /**
     * Netherite hammer, sharing field_22033.
     */
    public static final DeferredItem<class_1792> NETHERITE_HAMMER = ITEMS.register("netherite_hammer",
        () -> new Hammer(class_1834.field_22033, ToolStatsConfig.NETHERITE_HAMMER.attackDamage(), ToolStatsConfig.NETHERITE_HAMMER.attackSpeed(), durable(class_1834.field_22033)));

    /**
     * Uses NETHERITE_PAXEL, again separate from the class_1834 field.
     */
    public static final DeferredItem<class_1792> NETHERITE_PAXEL = ITEMS.register("netherite_paxel",
        () -> new Paxel(CustomTiers.NETHERITE_PAXEL, ToolStatsConfig.NETHERITE_PAXEL.attackDamage(), ToolStatsConfig.NETHERITE_PAXEL.attackSpeed(), durable(CustomTiers.NETHERITE_PAXEL)));

    /**
     * Stone excavator, built on field_8927.
     */
    public static final DeferredItem<class_1792> STONE_EXCAVATOR = ITEMS.register("stone_excavator",
        () -> new Excavator(class_1834.field_8927, ToolStatsConfig.STONE_EXCAVATOR.attackDamage(), ToolStatsConfig.STONE_EXCAVATOR.attackSpeed(), durable(class_1834.field_8927)));

    /**
     * Stone hammer, on the same field.
     */
    public static final DeferredItem<class_1792> STONE_HAMMER = ITEMS.register("stone_hammer",
        () -> new Hammer(class_1834.field_8927, ToolStatsConfig.STONE_HAMMER.attackDamage(), ToolStatsConfig.STONE_HAMMER.attackSpeed(), durable(class_1834.field_8927)));

    /**
     * Uses STONE_PAXEL from CustomTiers.
     */
    public static final DeferredItem<class_1792> STONE_PAXEL = ITEMS.register("stone_paxel",
        () -> new Paxel(CustomTiers.STONE_PAXEL, ToolStatsConfig.STONE_PAXEL.attackDamage(), ToolStatsConfig.STONE_PAXEL.attackSpeed(), durable(CustomTiers.STONE_PAXEL)));

    /**
     * Wooden excavator, built on field_8922.
     */
    public static final DeferredItem<class_1792> WOODEN_EXCAVATOR = ITEMS.register("wooden_excavator",
        () -> new Excavator(class_1834.field_8922, ToolStatsConfig.WOODEN_EXCAVATOR.attackDamage(), ToolStatsConfig.WOODEN_EXCAVATOR.attackSpeed(), durable(class_1834.field_8922)));

    /**
     * Wooden hammer, sharing field_8922.
     */
    public static final DeferredItem<class_1792> WOODEN_HAMMER = ITEMS.register("wooden_hammer",
        () -> new Hammer(class_1834.field_8922, ToolStatsConfig.WOODEN_HAMMER.attackDamage(), ToolStatsConfig.WOODEN_HAMMER.attackSpeed(), durable(class_1834.field_8922)));

    /**
     * The tier is named WOOD_PAXEL while the config entry is WOODEN_PAXEL; each name must be
     * matched as written.
     */
    public static final DeferredItem<class_1792> WOODEN_PAXEL = ITEMS.register("wooden_paxel",
        () -> new Paxel(CustomTiers.WOOD_PAXEL, ToolStatsConfig.WOODEN_PAXEL.attackDamage(), ToolStatsConfig.WOODEN_PAXEL.attackSpeed(), durable(CustomTiers.WOOD_PAXEL)));

    /**
     * Calling this static method is itself enough to trigger class initialization. All the fields
     * above, and the ModList check, therefore run before ITEMS is handed to the bus.
     */
    public static void register(IEventBus modEventBus) {
        // Gives the bus the whole register at once; no single item is attached here on its own.
        ITEMS.register(modEventBus);
    }
}
