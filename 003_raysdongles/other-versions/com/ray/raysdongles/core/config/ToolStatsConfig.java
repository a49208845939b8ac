/*
 * Builds one configuration spec that holds an attack damage and attack speed setting for each
 * listed tool, and exposes each tool's pair through a ToolValues handle. The static initializer
 * feeds a single builder through the ToolValues constructor, which opens a section per tool,
 * defines two bounded double entries and closes the section again; only after every tool is added
 * is the builder turned into SPEC. Callers then read the current numbers through attackDamage()
 * and attackSpeed(), which pass both the config entry and the hard-coded default to
 * ConfigValueCompat.
 */
package com.ray.raysdongles.core.config;

import com.ray.raysdongles.compat.neoforged.neoforge.common.ModConfigSpec;

public final class ToolStatsConfig {
    private ToolStatsConfig() {}

    /**
     * Built last in the static block from the same builder that every ToolValues writes into, so
     * it contains exactly the sections defined above it in that block.
     */
    public static final ModConfigSpec SPEC;

    /**
     * Each handle is assigned once in the static block below; the constants are grouped by tool
     * kind, and every member of a group shares the same default damage and speed.
     */
    public static final ToolValues RUBY_AXE;
    public static final ToolValues TOPAZ_AXE;
    public static final ToolValues WITHERED_AXE;
    public static final ToolValues RUBY_SHOVEL;
    public static final ToolValues TOPAZ_SHOVEL;
    public static final ToolValues WITHERED_SHOVEL;
    public static final ToolValues RUBY_PICKAXE;
    public static final ToolValues TOPAZ_PICKAXE;
    public static final ToolValues WITHERED_PICKAXE;
    public static final ToolValues VM_PICKAXE;
    public static final ToolValues RUBY_HOE;
    public static final ToolValues TOPAZ_HOE;
    public static final ToolValues WITHERED_HOE;
    public static final ToolValues RUBY_PAXEL;
    public static final ToolValues TOPAZ_PAXEL;
    public static final ToolValues WITHERED_PAXEL;
    public static final ToolValues DIAMOND_PAXEL;
    public static final ToolValues GOLD_PAXEL;
    public static final ToolValues IRON_PAXEL;
    public static final ToolValues NETHERITE_PAXEL;
    public static final ToolValues STONE_PAXEL;
    public static final ToolValues WOODEN_PAXEL;
    public static final ToolValues RUBY_HAMMER;
    public static final ToolValues TOPAZ_HAMMER;
    public static final ToolValues WITHERED_HAMMER;
    public static final ToolValues VM_HAMMER;
    public static final ToolValues DIAMOND_HAMMER;
    public static final ToolValues GOLD_HAMMER;
    public static final ToolValues IRON_HAMMER;
    public static final ToolValues NETHERITE_HAMMER;
    public static final ToolValues STONE_HAMMER;
    public static final ToolValues WOODEN_HAMMER;
    public static final ToolValues RUBY_EXCAVATOR;
    public static final ToolValues TOPAZ_EXCAVATOR;
    public static final ToolValues WITHERED_EXCAVATOR;
    public static final ToolValues VM_EXCAVATOR;
    public static final ToolValues DIAMOND_EXCAVATOR;
    public static final ToolValues GOLD_EXCAVATOR;
    public static final ToolValues IRON_EXCAVATOR;
    public static final ToolValues NETHERITE_EXCAVATOR;
    public static final ToolValues STONE_EXCAVATOR;
    public static final ToolValues WOODEN_EXCAVATOR;
    public static final ToolValues RUBY_SWORD;
    public static final ToolValues TOPAZ_SWORD;
    public static final ToolValues WITHERED_SWORD;

    static {
        // The builder is shared and stateful: each ToolValues constructor pushes and pops its own
        // section on it, so the constructors must run one after another and each must finish
        // before the next starts.
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
        RUBY_AXE = new ToolValues(builder, "ruby_axe", "Ruby Axe", 6.0, -3.1);
        TOPAZ_AXE = new ToolValues(builder, "topaz_axe", "Topaz Axe", 6.0, -3.1);
        WITHERED_AXE = new ToolValues(builder, "withered_axe", "Withered Axe", 6.0, -3.1);

        RUBY_SHOVEL = new ToolValues(builder, "ruby_shovel", "Ruby Shovel", 1.5, -3.0);
        TOPAZ_SHOVEL = new ToolValues(builder, "topaz_shovel", "Topaz Shovel", 1.5, -3.0);
        WITHERED_SHOVEL = new ToolValues(builder, "withered_shovel", "Withered Shovel", 1.5, -3.0);

        RUBY_PICKAXE = new ToolValues(builder, "ruby_pickaxe", "Ruby Pickaxe", 1.0, -2.8);
        TOPAZ_PICKAXE = new ToolValues(builder, "topaz_pickaxe", "Topaz Pickaxe", 1.0, -2.8);
        WITHERED_PICKAXE = new ToolValues(builder, "withered_pickaxe", "Withered Pickaxe", 1.0, -2.8);
        VM_PICKAXE = new ToolValues(builder, "vmpick", "Mass Mining Pick", 1.0, -2.8);

        RUBY_HOE = new ToolValues(builder, "ruby_hoe", "Ruby Hoe", -2.0, -1.0);
        TOPAZ_HOE = new ToolValues(builder, "topaz_hoe", "Topaz Hoe", -2.0, -1.0);
        WITHERED_HOE = new ToolValues(builder, "withered_hoe", "Withered Hoe", -2.0, -1.0);

        RUBY_PAXEL = new ToolValues(builder, "ruby_paxel", "Ruby Paxel", 2.0, -2.5);
        TOPAZ_PAXEL = new ToolValues(builder, "topaz_paxel", "Topaz Paxel", 2.0, -2.5);
        WITHERED_PAXEL = new ToolValues(builder, "withered_paxel", "Withered Paxel", 2.0, -2.5);
        DIAMOND_PAXEL = new ToolValues(builder, "diamond_paxel", "Diamond Paxel", 2.0, -2.5);
        GOLD_PAXEL = new ToolValues(builder, "gold_paxel", "Golden Paxel", 2.0, -2.5);
        IRON_PAXEL = new ToolValues(builder, "iron_paxel", "Iron Paxel", 2.0, -2.5);
        NETHERITE_PAXEL = new ToolValues(builder, "netherite_paxel", "Netherite Paxel", 2.0, -2.5);
        STONE_PAXEL = new ToolValues(builder, "stone_paxel", "Stone Paxel", 2.0, -2.5);
        WOODEN_PAXEL = new ToolValues(builder, "wooden_paxel", "Wooden Paxel", 2.0, -2.5);

        RUBY_HAMMER = new ToolValues(builder, "ruby_hammer", "Ruby Hammer", 1.0, -3.2);
        TOPAZ_HAMMER = new ToolValues(builder, "topaz_hammer", "Topaz Hammer", 1.0, -3.2);
        WITHERED_HAMMER = new ToolValues(builder, "withered_hammer", "Withered Hammer", 1.0, -3.2);
        VM_HAMMER = new ToolValues(builder, "vm_hammer", "Mass Mining Hammer", 1.0, -3.2);
        DIAMOND_HAMMER = new ToolValues(builder, "diamond_hammer", "Diamond Hammer", 1.0, -3.2);
        GOLD_HAMMER = new ToolValues(builder, "gold_hammer", "Golden Hammer", 1.0, -3.2);
        IRON_HAMMER = new ToolValues(builder, "iron_hammer", "Iron Hammer", 1.0, -3.2);
        NETHERITE_HAMMER = new ToolValues(builder, "netherite_hammer", "Netherite Hammer", 1.0, -3.2);
        STONE_HAMMER = new ToolValues(builder, "stone_hammer", "Stone Hammer", 1.0, -3.2);
        WOODEN_HAMMER = new ToolValues(builder, "wooden_hammer", "Wooden Hammer", 1.0, -3.2);

        RUBY_EXCAVATOR = new ToolValues(builder, "ruby_excavator", "Ruby Excavator", 1.5, -3.2);
        TOPAZ_EXCAVATOR = new ToolValues(builder, "topaz_excavator", "Topaz Excavator", 1.5, -3.2);
        WITHERED_EXCAVATOR = new ToolValues(builder, "withered_excavator", "Withered Excavator", 1.5, -3.2);
        VM_EXCAVATOR = new ToolValues(builder, "vm_excavator", "Mass Mining Excavator", 1.5, -3.2);
        DIAMOND_EXCAVATOR = new ToolValues(builder, "diamond_excavator", "Diamond Excavator", 1.5, -3.2);
        GOLD_EXCAVATOR = new ToolValues(builder, "gold_excavator", "Golden Excavator", 1.5, -3.2);
        IRON_EXCAVATOR = new ToolValues(builder, "iron_excavator", "Iron Excavator", 1.5, -3.2);
        NETHERITE_EXCAVATOR = new ToolValues(builder, "netherite_excavator", "Netherite Excavator", 1.5, -3.2);
        STONE_EXCAVATOR = new ToolValues(builder, "stone_excavator", "Stone Excavator", 1.5, -3.2);
        WOODEN_EXCAVATOR = new ToolValues(builder, "wooden_excavator", "Wooden Excavator", 1.5, -3.2);

        RUBY_SWORD = new ToolValues(builder, "ruby_sword", "Ruby Sword", 3.0, -2.4);
        TOPAZ_SWORD = new ToolValues(builder, "topaz_sword", "Topaz Sword", 3.0, -2.4);
        WITHERED_SWORD = new ToolValues(builder, "withered_sword", "Withered Sword", 3.0, -2.4);
        // Must stay the final step: an entry defined on the builder after build() would not be
        // part of SPEC.
        SPEC = builder.build();
    }

    /**
     * Pairs one tool's two config entries with the defaults they were declared with; instances are
     * only made by the static block, since the constructor is private.
     */
    public static final class ToolValues {
        private final ModConfigSpec.DoubleValue attackDamage;
        private final ModConfigSpec.DoubleValue attackSpeed;
        /**
         * Float copies of the constructor defaults, kept beside the config entries so the getters
         * can hand them to ConfigValueCompat; for example the ruby axe keeps 6.0f and -3.1f.
         */
        private final float defaultAttackDamage;
        private final float defaultAttackSpeed;

        private ToolValues(ModConfigSpec.Builder builder,
                           String key,
                           String sectionName,
                           double defaultDamage,
                           double defaultSpeed) {
            // Sets the translation key before push so that it labels the new section rather than
            // an entry. For key "ruby_axe" that key is "item.raysdongles.ruby_axe", and the
            // section is named by the display name, "Ruby Axe".
            builder.translation("item.raysdongles." + key).push(sectionName);
            this.defaultAttackDamage = (float) defaultDamage;
            this.defaultAttackSpeed = (float) defaultSpeed;
            // Both entries accept any value from -1024.0 to 1024.0 and start at the given default.
            // For the ruby axe, attack_damage starts at 6.0 and attack_speed at -3.1.
            this.attackDamage = builder
                    .comment("Attack damage modifier for this tool.")
                    .translation("config.raysdongles.field.attack_damage")
                    .defineInRange("attack_damage", defaultDamage, -1024.0, 1024.0);
            this.attackSpeed = builder
                    .comment("Attack speed modifier for this tool.")
                    .translation("config.raysdongles.field.attack_speed")
                    .defineInRange("attack_speed", defaultSpeed, -1024.0, 1024.0);
            // Closes this tool's section; without it the next tool's section and entries would
            // nest inside this one.
            builder.pop();
        }

        /**
         * Gives ConfigValueCompat both the damage entry and the stored float default, and returns
         * the float it produces.
         */
        public float attackDamage() {
            return ConfigValueCompat.floatValue(this.attackDamage, this.defaultAttackDamage);
        }

        /**
         * Same as attackDamage(), using the speed entry and the speed default.
         */
        public float attackSpeed() {
            return ConfigValueCompat.floatValue(this.attackSpeed, this.defaultAttackSpeed);
        }
    }
}
