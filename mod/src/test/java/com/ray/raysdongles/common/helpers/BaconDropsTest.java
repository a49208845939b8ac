/*
 * Checks that killing a pig leaves one stack of one or two raw bacon at its exact position, and
 * that a player's death leaves none. Both tests find bacon the same way: they scan every entity in
 * the level for item entities whose stack is raw bacon.
 */
package com.ray.raysdongles.common.helpers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ray.raysdongles.TestGame;
import com.ray.raysdongles.core.init.ModFood;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.pig.Pig;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/** Pigs drop raw bacon when they die (BaconDrops). */
class BaconDropsTest {
    /**
     * Keeps only item entities holding raw bacon, so any other drop in the level is ignored by the
     * counts below.
     */
    private static List<ItemEntity> bacon(ServerLevel level) {
        return level.getAllEntities().stream().filter(e -> e instanceof ItemEntity item && item.getItem().is(ModFood.RAW_BACON.get()))
                .map(ItemEntity.class::cast).toList();
    }

    @Test
    void aPigDropsOneOrTwoRawBaconWhereItDies() {
        ServerLevel level = TestGame.server().overworld();
        Pig pig = new Pig(EntityType.PIG, level);
        pig.setPos(2.5D, 64.0D, 3.5D);
        level.addFreshEntity(pig);

        pig.kill(level);

        List<ItemEntity> drops = bacon(level);
        // Exactly one bacon entity means the pieces come as a single stack, not one entity per
        // piece.
        assertEquals(1, drops.size());
        int count = drops.get(0).getItem().getCount();
        assertTrue(count == 1 || count == 2, "bacon count " + count);
        // A squared distance of 0 means the stack spawned exactly at the pig's position, with no
        // scatter.
        assertEquals(new Vec3(2.5D, 64.0D, 3.5D).distanceToSqr(drops.get(0).position()), 0.0D);
    }

    @Test
    void otherDeathsDropNoBacon() {
        ServerPlayer player = TestGame.join(TestGame.server());
        player.kill(player.level());
        // Comparing with an empty list, not a size, puts any stray bacon into the failure message.
        assertEquals(List.of(), bacon(player.level()));
    }
}
