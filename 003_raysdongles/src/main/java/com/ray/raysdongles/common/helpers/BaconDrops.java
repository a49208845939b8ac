/*
 * On the server, spawns one or two raw bacon items at a pig's position after it dies, using a
 * listener that register adds to Fabric's AFTER_DEATH event.
 */
package com.ray.raysdongles.common.helpers;

import com.ray.raysdongles.core.init.ModFood;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.pig.Pig;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class BaconDrops {
    private BaconDrops() {
    }

    public static void register() {
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            if (!(entity instanceof Pig pig)) return;

            Level level = pig.level();
            // A level that is not a ServerLevel is skipped, so no item entity is created there.
            if (!(level instanceof ServerLevel serverLevel)) return;

            // nextInt(2) gives 0 or 1, so the stack size is 1 or 2. The stack is spawned as its
            // own item entity at the pig's coordinates.
            ItemStack bacon = new ItemStack(ModFood.RAW_BACON.get(), 1 + serverLevel.getRandom().nextInt(2));
            ItemEntity itemEntity = new ItemEntity(serverLevel, pig.getX(), pig.getY(), pig.getZ(), bacon);
            serverLevel.addFreshEntity(itemEntity);
        });
    }
}
