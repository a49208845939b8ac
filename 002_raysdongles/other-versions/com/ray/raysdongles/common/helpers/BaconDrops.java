/*
 * When a pig dies on the server, this counts the porkchops, raw or cooked, already in its drops.
 * With an 80% chance it then adds a raw bacon stack of the same size at the pig's position.
 */
package com.ray.raysdongles.common.helpers;

import com.ray.raysdongles.core.init.ModFood;

import java.util.Collection;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.pig.Pig;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;

public class BaconDrops {
    private static final float BACON_DROP_CHANCE = 0.80f;

    @SubscribeEvent
    public static void addDrops(LivingDropsEvent event) {
        Entity e = event.getEntity();
        if (e.level().isClientSide()) {
            return;
        }

        // The exact class comparison means subclasses of Pig do not match.
        if (e.getClass() == Pig.class) {
            int porkCount = countPorkDrops(event.getDrops());
            // Example: drops of 2 porkchops yield 2 raw bacon when the random float is below 0.80.
            // With no pork the chance is never rolled.
            if (porkCount > 0 && e.level().getRandom().nextFloat() < BACON_DROP_CHANCE) {
                event.getDrops().add(newEntity(e, new ItemStack(ModFood.RAW_BACON.get(), porkCount)));
            }
        }
    }

    public static ItemEntity newEntity(final Entity e, final ItemStack stack) {
        return new ItemEntity(e.level(), e.getX(), e.getY(), e.getZ(), stack);
    }

    public static int countPorkDrops(final Collection<ItemEntity> list) {
        int count = 0;
        for (ItemEntity itemEntity : list) {
            ItemStack stack = itemEntity.getItem();
            if (stack.is(Items.PORKCHOP) || stack.is(Items.COOKED_PORKCHOP)) {
                count += stack.getCount();
            }
        }
        return count;
    }

}
