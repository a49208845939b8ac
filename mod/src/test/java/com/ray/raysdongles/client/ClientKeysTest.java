/*
 * Client-side tests for the mod's three key bindings. Each test gets the client from
 * `ClientTestGame.start()` and a server player from `ClientTestGame.join()`, then presses a
 * binding by its translation key. It checks the result either on the server player's stacks and
 * abilities or on the overlay messages and open screen. One test presses each key with something
 * to act on. Another presses each key with nothing to act on. The last shows that a press made
 * while no player is connected is not replayed after joining.
 */
package com.ray.raysdongles.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ray.raysdongles.ClientTestGame;
import com.ray.raysdongles.client.screen.BackpackScreen;
import com.ray.raysdongles.common.helpers.ConnectedClustersUpgradeHelper;
import com.ray.raysdongles.common.helpers.UpgradeModeHelper;
import com.ray.raysdongles.common.items.MagnetItem;
import com.ray.raysdongles.core.init.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class ClientKeysTest {
    /**
     * One client instance is shared by every test in the class; each test calls `join()` again for
     * its own player.
     */
    private static final Minecraft MC = ClientTestGame.start();
    private static final String MODE_SWITCH = "key.raysdongles.mode_switch";
    private static final String OPEN_BACKPACK = "key.raysdongles.open_backpack";
    private static final String WITHERED_FLIGHT = "key.raysdongles.toggle_withered_flight";

    /**
     * Reads the action-bar text last shown to the player, or null if nothing was shown. Expected
     * values are compared with what `getString` returns here, which for these messages is the
     * translation key.
     */
    private static String overlay(Player player) {
        Component message = player.getLastOverlayMessage();
        return message == null ? null : message.getString();
    }

    @Test
    void keysSendTheirPayloadsAndTheServerDoesTheirWork() {
        ServerPlayer player = ClientTestGame.join();
        ItemStack magnet = new ItemStack(ModItems.DIAMOND_MAGNET.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, magnet);
        // The starting pull mode is read rather than assumed, so the check below only needs the
        // press to flip it.
        boolean instant = ((MagnetItem) magnet.getItem()).usesInstantPull(magnet);
        ClientTestGame.press(MODE_SWITCH);
        // The assertion runs straight after the press, so it relies on the server having applied
        // the switch to the held stack by the time `press` returns.
        assertEquals(!instant, ((MagnetItem) magnet.getItem()).usesInstantPull(magnet));

        // With an upgraded pickaxe held instead of the magnet, the same key turns its upgrades off
        // rather than changing a pull mode.
        ItemStack pickaxe = ConnectedClustersUpgradeHelper.applyUpgrade(new ItemStack(Items.STONE_PICKAXE));
        player.setItemInHand(InteractionHand.MAIN_HAND, pickaxe);
        ClientTestGame.press(MODE_SWITCH);
        assertFalse(UpgradeModeHelper.areUpgradesEnabled(player.getMainHandItem()));

        // Slot 20 lies outside the hotbar, so the open-backpack key must find a backpack anywhere
        // in the inventory, not only in the hand.
        player.getInventory().setItem(20, new ItemStack(ModItems.GOLD_BACKPACK.get()));
        ClientTestGame.press(OPEN_BACKPACK);
        assertInstanceOf(BackpackScreen.class, MC.screen);

        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.WITHERED_HELMET.get()));
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ModItems.WITHERED_CHESTPLATE.get()));
        player.setItemSlot(EquipmentSlot.LEGS, new ItemStack(ModItems.WITHERED_LEGGINGS.get()));
        player.setItemSlot(EquipmentSlot.FEET, new ItemStack(ModItems.WITHERED_BOOTS.get()));
        ClientTestGame.press(WITHERED_FLIGHT);
        // With the full withered set worn, the first toggle reports flight as disabled, and the
        // second press turns it back on, so `mayfly` is true.
        assertEquals("message.raysdongles.withered_flight.disabled", overlay(player));
        ClientTestGame.press(WITHERED_FLIGHT);
        assertTrue(player.getAbilities().mayfly);
    }

    @Test
    void keysWithNothingToActOn() {
        ServerPlayer player = ClientTestGame.join();
        ClientTestGame.press(MODE_SWITCH);
        // The "no upgrade" message reaches the client player, while the server player's overlay
        // stays null, so this case is answered on the client without the server sending a message.
        assertEquals("message.raysdongles.mode_switch.no_upgrade", overlay(MC.player));
        assertNull(overlay(player));

        ClientTestGame.press(OPEN_BACKPACK);
        assertEquals("message.raysdongles.backpack.not_found", overlay(player));
        // No backpack is found, so no screen may be left open.
        assertNull(MC.screen);

        ClientTestGame.press(WITHERED_FLIGHT);
        assertEquals("message.raysdongles.withered_flight.no_full_set", overlay(player));
    }

    @Test
    void keysPressedWithNoPlayerYetAreDropped() {
        // The press and tick happen while no player exists, so there is nothing to send the switch
        // for.
        MC.disconnect();
        ClientTestGame.press(MODE_SWITCH);
        MC.tick();

        ServerPlayer player = ClientTestGame.join();
        ItemStack magnet = new ItemStack(ModItems.DIAMOND_MAGNET.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, magnet);
        boolean instant = ((MagnetItem) magnet.getItem()).usesInstantPull(magnet);
        MC.tick();
        // After joining with a magnet in hand and ticking once more, the pull mode is unchanged
        // and no message is shown, which shows the earlier press was dropped rather than queued.
        assertEquals(instant, ((MagnetItem) magnet.getItem()).usesInstantPull(magnet));
        assertNull(overlay(player));
    }
}
