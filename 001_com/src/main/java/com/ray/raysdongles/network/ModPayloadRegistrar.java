/*
 * Wires up this mod's custom packets: one fieldless clientbound type and three serverbound types
 * that each trigger an action for the sending player. Each receiver ignores the payload body and
 * passes only the player to a private handler. The handler checks the player's inventory, held
 * item or armor, changes state through a helper, and reports the result as a translated overlay
 * message.
 */
package com.ray.raysdongles.network;

import com.ray.raysdongles.common.helpers.ArmorProtWitheredHelper;
import com.ray.raysdongles.common.helpers.UpgradeModeHelper;
import com.ray.raysdongles.common.items.BackpackItem;
import com.ray.raysdongles.common.items.MagnetItem;
import com.ray.raysdongles.network.payload.OpenBackpackPayload;
import com.ray.raysdongles.network.payload.OpenFirstJoinWindowPayload;
import com.ray.raysdongles.network.payload.ToggleUpgradeModePayload;
import com.ray.raysdongles.network.payload.ToggleWitheredFlightPayload;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

/**
 * Fabric payload registration and server-side payload handlers.
 */
public final class ModPayloadRegistrar {
	private ModPayloadRegistrar() {
	}

	/**
	 * Registers payload codecs and server receivers for Fabric networking.
	 */
	public static void register() {
		// Types are registered with their codecs before the receivers below are attached; the
		// clientbound type gets no receiver here because it travels to the client.
		PayloadTypeRegistry.clientboundPlay().register(OpenFirstJoinWindowPayload.TYPE, OpenFirstJoinWindowPayload.STREAM_CODEC);
		PayloadTypeRegistry.serverboundPlay().register(OpenBackpackPayload.TYPE, OpenBackpackPayload.STREAM_CODEC);
		PayloadTypeRegistry.serverboundPlay().register(ToggleUpgradeModePayload.TYPE, ToggleUpgradeModePayload.STREAM_CODEC);
		PayloadTypeRegistry.serverboundPlay().register(ToggleWitheredFlightPayload.TYPE, ToggleWitheredFlightPayload.STREAM_CODEC);

		// Each receiver hands its work to context.server().execute, so the handler runs as a
		// server task rather than inside the networking callback.
		ServerPlayNetworking.registerGlobalReceiver(OpenBackpackPayload.TYPE,
			(payload, context) -> context.server().execute(() -> handleOpenBackpack(context.player())));
		ServerPlayNetworking.registerGlobalReceiver(ToggleUpgradeModePayload.TYPE,
			(payload, context) -> context.server().execute(() -> handleToggleUpgradeMode(context.player())));
		ServerPlayNetworking.registerGlobalReceiver(ToggleWitheredFlightPayload.TYPE,
			(payload, context) -> context.server().execute(() -> handleToggleWitheredFlight(context.player())));
	}

	private static void handleOpenBackpack(ServerPlayer player) {
		// Scans slots in index order and opens only the first backpack found. With none, the loop
		// ends and the not-found message is shown.
		for (int slot = 0; slot < player.getInventory().getContainerSize(); slot++) {
			ItemStack stack = player.getInventory().getItem(slot);
			if (stack.getItem() instanceof BackpackItem backpackItem) {
				backpackItem.open(player, stack);
				return;
			}
		}

		player.sendOverlayMessage(Component.translatable("message.raysdongles.backpack.not_found"));
	}

	private static void handleToggleUpgradeMode(ServerPlayer player) {
		ItemStack heldStack = player.getMainHandItem();
		// A magnet that can switch modes takes priority: its pull mode is flipped,
		// togglePullMode's result (true for instant) picks the message, and upgrade toggling is
		// skipped.
		if (heldStack.getItem() instanceof MagnetItem magnetItem && magnetItem.canSwitchPullMode()) {
			boolean instantMode = MagnetItem.togglePullMode(heldStack);
			player.sendOverlayMessage(Component.translatable(
				instantMode ? "message.raysdongles.magnet.mode.instant" : "message.raysdongles.magnet.mode.gradual"
			));
			return;
		}

		// Any other stack needs a toggleable upgrade; without one only a message is sent and
		// nothing changes.
		if (!UpgradeModeHelper.hasToggleableUpgrade(heldStack)) {
			player.sendOverlayMessage(Component.translatable("message.raysdongles.mode_switch.no_upgrade"));
			return;
		}

		// toggleUpgrades returns the new state, which picks the enabled or disabled message.
		boolean enabled = UpgradeModeHelper.toggleUpgrades(heldStack);
		player.sendOverlayMessage(Component.translatable(
			enabled ? "message.raysdongles.mode_switch.enabled" : "message.raysdongles.mode_switch.disabled"
		));
	}

	private static void handleToggleWitheredFlight(ServerPlayer player) {
		// Flight can only be toggled while the full withered set is worn; the toggle returns the
		// new state used for the message.
		if (!ArmorProtWitheredHelper.hasFullWitheredSet(player)) {
			player.sendOverlayMessage(Component.translatable("message.raysdongles.withered_flight.no_full_set"));
			return;
		}

		boolean enabled = ArmorProtWitheredHelper.toggleWitheredFlight(player);
		player.sendOverlayMessage(Component.translatable(
			enabled ? "message.raysdongles.withered_flight.enabled" : "message.raysdongles.withered_flight.disabled"
		));
	}
}
