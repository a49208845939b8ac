/*
 * Declares a fieldless packet type, identified as rays-dongles:toggle_withered_flight, which
 * ModPayloadRegistrar registers as serverbound and answers by toggling the sender's withered
 * flight.
 */
package com.ray.raysdongles.network.payload;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/**
 * Serverbound payload requesting a withered armor flight toggle.
 */
public record ToggleWitheredFlightPayload() implements CustomPacketPayload {
	public static final ToggleWitheredFlightPayload INSTANCE = new ToggleWitheredFlightPayload();
	public static final CustomPacketPayload.Type<ToggleWitheredFlightPayload> TYPE =
		new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("rays-dongles", "toggle_withered_flight"));
	/**
	 * StreamCodec.unit writes no bytes and decodes every packet to the shared INSTANCE, so the
	 * packet's arrival is its only content.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, ToggleWitheredFlightPayload> STREAM_CODEC =
		StreamCodec.unit(INSTANCE);

	@Override
	public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
}
