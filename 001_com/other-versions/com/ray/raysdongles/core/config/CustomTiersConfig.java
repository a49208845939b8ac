/*
 * Declares a NeoForge config spec with one section per tool tier, each holding durability, mining
 * speed, attack damage bonus and enchantability. The static block creates every TierValues on one
 * shared builder, each pushing and popping its own section, and only then builds SPEC. Each
 * TierValues keeps the spec values plus plain copies of its defaults. Its accessors return the
 * configured number, or fall back to that copy when the value can't be read.
 */
package com.ray.raysdongles.core.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class CustomTiersConfig {
    /**
     * Built last in the static block, after every tier has added its section, so it holds all
     * thirteen.
     */
    public static final ModConfigSpec SPEC;

    public static final TierValues RUBY;
    public static final TierValues TOPAZ;
    public static final TierValues VM;
    public static final TierValues WITHERED;
    public static final TierValues RUBY_PAXEL;
    public static final TierValues TOPAZ_PAXEL;
    public static final TierValues WOOD_PAXEL;
    public static final TierValues STONE_PAXEL;
    public static final TierValues IRON_PAXEL;
    public static final TierValues DIAMOND_PAXEL;
    public static final TierValues GOLD_PAXEL;
    public static final TierValues NETHERITE_PAXEL;
    public static final TierValues NETHERITEPLUS_PAXEL;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        // Arguments after the section name are the defaults for durability, speed, attack damage
        // bonus and enchantability; for Ruby that is 721 uses, 6.0 speed, +2.0 damage and 14
        // enchantability.
        RUBY = new TierValues(builder, "ruby", "Ruby Tier", 721, 6.0D, 2.0D, 14);
        TOPAZ = new TierValues(builder, "topaz", "Topaz Tier", 1893, 8.0D, 3.0D, 10);
        VM = new TierValues(builder, "vm", "VM Tier", 18200, 4.0D, 1.0D, 5);
        WITHERED = new TierValues(builder, "withered", "Withered Tier", 100, 11.0D, 4.0D, 20);

        RUBY_PAXEL = new TierValues(builder, "ruby_paxel", "Ruby Paxel Tier", 2163, 6.0D, 2.0D, 14);
        TOPAZ_PAXEL = new TierValues(builder, "topaz_paxel", "Topaz Paxel Tier", 5679, 8.0D, 3.0D, 10);

        WOOD_PAXEL = new TierValues(builder, "wood_paxel", "Wooden Paxel Tier", 177, 2.0D, 0.0D, 15);
        STONE_PAXEL = new TierValues(builder, "stone_paxel", "Stone Paxel Tier", 393, 4.0D, 1.0D, 5);
        IRON_PAXEL = new TierValues(builder, "iron_paxel", "Iron Paxel Tier", 750, 6.0D, 2.0D, 14);
        DIAMOND_PAXEL = new TierValues(builder, "diamond_paxel", "Diamond Paxel Tier", 4683, 8.0D, 3.0D, 10);
        GOLD_PAXEL = new TierValues(builder, "gold_paxel", "Golden Paxel Tier", 96, 12.0D, 0.0D, 22);
        NETHERITE_PAXEL = new TierValues(builder, "netherite_paxel", "Netherite Paxel Tier", 6093, 9.0D, 4.0D, 15);
        NETHERITEPLUS_PAXEL = new TierValues(builder, "netheriteplus_paxel", "Netherite+ Paxel Tier", 9143, 10.0D, 5.0D, 15);

        SPEC = builder.build();
    }

    private CustomTiersConfig() {
    }

    public static final class TierValues {
        private final ModConfigSpec.IntValue durability;
        private final ModConfigSpec.DoubleValue speed;
        private final ModConfigSpec.DoubleValue attackDamageBonus;
        private final ModConfigSpec.IntValue enchantmentValue;

        private final int defaultDurability;
        private final float defaultSpeed;
        private final float defaultAttackDamageBonus;
        private final int defaultEnchantmentValue;

        /**
         * Sets the section's translation key before push so that it applies to the section itself,
         * then defines the four values inside it and pops so the next tier starts at the top
         * level. The key only feeds the translation key, while sectionName names the section in
         * the file.
         */
        private TierValues(ModConfigSpec.Builder builder, String key, String sectionName, int defaultDurability, double defaultSpeed, double defaultAttackDamageBonus, int defaultEnchantmentValue) {
            builder.translation("config.raysdongles.tier." + key);
            builder.push(sectionName);

            this.defaultDurability = defaultDurability;
            // Defaults are kept as floats to match what speed() and attackDamageBonus() return, so
            // the fallback path needs no conversion.
            this.defaultSpeed = (float) defaultSpeed;
            this.defaultAttackDamageBonus = (float) defaultAttackDamageBonus;
            this.defaultEnchantmentValue = defaultEnchantmentValue;

            // Bounds enforced by the spec: durability from 1 up, speed 0 to 1024, attack bonus
            // -1024 to 1024 (so a tier may lower damage), and enchantability from 0 up.
            this.durability = builder
                    .comment("Base durability for this tool tier.")
                    .translation("config.raysdongles.field.durability")
                    .defineInRange("durability", defaultDurability, 1, Integer.MAX_VALUE);
            this.speed = builder
                    .comment("Mining speed for this tool tier.")
                    .translation("config.raysdongles.field.speed")
                    .defineInRange("speed", defaultSpeed, 0.0D, 1024.0D);
            this.attackDamageBonus = builder
                    .comment("Attack damage bonus for this tool tier.")
                    .translation("config.raysdongles.field.attack_damage_bonus")
                    .defineInRange("attack_damage_bonus", defaultAttackDamageBonus, -1024.0D, 1024.0D);
            this.enchantmentValue = builder
                    .comment("Enchantability for this tool tier.")
                    .translation("config.raysdongles.field.enchantment_value")
                    .defineInRange("enchantment_value", defaultEnchantmentValue, 0, Integer.MAX_VALUE);

            builder.pop();
        }

        /**
         * Reads the configured value; if get() throws IllegalStateException, as a config value
         * does when read before its config is loaded, this returns the constructor default
         * instead. The other three accessors follow the same pattern.
         */
        public int durability() {
            try {
                return this.durability.get();
            } catch (IllegalStateException ignored) {
                return this.defaultDurability;
            }
        }

        public float speed() {
            try {
                return this.speed.get().floatValue();
            } catch (IllegalStateException ignored) {
                return this.defaultSpeed;
            }
        }

        public float attackDamageBonus() {
            try {
                return this.attackDamageBonus.get().floatValue();
            } catch (IllegalStateException ignored) {
                return this.defaultAttackDamageBonus;
            }
        }

        public int enchantmentValue() {
            try {
                return this.enchantmentValue.get();
            } catch (IllegalStateException ignored) {
                return this.defaultEnchantmentValue;
            }
        }
    }
}
