package com.ray.raysdongles.core.config;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Tool tier configuration values.
 */
public final class CustomTiersConfig {
    /** NeoForge config spec for the custom tier values. */
    public static final ModConfigSpec SPEC;

    /** Values for the custom VM tier. */
    public static final TierValues VM;
    /** Values for the custom Withered tier. */
    public static final TierValues WITHERED;
    /** Values for wooden paxels. */
    public static final TierValues WOOD_PAXEL;
    /** Values for stone paxels. */
    public static final TierValues STONE_PAXEL;
    /** Values for copper paxels. */
    public static final TierValues COPPER_PAXEL;
    /** Values for iron paxels. */
    public static final TierValues IRON_PAXEL;
    /** Values for diamond paxels. */
    public static final TierValues DIAMOND_PAXEL;
    /** Values for golden paxels. */
    public static final TierValues GOLD_PAXEL;
    /** Values for netherite paxels. */
    public static final TierValues NETHERITE_PAXEL;

    static {
        // There is no outer push, so each tier is its own top-level section named by its display
        // name, for example "VM Tier".
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
        // The arguments are durability, speed, attack damage bonus and enchantability. For
        // example, WITHERED is 100 durability, speed 11, +4 damage and enchantability 20.
        VM = new TierValues(builder, "vm", "VM Tier", 18200, 4, 1, 5);
        WITHERED = new TierValues(builder, "withered", "Withered Tier", 100, 11, 4, 20);
        WOOD_PAXEL = new TierValues(builder, "wood_paxel", "Wooden Paxel Tier", 177, 2, 0, 15);
        STONE_PAXEL = new TierValues(builder, "stone_paxel", "Stone Paxel Tier", 393, 4, 1, 5);
        COPPER_PAXEL = new TierValues(builder, "copper_paxel", "Copper Paxel Tier", 570, 5, 1, 13);
        IRON_PAXEL = new TierValues(builder, "iron_paxel", "Iron Paxel Tier", 750, 6, 2, 14);
        DIAMOND_PAXEL = new TierValues(builder, "diamond_paxel", "Diamond Paxel Tier", 4683, 8, 3, 10);
        GOLD_PAXEL = new TierValues(builder, "gold_paxel", "Golden Paxel Tier", 96, 12, 0, 22);
        NETHERITE_PAXEL = new TierValues(builder, "netherite_paxel", "Netherite Paxel Tier", 6093, 9, 4, 15);
        SPEC = builder.build();
    }

    private CustomTiersConfig() {
    }

    /** Config-backed values for one tool tier. */
    public static final class TierValues {
        private final ModConfigSpec.IntValue durability;
        private final ModConfigSpec.DoubleValue speed;
        private final ModConfigSpec.DoubleValue attackDamageBonus;
        private final ModConfigSpec.IntValue enchantmentValue;
        /**
         * Defaults are kept outside the spec so the accessors can still answer before the config
         * is loaded.
         */
        private final int defaultDurability;
        private final float defaultSpeed;
        private final float defaultAttackDamageBonus;
        private final int defaultEnchantmentValue;

        private TierValues(
                ModConfigSpec.Builder builder,
                String key,
                String sectionName,
                int defaultDurability,
                double defaultSpeed,
                double defaultAttackDamageBonus,
                int defaultEnchantmentValue) {
            builder.translation("config.raysdongles.tier." + key).push(sectionName);
            this.defaultDurability = defaultDurability;
            // Stored as float because the accessors return float. The spec itself keeps the double
            // default.
            this.defaultSpeed = (float) defaultSpeed;
            this.defaultAttackDamageBonus = (float) defaultAttackDamageBonus;
            this.defaultEnchantmentValue = defaultEnchantmentValue;
            // Durability must be at least 1. Enchantability must be at least 0. Speed is 0 to 1024
            // and the damage bonus is -1024 to 1024.
            durability = builder.comment("Base durability for this tool tier.")
                    .translation("config.raysdongles.field.durability")
                    .defineInRange("durability", defaultDurability, 1, Integer.MAX_VALUE);
            speed = builder.comment("Mining speed for this tool tier.")
                    .translation("config.raysdongles.field.speed")
                    .defineInRange("speed", defaultSpeed, 0.0, 1024.0);
            attackDamageBonus = builder.comment("Attack damage bonus for this tool tier.")
                    .translation("config.raysdongles.field.attack_damage_bonus")
                    .defineInRange("attack_damage_bonus", defaultAttackDamageBonus, -1024.0, 1024.0);
            enchantmentValue = builder.comment("Enchantability for this tool tier.")
                    .translation("config.raysdongles.field.enchantment_value")
                    .defineInRange("enchantment_value", defaultEnchantmentValue, 0, Integer.MAX_VALUE);
            builder.pop();
        }

        /**
         * Gets the base durability.
         *
         * @return the durability configured for this tier
         */
        public int durability() {
            // get() throws IllegalStateException before the config loads. In that case the
            // constructor default is returned instead.
            try {
                return durability.get();
            } catch (IllegalStateException ignored) {
                return defaultDurability;
            }
        }

        /**
         * Gets the base mining speed.
         *
         * @return the speed configured for this tier
         */
        public float speed() {
            try {
                // The double from the config is narrowed to float, so precision past float is
                // lost.
                return speed.get().floatValue();
            } catch (IllegalStateException ignored) {
                return defaultSpeed;
            }
        }

        /**
         * Gets the attack damage bonus.
         *
         * @return the attack damage bonus configured for this tier
         */
        public float attackDamageBonus() {
            try {
                return attackDamageBonus.get().floatValue();
            } catch (IllegalStateException ignored) {
                return defaultAttackDamageBonus;
            }
        }

        /**
         * Gets the enchantability value.
         *
         * @return the enchantment value configured for this tier
         */
        public int enchantmentValue() {
            try {
                return enchantmentValue.get();
            } catch (IllegalStateException ignored) {
                return defaultEnchantmentValue;
            }
        }
    }
}
