/*
 * Checks that a charm works only from the Curios necklace slot. A tier-2 strength charm there
 * gives Strength at amplifier 1 after one server tick, while a charm in the belt slot gives no
 * effect.
 */
package com.ray.raysdongles.common.helpers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.ray.raysdongles.TestGame;
import com.ray.raysdongles.core.init.ModItems;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;

/** Charms worn in a Curios necklace slot act (CuriosCharmHelper through CuriosIntegrationHelper). */
class CuriosCharmTest {
    /**
     * Joins a fresh player and puts the stack into slot 0 of the named Curios slot type.
     * orElseThrow fails the test at once if the player has no Curios inventory.
     */
    private static ServerPlayer wearing(MinecraftServer server, String slot, ItemStack stack) {
        ServerPlayer player = TestGame.join(server);
        CuriosApi.getCuriosInventory(player).orElseThrow().getCurios().get(slot).getStacks().setStackInSlot(0, stack);
        return player;
    }

    @Test
    void aCharmInTheNecklaceActs() {
        MinecraftServer server = TestGame.server();
        ServerPlayer player = wearing(server, "necklace", new ItemStack(ModItems.STRENGTH_CHARM_TIER_2.get()));
        // The effect is checked only after a server tick, so one tick runs before the assertion.
        server.tickServer();
        // Amplifiers count from 0, so 1 is Strength II, the level expected of the tier-2 charm.
        assertEquals(1, player.getEffect(MobEffects.STRENGTH).getAmplifier());
    }

    @Test
    void aCharmInTheBeltDoesNothing() {
        MinecraftServer server = TestGame.server();
        ServerPlayer player = wearing(server, "belt", new ItemStack(ModItems.STRENGTH_CHARM.get()));
        server.tickServer();
        assertFalse(player.hasEffect(MobEffects.STRENGTH));
    }
}
