/*
 * Applies a status effect to living entities hit with one of eight withered items. register hooks
 * onAttackEntity into Fabric's AttackEntityCallback. On each attack the handler checks the side
 * and the target, reads the item held in the attacking hand, and asks isWitheredWeapon whether it
 * is one of the eight.
 */
package com.ray.raysdongles.common.helpers;

import com.ray.raysdongles.core.init.ModItems;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3966;

public final class WitheredATKBuffHelper {
	
	private WitheredATKBuffHelper() {
	}
	
	public static void register() {
		AttackEntityCallback.EVENT.register(WitheredATKBuffHelper::onAttackEntity);
	}
	
	private static class_1269 onAttackEntity(
			class_1657 player,
			class_1937 level,
			class_1268 hand,
			class_1297 target,
			class_3966 hitResult
	) {
		// Acts only when method_8608 is false and the target is a class_1309. Both paths return
		// class_1269.field_5811, so the callback result never depends on whether the effect was
		// applied.
		if (!level.method_8608() && target instanceof class_1309 livingTarget) {
			class_1799 weapon = player.method_5998(hand);
			class_1792 item = weapon.method_7909();
			
			if (isWitheredWeapon(item)) {
				// Lasts 100 ticks at amplifier 0, and each new hit applies it again.
				livingTarget.method_6092(new class_1293(class_1294.field_5920, 100, 0));
			}
			
			return class_1269.field_5811;
		}
		
		return class_1269.field_5811;
	}
	
	/**
	 * Compares by identity against each supplier's item. This list matches the eight items in
	 * WitheredDurabilityResetHelper, so a new withered item needs adding in both places.
	 */
	private static boolean isWitheredWeapon(class_1792 item) {
		return item == ModItems.WITHERED_AXE.get()
				|| item == ModItems.WITHERED_EXCAVATOR.get()
				|| item == ModItems.WITHERED_HAMMER.get()
				|| item == ModItems.WITHERED_HOE.get()
				|| item == ModItems.WITHERED_PICKAXE.get()
				|| item == ModItems.WITHERED_SHOVEL.get()
				|| item == ModItems.WITHERED_SWORD.get()
				|| item == ModItems.WITHERED_PAXEL.get();
	}
}
