/*
 * Builds one config spec with a section per tool, each holding an attack damage and an attack
 * speed modifier limited to -1024 through 1024. The static block feeds a single shared builder
 * through every ToolValues constructor and only then calls build, so all sections end up in SPEC.
 * Item code reads the values through attackDamage() and attackSpeed(). These fall back to the
 * defaults written here whenever reading the config throws IllegalStateException, as it does
 * before the config has loaded.
 */
package com.ray.raysdongles.core.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class ToolStatsConfig {
	public static final ModConfigSpec SPEC;

	public static final ToolValues WITHERED_AXE;
	public static final ToolValues WITHERED_SHOVEL;
	public static final ToolValues WITHERED_PICKAXE;
	public static final ToolValues VM_PICKAXE;
	public static final ToolValues WITHERED_HOE;
	public static final ToolValues WITHERED_PAXEL;
	public static final ToolValues COPPER_PAXEL;
	public static final ToolValues DIAMOND_PAXEL;
	public static final ToolValues GOLD_PAXEL;
	public static final ToolValues IRON_PAXEL;
	public static final ToolValues NETHERITE_PAXEL;
	public static final ToolValues STONE_PAXEL;
	public static final ToolValues WOODEN_PAXEL;
	public static final ToolValues WITHERED_HAMMER;
	public static final ToolValues VM_HAMMER;
	public static final ToolValues COPPER_HAMMER;
	public static final ToolValues DIAMOND_HAMMER;
	public static final ToolValues GOLD_HAMMER;
	public static final ToolValues IRON_HAMMER;
	public static final ToolValues NETHERITE_HAMMER;
	public static final ToolValues STONE_HAMMER;
	public static final ToolValues WOODEN_HAMMER;
	public static final ToolValues WITHERED_EXCAVATOR;
	public static final ToolValues VM_EXCAVATOR;
	public static final ToolValues COPPER_EXCAVATOR;
	public static final ToolValues DIAMOND_EXCAVATOR;
	public static final ToolValues GOLD_EXCAVATOR;
	public static final ToolValues IRON_EXCAVATOR;
	public static final ToolValues NETHERITE_EXCAVATOR;
	public static final ToolValues STONE_EXCAVATOR;
	public static final ToolValues WOODEN_EXCAVATOR;
	public static final ToolValues WITHERED_SWORD;

	static {
		// Every ToolValues pushes and pops its own section and leaves the builder at the root, so
		// each tool becomes a sibling section rather than nesting inside the previous one.
		ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
		// The fourth argument is the section path, so renaming a label such as "Withered Axe"
		// moves the values and existing config files lose them. Here the defaults are 6.0 damage
		// and -3.1 speed.
		WITHERED_AXE = new ToolValues(builder, "withered_axe", "Withered Axe", 6.0D, -3.1D);
		WITHERED_SHOVEL = new ToolValues(builder, "withered_shovel", "Withered Shovel", 1.5D, -3.0D);
		WITHERED_PICKAXE = new ToolValues(builder, "withered_pickaxe", "Withered Pickaxe", 1.0D, -2.8D);
		VM_PICKAXE = new ToolValues(builder, "vmpick", "Mass Mining Pick", 1.0D, -2.8D);
		WITHERED_HOE = new ToolValues(builder, "withered_hoe", "Withered Hoe", -2.0D, -1.0D);
		WITHERED_PAXEL = new ToolValues(builder, "withered_paxel", "Withered Paxel", 2.0D, -2.5D);
		COPPER_PAXEL = new ToolValues(builder, "copper_paxel", "Copper Paxel", 2.0D, -2.5D);
		DIAMOND_PAXEL = new ToolValues(builder, "diamond_paxel", "Diamond Paxel", 2.0D, -2.5D);
		GOLD_PAXEL = new ToolValues(builder, "gold_paxel", "Golden Paxel", 2.0D, -2.5D);
		IRON_PAXEL = new ToolValues(builder, "iron_paxel", "Iron Paxel", 2.0D, -2.5D);
		NETHERITE_PAXEL = new ToolValues(builder, "netherite_paxel", "Netherite Paxel", 2.0D, -2.5D);
		STONE_PAXEL = new ToolValues(builder, "stone_paxel", "Stone Paxel", 2.0D, -2.5D);
		WOODEN_PAXEL = new ToolValues(builder, "wooden_paxel", "Wooden Paxel", 2.0D, -2.5D);
		WITHERED_HAMMER = new ToolValues(builder, "withered_hammer", "Withered Hammer", 1.0D, -3.2D);
		VM_HAMMER = new ToolValues(builder, "vm_hammer", "Mass Mining Hammer", 1.0D, -3.2D);
		COPPER_HAMMER = new ToolValues(builder, "copper_hammer", "Copper Hammer", 1.0D, -3.2D);
		DIAMOND_HAMMER = new ToolValues(builder, "diamond_hammer", "Diamond Hammer", 1.0D, -3.2D);
		GOLD_HAMMER = new ToolValues(builder, "gold_hammer", "Golden Hammer", 1.0D, -3.2D);
		IRON_HAMMER = new ToolValues(builder, "iron_hammer", "Iron Hammer", 1.0D, -3.2D);
		NETHERITE_HAMMER = new ToolValues(builder, "netherite_hammer", "Netherite Hammer", 1.0D, -3.2D);
		STONE_HAMMER = new ToolValues(builder, "stone_hammer", "Stone Hammer", 1.0D, -3.2D);
		WOODEN_HAMMER = new ToolValues(builder, "wooden_hammer", "Wooden Hammer", 1.0D, -3.2D);
		WITHERED_EXCAVATOR = new ToolValues(builder, "withered_excavator", "Withered Excavator", 1.5D, -3.2D);
		VM_EXCAVATOR = new ToolValues(builder, "vm_excavator", "Mass Mining Excavator", 1.5D, -3.2D);
		COPPER_EXCAVATOR = new ToolValues(builder, "copper_excavator", "Copper Excavator", 1.5D, -3.2D);
		DIAMOND_EXCAVATOR = new ToolValues(builder, "diamond_excavator", "Diamond Excavator", 1.5D, -3.2D);
		GOLD_EXCAVATOR = new ToolValues(builder, "gold_excavator", "Golden Excavator", 1.5D, -3.2D);
		IRON_EXCAVATOR = new ToolValues(builder, "iron_excavator", "Iron Excavator", 1.5D, -3.2D);
		NETHERITE_EXCAVATOR = new ToolValues(builder, "netherite_excavator", "Netherite Excavator", 1.5D, -3.2D);
		STONE_EXCAVATOR = new ToolValues(builder, "stone_excavator", "Stone Excavator", 1.5D, -3.2D);
		WOODEN_EXCAVATOR = new ToolValues(builder, "wooden_excavator", "Wooden Excavator", 1.5D, -3.2D);
		WITHERED_SWORD = new ToolValues(builder, "withered_sword", "Withered Sword", 3.0D, -2.4D);
		// Must come after every define, because anything added to the builder later would not be
		// in SPEC.
		SPEC = builder.build();
	}

	/**
	 * Holds the two config handles of one tool plus float copies of its defaults for use before
	 * loading.
	 */
	public static final class ToolValues {
		private final ModConfigSpec.DoubleValue attackDamage;
		private final ModConfigSpec.DoubleValue attackSpeed;
		/**
		 * Stored as float once, so the fallback path needs no conversion.
		 */
		private final float defaultAttackDamage;
		private final float defaultAttackSpeed;

		private ToolValues(ModConfigSpec.Builder builder, String key, String sectionName, double defaultDamage,
				double defaultSpeed) {
			// The translation key comes from the item key, for example
			// item.raysdongles.withered_axe, and labels the section pushed here.
			builder.translation("item.raysdongles." + key).push(sectionName);
			defaultAttackDamage = (float) defaultDamage;
			defaultAttackSpeed = (float) defaultSpeed;
			// Defined inside the section, so the full path is sectionName.attack_damage.
			attackDamage = builder.comment("Attack damage modifier for this tool.")
					.translation("config.raysdongles.field.attack_damage")
					.defineInRange("attack_damage", defaultDamage, -1024.0D, 1024.0D);
			attackSpeed = builder.comment("Attack speed modifier for this tool.")
					.translation("config.raysdongles.field.attack_speed")
					.defineInRange("attack_speed", defaultSpeed, -1024.0D, 1024.0D);
			// Pairs with the push above; leaving it out would nest every later tool inside this
			// one.
			builder.pop();
		}

		public float attackDamage() {
			try {
				return attackDamage.get().floatValue();
			} catch (IllegalStateException ignored) {
				return defaultAttackDamage;
			}
		}

		public float attackSpeed() {
			try {
				return attackSpeed.get().floatValue();
			} catch (IllegalStateException ignored) {
				return defaultAttackSpeed;
			}
		}
	}

	/**
	 * Holds only static state, so no instances are made.
	 */
	private ToolStatsConfig() {
	}
}
