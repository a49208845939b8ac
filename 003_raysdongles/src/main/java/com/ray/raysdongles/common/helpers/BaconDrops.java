package com.ray.raysdongles.common.helpers;

import com.ray.raysdongles.core.init.ModFood;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1452;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

public final class BaconDrops {
    private BaconDrops() {
    }

    public static void register() {
        // Runs for every living entity's death, so both checks below must stay cheap.
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            if (!(entity instanceof class_1452 pig)) return;

            class_1937 level = pig.method_37908();
            // Drops are spawned only on the server.
            if (!(level instanceof class_3218 serverLevel)) return;

            // The stack count is one plus a random roll bounded by 2, so either 1 or 2 bacon.
            class_1799 bacon = new class_1799(ModFood.RAW_BACON.get(), 1 + serverLevel.method_8409().method_43048(2));
            class_1542 itemEntity = new class_1542(serverLevel, pig.method_23317(), pig.method_23318(), pig.method_23321(), bacon);
            serverLevel.method_8649(itemEntity);
        });
    }
}
