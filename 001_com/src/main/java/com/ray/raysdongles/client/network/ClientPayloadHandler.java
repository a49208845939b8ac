/*
 * Registers a client-side receiver for the first-join payload and, when one arrives, posts two
 * clickable chat lines to the local player. The receiver passes the work to the client's execute
 * method, and the handler then checks that a player exists before building the messages. Each line
 * runs a command when clicked and shows hover text.
 */
package com.ray.raysdongles.client.network;

import com.ray.raysdongles.network.payload.OpenFirstJoinWindowPayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.Style;

public final class ClientPayloadHandler {
    private ClientPayloadHandler() {
    }

    public static void registerClientPayloadHandlers() {
        // Call this once during client setup; the handler is queued through the client's execute
        // method rather than run directly inside the network callback.
        ClientPlayNetworking.registerGlobalReceiver(OpenFirstJoinWindowPayload.TYPE,
                (OpenFirstJoinWindowPayload payload, ClientPlayNetworking.Context context) -> context.client().execute(() -> handleOpenFirstJoinWindow(payload)));
    }

    private static void handleOpenFirstJoinWindow(OpenFirstJoinWindowPayload payload) {
        Minecraft minecraft = Minecraft.getInstance();
        // If no local player exists yet, the messages are dropped, not deferred.
        if (minecraft.player == null) {
            return;
        }

        Component infoMessage = Component.literal("Click here for Ray's Dongles INFO")
                .setStyle(Style.EMPTY
                        .withColor(ChatFormatting.AQUA)
                        .withUnderlined(true)
                        .withClickEvent(new ClickEvent.RunCommand("/raysdongles_info"))
                        .withHoverEvent(new HoverEvent.ShowText(Component.literal("Open Ray's Dongles INFO"))));
        Component whatsNewMessage = Component.literal("Click here to see whats new!")
                .setStyle(Style.EMPTY
                        .withColor(ChatFormatting.GREEN)
                        .withUnderlined(true)
                        .withClickEvent(new ClickEvent.RunCommand("/raysdongles_whats_new"))
                        .withHoverEvent(new HoverEvent.ShowText(Component.literal("Open What's New"))));

        // Two separate system messages, so the info link always appears above the what's-new link.
        minecraft.player.sendSystemMessage(infoMessage);
        minecraft.player.sendSystemMessage(whatsNewMessage);
    }
}
