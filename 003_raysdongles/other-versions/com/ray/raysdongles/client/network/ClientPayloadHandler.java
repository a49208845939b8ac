/*
 * Handles the server's first-join payload on the client by posting two clickable chat lines, one
 * for each command registered in ClientScreenCommands. The receiver set up at startup passes each
 * payload through the client's execute method to handleOpenFirstJoinWindow, which builds styled
 * text components and shows them to the local player. The payload's contents are never read; its
 * arrival alone triggers the messages.
 */
package com.ray.raysdongles.client.network;

import com.ray.raysdongles.network.payload.OpenFirstJoinWindowPayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2568;
import net.minecraft.class_2583;
import net.minecraft.class_310;

public final class ClientPayloadHandler {

    private ClientPayloadHandler() {}

    public static void registerClientPayloadHandlers() {
        // The work goes through context.client().execute instead of running inline in the
        // receiver, so chat access runs as a task on the client.
        ClientPlayNetworking.registerGlobalReceiver(OpenFirstJoinWindowPayload.TYPE, (payload, context) ->
                context.client().execute(() -> handleOpenFirstJoinWindow(payload)));
    }

    private static void handleOpenFirstJoinWindow(OpenFirstJoinWindowPayload payload) {
        class_310 minecraft = class_310.method_1551();
        // With no local player object there is nowhere to show the lines, so the payload is
        // dropped and not retried.
        if (minecraft.field_1724 == null) return;

        // Clicking this line runs /raysdongles_info and hovering shows the short label below; the
        // command text must match the literal in ClientScreenCommands.
        class_2561 infoMessage = class_2561.method_43470("Click here for Ray's Dongles INFO")
                .method_10862(class_2583.field_24360
                        .method_10977(class_124.field_1075)
                        .method_30938(true)
                        .method_10958(new class_2558(class_2558.class_2559.field_11750, "/raysdongles_info"))
                        .method_10949(new class_2568(
                                class_2568.class_5247.field_24342,
                                class_2561.method_43470("Open Ray's Dongles INFO")
                        ))
                );

        // Same kind of chat-link button as above, running /raysdongles_whats_new
        class_2561 whatsNewMessage = class_2561.method_43470("Click here to see whats new!")
                .method_10862(class_2583.field_24360
                        .method_10977(class_124.field_1060)
                        .method_30938(true)
                        .method_10958(new class_2558(class_2558.class_2559.field_11750, "/raysdongles_whats_new"))
                        .method_10949(new class_2568(
                                class_2568.class_5247.field_24342,
                                class_2561.method_43470("Open What's New")
                        ))
                );

        // The info line is sent first, so it appears above the what's-new line in chat.
        minecraft.field_1724.method_43496(infoMessage);
        minecraft.field_1724.method_43496(whatsNewMessage);
    }
}
