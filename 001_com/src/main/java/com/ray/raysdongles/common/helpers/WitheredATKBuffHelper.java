/*
 * Puts Wither on a living entity that a player hits while holding one of the eight withered tools
 * or weapons. It is registered on Fabric's attack callback, does nothing on the client, and
 * returns PASS on every path, so the attack goes on as normal.
 */
package com.ray.raysdongles.common.helpers;

import com.ray.raysdongles.core.init.ModItems;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public final class WitheredATKBuffHelper {
    private WitheredATKBuffHelper() {
    }

    public static void register() {
        AttackEntityCallback.EVENT.register(WitheredATKBuffHelper::onAttackEntity);
    }

    private static InteractionResult onAttackEntity(Player player, Level level, InteractionHand hand, Entity target, EntityHitResult hitResult) {
        if (level.isClientSide() || !(target instanceof LivingEntity livingTarget)) {
            return InteractionResult.PASS;
        }

        // The held item is read from the hand that the callback reports.
        ItemStack weapon = player.getItemInHand(hand);
        Item item = weapon.getItem();
        if (isWitheredWeapon(item)) {
            // 100 ticks is 5 seconds at 20 ticks per second, and amplifier 0 is Wither I.
            livingTarget.addEffect(new MobEffectInstance(MobEffects.WITHER, 100, 0));
        }

        return InteractionResult.PASS;
    }

    /**
     * Compares by identity with the registered item instances, resolving each supplier on every
     * attack.
     */
    private static boolean isWitheredWeapon(Item item) {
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
