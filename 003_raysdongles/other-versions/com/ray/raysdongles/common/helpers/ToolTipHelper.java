/*
 * Adds fixed description lines to item tooltips on the client. register hooks onTooltip into
 * Fabric's ItemTooltipCallback, and onTooltip runs each time a tooltip is built. It compares the
 * stack against the mod's blocks and items and, for each match, appends a line through add, which
 * gives every line the same formatting. The checks go through is and isAny, which resolve
 * suppliers from ModFood and ModItems at call time and treat a null supplier as no match.
 */
package com.ray.raysdongles.common.helpers;

import com.ray.raysdongles.core.init.ModCrops;
import com.ray.raysdongles.core.init.ModFood;
import com.ray.raysdongles.core.init.ModItems;

import java.util.List;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public final class ToolTipHelper {
	
	private ToolTipHelper() {
	}
	
	/**
	 * Each call registers onTooltip again, so calling this twice would add every line twice.
	 */
	public static void register() {
		ItemTooltipCallback.EVENT.register(ToolTipHelper::onTooltip);
	}
	
	/**
	 * The checks are independent ifs in a fixed order, so appended lines follow this order, and a
	 * stack that matches none leaves lines unchanged. The two blocks are compared through their
	 * item form from method_8389 directly, not through is, so they get no null guard.
	 */
	private static void onTooltip(class_1799 stack, class_1792.class_9635 context, class_1836 tooltipFlag, List<class_2561> lines) {
		if (stack.method_31574(ModCrops.BLENDER_BLOCK.method_8389())) {
			add(lines, "Accepts Apples, Carrots, Melons slices, Oranges, Strawberries, & all Sugar Coated Foods");
		}
		
		if (stack.method_31574(ModCrops.CUTTING_BOARD_BLOCK.method_8389())) {
			add(lines, "Accepts Apples, Carrots, Cooked Chicken, Melons slices, Potatoes, & Raw Beef");
		}
		
		// Lemon and orange share one line. If either supplier is null, is returns false instead of
		// failing.
		if (is(stack, ModFood.LEMON) || is(stack, ModFood.ORANGE)) {
			add(lines, "Grows faster near light! Plant on grass & use right click to harvest");
		}
		
		if (is(stack, ModItems.FIRE_CHARM)) {
			add(lines, "Having this item in your inventory grants you Fire Resistance");
		}
		
		if (is(stack, ModItems.NIGHT_VISION_CHARM)) {
			add(lines, "Having this item in your inventory grants you Night Vision");
		}
		
		if (is(stack, ModItems.REGENERATION_CHARM)) {
			add(lines, "Having this item in your inventory grants you Health Regeneration");
		}
		
		if (is(stack, ModItems.REGENERATION_CHARM_TIER_2)) {
			add(lines, "Having this item in your inventory grants you Health Regeneration at a faster rate than the tier 1 charm");
		}
		
		if (is(stack, ModItems.SPEED_CHARM)) {
			add(lines, "Having this item in your inventory grants you Speed");
		}
		
		if (is(stack, ModItems.SPEED_CHARM_TIER_2)) {
			add(lines, "Having this item in your inventory grants you Speed Tier 2");
		}
		
		if (is(stack, ModItems.STRENGTH_CHARM)) {
			add(lines, "Having this item in your inventory grants you Strength");
		}
		
		if (is(stack, ModItems.STRENGTH_CHARM_TIER_2)) {
			add(lines, "Having this item in your inventory grants you Strength tier 2");
		}
		
		if (is(stack, ModItems.WATER_BREATHING_CHARM)) {
			add(lines, "Having this item in your inventory grants you Water Breathing");
		}
		
		// The nine hammer tiers share one text. The VM hammer is checked on its own below so that
		// it gets its longer line.
		if (isAny(
				stack,
				ModItems.DIAMOND_HAMMER,
				ModItems.GOLD_HAMMER,
				ModItems.IRON_HAMMER,
				ModItems.NETHERITE_HAMMER,
				ModItems.STONE_HAMMER,
				ModItems.WITHERED_HAMMER,
				ModItems.WOODEN_HAMMER,
				ModItems.RUBY_HAMMER,
				ModItems.TOPAZ_HAMMER
		)) {
			add(lines, "Mines in a 3X3 area");
		}
		
		if (is(stack, ModItems.VM_HAMMER)) {
			add(lines, "Mines in a 3X3 area with increased durability for long trips");
		}
		
		// The excavators follow the same pattern as the hammers: one shared line for the nine
		// tiers, with the VM excavator handled separately.
		if (isAny(
				stack,
				ModItems.DIAMOND_EXCAVATOR,
				ModItems.GOLD_EXCAVATOR,
				ModItems.IRON_EXCAVATOR,
				ModItems.NETHERITE_EXCAVATOR,
				ModItems.STONE_EXCAVATOR,
				ModItems.WITHERED_EXCAVATOR,
				ModItems.WOODEN_EXCAVATOR,
				ModItems.RUBY_EXCAVATOR,
				ModItems.TOPAZ_EXCAVATOR
		)) {
			add(lines, "Mines in a 3X3 area");
		}
		
		if (is(stack, ModItems.VM_EXCAVATOR)) {
			add(lines, "Mines in a 3X3 area with increased durability for long trips");
		}
		
		if (isAny(
				stack,
				ModItems.DIAMOND_PAXEL,
				ModItems.GOLD_PAXEL,
				ModItems.IRON_PAXEL,
				ModItems.NETHERITE_PAXEL,
				ModItems.STONE_PAXEL,
				ModItems.WITHERED_PAXEL,
				ModItems.WOODEN_PAXEL,
				ModItems.RUBY_PAXEL,
				ModItems.TOPAZ_PAXEL
		)) {
			add(lines, "A pickaxe, axe, and shovel in 1!");
		}
		
		if (is(stack, ModItems.VM_PICK)) {
			add(lines, "A pickaxe with increased durability for long mining trips");
		}
		
		// The three upgrade items each name a different stone tool in their recipe hint.
		if (is(stack, ModItems.VME_UPGRADE)) {
			add(lines, "Place in the middle of 8 stone excavators to upgrade");
		}
		
		if (is(stack, ModItems.VMH_UPGRADE)) {
			add(lines, "Place in the middle of 8 stone hammers to upgrade");
		}
		
		if (is(stack, ModItems.VMP_UPGRADE)) {
			add(lines, "Place in the middle of 8 stone pickaxes to upgrade");
		}
	}
	
	/**
	 * Every line is a literal text styled with class_124.field_1065 and appended at the end of
	 * lines.
	 */
	private static void add(List<class_2561> lines, String text) {
		lines.add(class_2561.method_43470(text).method_27692(class_124.field_1065));
	}
	
	/**
	 * A null supplier counts as no match instead of throwing. Otherwise the supplier is resolved
	 * again each time a tooltip is built.
	 */
	private static boolean is(class_1799 stack, Supplier<? extends class_1792> supplier) {
		return supplier != null && stack.method_31574(supplier.get());
	}
	
	/**
	 * Stops at the first supplier that matches. Returns false for an empty argument list or when
	 * none match, and null entries are passed over by is.
	 */
	@SafeVarargs
	private static boolean isAny(class_1799 stack, Supplier<? extends class_1792>... suppliers) {
		for (Supplier<? extends class_1792> supplier : suppliers) {
			if (is(stack, supplier)) {
				return true;
			}
		}
		
		return false;
	}
}
