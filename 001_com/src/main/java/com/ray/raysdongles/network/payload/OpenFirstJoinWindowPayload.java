/*
 * Declares a fieldless packet type, identified as rays-dongles:open_first_join_window, which
 * ModPayloadRegistrar registers as clientbound.
 */
package com.ray.raysdongles.network.payload;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/**
 * Clientbound payload used to open the first join window on the client.
 */
public record OpenFirstJoinWindowPayload() implements CustomPacketPayload {
	public static final OpenFirstJoinWindowPayload INSTANCE = new OpenFirstJoinWindowPayload();
	public static final CustomPacketPayload.Type<OpenFirstJoinWindowPayload> TYPE =
		new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("rays-dongles", "open_first_join_window"));
	/**
	 * StreamCodec.unit writes no bytes and decodes every packet to the shared INSTANCE, so the
	 * packet's arrival is its only content.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, OpenFirstJoinWindowPayload> STREAM_CODEC =
		StreamCodec.unit(INSTANCE);

	@Override
	public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
}
