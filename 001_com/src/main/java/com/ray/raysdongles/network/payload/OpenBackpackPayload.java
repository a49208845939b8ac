/*
 * Defines an empty network message that asks the server to open a backpack. Key presses send the
 * shared INSTANCE, and the packet carries only its type identifier.
 */
package com.ray.raysdongles.network.payload;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/**
 * Serverbound payload asking the server to open the player's first backpack.
 */
public record OpenBackpackPayload() implements CustomPacketPayload {
	public static final OpenBackpackPayload INSTANCE = new OpenBackpackPayload();
	/**
	 * Identifier that tags this payload on the wire, so the receiver can match incoming packets to
	 * this type.
	 */
	public static final CustomPacketPayload.Type<OpenBackpackPayload> TYPE =
		new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("rays-dongles", "open_backpack"));
	/**
	 * A unit codec writes no bytes and decodes to INSTANCE, so every received packet is the same
	 * object.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, OpenBackpackPayload> STREAM_CODEC =
		StreamCodec.unit(INSTANCE);

	@Override
	public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
}
