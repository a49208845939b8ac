/*
 * Declares a fieldless packet type, identified as rays-dongles:toggle_upgrade_mode, which
 * ModPayloadRegistrar registers as serverbound and answers by toggling the sender's held item.
 */
package com.ray.raysdongles.network.payload;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/**
 * Serverbound payload requesting an upgrade mode toggle for the held item.
 */
public record ToggleUpgradeModePayload() implements CustomPacketPayload {
	public static final ToggleUpgradeModePayload INSTANCE = new ToggleUpgradeModePayload();
	public static final CustomPacketPayload.Type<ToggleUpgradeModePayload> TYPE =
		new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("rays-dongles", "toggle_upgrade_mode"));
	/**
	 * StreamCodec.unit writes no bytes and decodes every packet to the shared INSTANCE, so the
	 * packet's arrival is its only content.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, ToggleUpgradeModePayload> STREAM_CODEC =
		StreamCodec.unit(INSTANCE);

	@Override
	public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
}
