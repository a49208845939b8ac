/*
 * Registers OpenFirstJoinWindowPayload's TYPE and STREAM_CODEC with Fabric for server-to-client
 * play traffic; register() has to run before that payload is sent or received.
 */
package com.ray.raysdongles.network;

import com.ray.raysdongles.network.payload.OpenFirstJoinWindowPayload;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

/**
 * Common registration for networking payload codecs.
 */
public final class ModPayloadRegistrar {
    private ModPayloadRegistrar() {
    }

    public static void register() {
        PayloadTypeRegistry.playS2C().register(OpenFirstJoinWindowPayload.TYPE, OpenFirstJoinWindowPayload.STREAM_CODEC);
    }
}
