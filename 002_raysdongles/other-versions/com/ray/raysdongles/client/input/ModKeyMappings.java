/*
 * Registers three client key mappings under one mod category and, after each client tick, turns
 * their queued presses into payloads sent to the server. The backpack and withered-flight presses
 * are sent as long as a player and connection exist. The mode-switch press is first checked
 * against the main-hand item on the client, and a press with nothing to toggle shows an overlay
 * message instead of sending a packet.
 */
package com.ray.raysdongles.client.input;

import com.ray.raysdongles.common.helpers.UpgradeModeHelper;
import com.ray.raysdongles.common.items.MagnetItem;
import com.ray.raysdongles.network.payload.OpenBackpackPayload;
import com.ray.raysdongles.network.payload.ToggleUpgradeModePayload;
import com.ray.raysdongles.network.payload.ToggleWitheredFlightPayload;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;

@EventBusSubscriber(modid = "raysdongles", value = Dist.CLIENT)
public final class ModKeyMappings {
    private static final KeyMapping.Category CATEGORY =
            new KeyMapping.Category(Identifier.fromNamespaceAndPath("raysdongles", "keybindings"));
    /**
     * The numeric arguments are only the default key codes; a player can rebind the keys, so code
     * should read the mapping rather than the number.
     */
    private static final KeyMapping MODE_SWITCH = new KeyMapping(
            "key.raysdongles.mode_switch",
            49,
            CATEGORY
    );
    private static final KeyMapping OPEN_BACKPACK = new KeyMapping(
            "key.raysdongles.open_backpack",
            53,
            CATEGORY
    );
    private static final KeyMapping TOGGLE_WITHERED_FLIGHT = new KeyMapping(
            "key.raysdongles.toggle_withered_flight",
            48,
            CATEGORY
    );

    private ModKeyMappings() {
    }

    /**
     * The category is registered before the mappings because each mapping was built with a
     * reference to it.
     */
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.registerCategory(CATEGORY);
        event.register(MODE_SWITCH);
        event.register(OPEN_BACKPACK);
        event.register(TOGGLE_WITHERED_FLIGHT);
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        // Looping on consumeClick drains every press queued since the last tick, so three quick
        // presses send three payloads. Presses made while there is no player or connection are
        // still consumed, and are simply dropped.
        while (OPEN_BACKPACK.consumeClick()) {
            Minecraft minecraft = Minecraft.getInstance();
            if (minecraft.player != null && minecraft.getConnection() != null) {
                ClientPacketDistributor.sendToServer(OpenBackpackPayload.INSTANCE);
            }
        }

        while (MODE_SWITCH.consumeClick()) {
            Minecraft minecraft = Minecraft.getInstance();
            if (minecraft.player != null && minecraft.getConnection() != null) {
                // Only the main hand is checked, so an eligible item held in the off hand still
                // produces the no-upgrade message.
                ItemStack heldStack = minecraft.player.getMainHandItem();
                // A magnet that can switch its pull mode counts as toggleable too.
                if ((heldStack.getItem() instanceof MagnetItem magnetItem && magnetItem.canSwitchPullMode())
                        || UpgradeModeHelper.hasToggleableUpgrade(heldStack)) {
                    ClientPacketDistributor.sendToServer(ToggleUpgradeModePayload.INSTANCE);
                } else {
                    minecraft.player.sendOverlayMessage(
                            Component.translatable("message.raysdongles.mode_switch.no_upgrade"));
                }
            }
        }

        while (TOGGLE_WITHERED_FLIGHT.consumeClick()) {
            Minecraft minecraft = Minecraft.getInstance();
            if (minecraft.player != null && minecraft.getConnection() != null) {
                ClientPacketDistributor.sendToServer(ToggleWitheredFlightPayload.INSTANCE);
            }
        }
    }
}
