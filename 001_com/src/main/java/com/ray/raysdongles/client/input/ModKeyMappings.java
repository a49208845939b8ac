/*
 * Registers three keyboard bindings under one mod category and, at the end of every client tick,
 * turns their queued presses into server-bound payloads. The mode-switch key checks the main-hand
 * item first and shows an overlay message instead of sending when nothing switchable is held. The
 * other two keys send their payload with no check on the client. A press made while there is no
 * player or connection is consumed and dropped, so it does not fire later.
 */
package com.ray.raysdongles.client.input;

import com.mojang.blaze3d.platform.InputConstants;
import com.ray.raysdongles.common.helpers.UpgradeModeHelper;
import com.ray.raysdongles.common.items.MagnetItem;
import com.ray.raysdongles.network.payload.OpenBackpackPayload;
import com.ray.raysdongles.network.payload.ToggleUpgradeModePayload;
import com.ray.raysdongles.network.payload.ToggleWitheredFlightPayload;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

public final class ModKeyMappings {
    /**
     * Registered once when the class loads and shared by all three bindings, so they appear
     * grouped together in the controls screen.
     */
    private static final KeyMapping.Category CATEGORY = KeyMapping.Category.register(
        Identifier.fromNamespaceAndPath("rays-dongles", "keybindings")
    );

    private static final KeyMapping MODE_SWITCH = new KeyMapping(
        "key.raysdongles.mode_switch",
        InputConstants.Type.KEYBOARD,
        49,
        CATEGORY
    );

    private static final KeyMapping OPEN_BACKPACK = new KeyMapping(
        "key.raysdongles.open_backpack",
        InputConstants.Type.KEYBOARD,
        53,
        CATEGORY
    );

    private static final KeyMapping TOGGLE_WITHERED_FLIGHT = new KeyMapping(
        "key.raysdongles.toggle_withered_flight",
        InputConstants.Type.KEYBOARD,
        48,
        CATEGORY
    );

    private ModKeyMappings() {
    }

    /**
     * Call once during client setup; the bindings are registered before the tick handler that
     * reads them is hooked in.
     */
    public static void register() {
        KeyMappingHelper.registerKeyMapping(MODE_SWITCH);
        KeyMappingHelper.registerKeyMapping(OPEN_BACKPACK);
        KeyMappingHelper.registerKeyMapping(TOGGLE_WITHERED_FLIGHT);
        ClientTickEvents.END_CLIENT_TICK.register(ModKeyMappings::onClientTick);
    }

    private static void onClientTick(Minecraft minecraft) {
        // The loop drains every press counted since the last tick, so two taps within one tick
        // send two toggle payloads.
        while (MODE_SWITCH.consumeClick()) {
            // Uses continue rather than return so the remaining clicks are still consumed and are
            // not replayed once a player or connection exists.
            if (minecraft.player == null || minecraft.getConnection() == null) {
                continue;
            }
            ItemStack heldStack = minecraft.player.getMainHandItem();
            // Since && binds tighter than ||, this reads as (magnet that can switch pull mode) or
            // (stack with a toggleable upgrade); the client only filters, and the payload carries
            // no data about which one matched.
            if (heldStack.getItem() instanceof MagnetItem magnetItem && magnetItem.canSwitchPullMode()
                || UpgradeModeHelper.hasToggleableUpgrade(heldStack)) {
                ClientPlayNetworking.send(ToggleUpgradeModePayload.INSTANCE);
                continue;
            }
            minecraft.player.sendOverlayMessage(Component.translatable("message.raysdongles.mode_switch.no_upgrade"));
        }
        while (OPEN_BACKPACK.consumeClick()) {
            if (minecraft.player == null || minecraft.getConnection() == null) {
                continue;
            }
            ClientPlayNetworking.send(OpenBackpackPayload.INSTANCE);
        }
        while (TOGGLE_WITHERED_FLIGHT.consumeClick()) {
            if (minecraft.player == null || minecraft.getConnection() == null) {
                continue;
            }
            ClientPlayNetworking.send(ToggleWitheredFlightPayload.INSTANCE);
        }
    }
}
