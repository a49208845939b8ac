package com.ray.raysdongles.common.helpers;

import com.ray.raysdongles.network.payload.OpenFirstJoinWindowPayload;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;

/**
 * Sends the first-join window to each player once. The mark is a tag on the player, so it is
 * saved with the player.
 */
public final class FirstJoinPopupHelper {
    private static final String SEEN_TAG = "raysdongles_first_join_seen";

    private FirstJoinPopupHelper() {
    }

    public static void register() {
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            // addTag is false when the player already carries the tag.
            if (handler.getPlayer().addTag(SEEN_TAG)) {
                sender.sendPacket(OpenFirstJoinWindowPayload.INSTANCE);
            }
        });
    }
}
