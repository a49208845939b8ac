/*
 * Server tests for charms. `carrying` puts a charm in inventory slot 20, sets the player's health
 * and runs a number of server ticks. Each effect charm should then leave exactly its effect on the
 * player at its listed amplifier. Regeneration charms should add a set amount of health, and a
 * charm held by a pig should give the pig no effect.
 */
package com.ray.raysdongles.common.charms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ray.raysdongles.TestGame;
import com.ray.raysdongles.core.init.ModItems;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.pig.Pig;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class CharmTest {
    /** A fresh world whose player carries the charm in a backpack slot, after the given server ticks. */
    private static ServerPlayer carrying(Supplier<Item> charm, float health, int ticks) {
        MinecraftServer server = TestGame.server();
        ServerPlayer player = TestGame.join(server);
        player.setHealth(health);
        // Slot 20 is outside the hotbar, so a charm works from anywhere in the inventory.
        player.getInventory().setItem(20, new ItemStack(charm.get()));
        for (int i = 0; i < ticks; i++) {
            server.tickServer();
        }
        return player;
    }

    @Test
    void eachCharmCarriedKeepsItsEffectOnThePlayerAtItsLevel() {
        Object[][] charms = {
                {ModItems.FIRE_CHARM, MobEffects.FIRE_RESISTANCE, 0},
                {ModItems.NIGHT_VISION_CHARM, MobEffects.NIGHT_VISION, 0},
                {ModItems.SPEED_CHARM, MobEffects.SPEED, 0},
                {ModItems.SPEED_CHARM_TIER_2, MobEffects.SPEED, 1},
                {ModItems.STRENGTH_CHARM, MobEffects.STRENGTH, 0},
                {ModItems.STRENGTH_CHARM_TIER_2, MobEffects.STRENGTH, 1},
                {ModItems.WATER_BREATHING_CHARM, MobEffects.WATER_BREATHING, 0}};
        for (Object[] charm : charms) {
            @SuppressWarnings("unchecked")
            ServerPlayer player = carrying((Supplier<Item>) charm[0], 20.0F, 700);
            MobEffectInstance effect = player.getEffect((MobEffect) charm[1]);
            assertNotNull(effect, charm[1].toString());
            assertEquals(charm[2], effect.getAmplifier(), charm[1].toString());
            // Exactly one active effect means a charm adds only its own.
            assertEquals(1, player.getActiveEffects().size());
        }
    }

    @Test
    void regenerationCharmsHealHalfAPointEvery45TicksOrOnePointEvery40() {
        // Over 90 ticks the first tier heals 0.5 every 45 ticks, 2 times 0.5 = 1, so 10 becomes
        // 11; the second tier heals 1 every 40 ticks, giving 2 full steps, so 10 becomes 12.
        assertEquals(11.0F, carrying(ModItems.REGENERATION_CHARM, 10.0F, 90).getHealth());
        assertEquals(12.0F, carrying(ModItems.REGENERATION_CHARM_TIER_2, 10.0F, 90).getHealth());
    }

    @Test
    void aCharmOnAnotherLivingThingDoesNothing() {
        MinecraftServer server = TestGame.server();
        Pig pig = new Pig(EntityType.PIG, server.overworld());
        // The charm is put in the pig's offhand before it is added to the world, then one tick is
        // run.
        pig.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(ModItems.SPEED_CHARM.get()));
        server.overworld().addFreshEntity(pig);
        server.tickServer();
        assertTrue(pig.getActiveEffects().isEmpty());
    }
}
