/*
 * Empty client-to-server signal asking the server to toggle withered flight for the sender. Its
 * codec writes and reads no bytes and always decodes to the shared INSTANCE, so only the type id
 * carries meaning on the wire.
 */
package com.ray.raysdongles.network.payload;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record ToggleWitheredFlightPayload() implements CustomPacketPayload {
    public static final ToggleWitheredFlightPayload INSTANCE = new ToggleWitheredFlightPayload();

    public static final CustomPacketPayload.Type<ToggleWitheredFlightPayload> TYPE = new CustomPacketPayload.Type<>(
            Identifier.fromNamespaceAndPath("raysdongles", "toggle_withered_flight"));

    public static final StreamCodec<RegistryFriendlyByteBuf, ToggleWitheredFlightPayload> STREAM_CODEC =
            StreamCodec.unit(INSTANCE);

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
