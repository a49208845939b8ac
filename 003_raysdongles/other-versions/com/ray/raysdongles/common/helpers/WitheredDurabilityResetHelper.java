/*
 * Changes the default components of eight withered items so that each carries
 * class_9334.field_49630 set to a class_9300 built with true. register adds handleWitheredDamage
 * to Fabric's DefaultItemComponentEvents.MODIFY, and the event calls it with a context whose
 * modify method takes an item and a builder callback. Each of the eight calls sets the same
 * component through method_57840 on that item's builder.
 */
package com.ray.raysdongles.common.helpers;

import com.ray.raysdongles.core.init.ModItems;

import net.fabricmc.fabric.api.item.v1.DefaultItemComponentEvents;
import net.minecraft.class_9300;
import net.minecraft.class_9334;

public final class WitheredDurabilityResetHelper {
	
	private WitheredDurabilityResetHelper() {
	}
	
	public static void register() {
		DefaultItemComponentEvents.MODIFY.register(WitheredDurabilityResetHelper::handleWitheredDamage);
	}
	
	// Gives every withered tool the unbreakable component by default.
	private static void handleWitheredDamage(DefaultItemComponentEvents.ModifyContext context) {
		// The supplier is resolved with get() when the event fires. The item list is the same as
		// isWitheredWeapon in WitheredATKBuffHelper, and both must change together.
		context.modify(
				ModItems.WITHERED_AXE.get(),
				builder -> builder.method_57840(class_9334.field_49630, new class_9300(true))
		);
		
		context.modify(
				ModItems.WITHERED_EXCAVATOR.get(),
				builder -> builder.method_57840(class_9334.field_49630, new class_9300(true))
		);
		
		context.modify(
				ModItems.WITHERED_HAMMER.get(),
				builder -> builder.method_57840(class_9334.field_49630, new class_9300(true))
		);
		
		context.modify(
				ModItems.WITHERED_HOE.get(),
				builder -> builder.method_57840(class_9334.field_49630, new class_9300(true))
		);
		
		context.modify(
				ModItems.WITHERED_PICKAXE.get(),
				builder -> builder.method_57840(class_9334.field_49630, new class_9300(true))
		);
		
		context.modify(
				ModItems.WITHERED_SHOVEL.get(),
				builder -> builder.method_57840(class_9334.field_49630, new class_9300(true))
		);
		
		context.modify(
				ModItems.WITHERED_SWORD.get(),
				builder -> builder.method_57840(class_9334.field_49630, new class_9300(true))
		);
		
		context.modify(
				ModItems.WITHERED_PAXEL.get(),
				builder -> builder.method_57840(class_9334.field_49630, new class_9300(true))
		);
	}
}
