/*
 * Sets up the mod's network channel at version "1" and handles three client-to-server requests on
 * the server. The handlers never read their payloads and act only on the sending player: toggling
 * withered flight, opening the first backpack found, or switching a held magnet's pull mode or a
 * held item's upgrades. The first-join window payload goes the other way and is registered here
 * with no handler.
 */
package com.ray.raysdongles.network;

import com.ray.raysdongles.common.helpers.ArmorProtWitheredHelper;
import com.ray.raysdongles.common.helpers.CuriosIntegrationHelper;
import com.ray.raysdongles.common.helpers.UpgradeModeHelper;
import com.ray.raysdongles.common.items.BackpackItem;
import com.ray.raysdongles.common.items.MagnetItem;
import com.ray.raysdongles.network.payload.OpenBackpackPayload;
import com.ray.raysdongles.network.payload.OpenFirstJoinWindowPayload;
import com.ray.raysdongles.network.payload.ToggleUpgradeModePayload;
import com.ray.raysdongles.network.payload.ToggleWitheredFlightPayload;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class ModPayloadRegistrar {

    public static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // The version string is tied to this channel, so client and server need the same value for
        // these payloads to be accepted.
        PayloadRegistrar registrar = event.registrar("1");
        
        // Only the type and codec are given, so no handler for this payload is attached on this
        // side.
        registrar.playToClient(
                OpenFirstJoinWindowPayload.TYPE,
                OpenFirstJoinWindowPayload.STREAM_CODEC
        );
        
        registrar.playToServer(
                ToggleUpgradeModePayload.TYPE,
                ToggleUpgradeModePayload.STREAM_CODEC,
                ModPayloadRegistrar::handleToggleUpgradeMode
        );
        
        registrar.playToServer(
                ToggleWitheredFlightPayload.TYPE,
                ToggleWitheredFlightPayload.STREAM_CODEC,
                ModPayloadRegistrar::handleToggleWitheredFlight
        );
        
        registrar.playToServer(
                OpenBackpackPayload.TYPE,
                OpenBackpackPayload.STREAM_CODEC,
                ModPayloadRegistrar::handleOpenBackpack
        );
    }

    private static void handleToggleWitheredFlight(ToggleWitheredFlightPayload payload, IPayloadContext context) {
        // The pattern check skips any sender that is not a ServerPlayer, so the toggle only runs
        // for a server-side player.
        if (context.player() instanceof ServerPlayer serverPlayer) {
            ArmorProtWitheredHelper.toggleWitheredFlight(serverPlayer);
        }
    }

    private static void handleOpenBackpack(OpenBackpackPayload payload, IPayloadContext context) {
        // Search order is main inventory slots from index 0 upward, then the chest armor slot,
        // then Curios "back" slots, and the first backpack found is the only one opened.
        if (!(context.player() instanceof ServerPlayer serverPlayer)) return;
        for (int i = 0; i < serverPlayer.getInventory().getContainerSize(); i++) {
            ItemStack stack = serverPlayer.getInventory().getItem(i);
            if (tryOpenBackpack(serverPlayer, stack)) return;
        }
        // Reached only when no inventory slot held a backpack.
        if (tryOpenBackpack(serverPlayer, serverPlayer.getItemBySlot(EquipmentSlot.CHEST))) return;
        // Curios slots are the last place tried; if this yields nothing the message below is sent.
        for (ItemStack stack : CuriosIntegrationHelper.getEquippedStacks(serverPlayer, "back")) {
            if (tryOpenBackpack(serverPlayer, stack)) return;
        }
        // Sent only after all three searches fail, as an overlay message rather than chat.
        serverPlayer.sendOverlayMessage(Component.translatable("message.raysdongles.backpack.no_backpack"));
    }

    /**
     * Returning true tells the caller to stop searching once a backpack has been opened.
     */
    private static boolean tryOpenBackpack(ServerPlayer serverPlayer, ItemStack stack) {
        if (stack.getItem() instanceof BackpackItem backpackItem) {
            backpackItem.open(serverPlayer, stack);
            return true;
        }
        return false;
    }

    private static void handleToggleUpgradeMode(ToggleUpgradeModePayload payload, IPayloadContext context) {
        ItemStack heldStack = context.player().getMainHandItem();
        // A held maget that can switch modes takes priority and returns early, so its upgrades are
        // never toggled by this request.
        if (heldStack.getItem() instanceof MagnetItem magnetItem && magnetItem.canSwitchPullMode()) {
            boolean instant = MagnetItem.togglePullMode(heldStack);
            context.player().sendOverlayMessage(Component.translatable(
                    instant ? "message.raysdongles.magnet.mode.instant" : "message.raysdongles.magnet.mode.gradual"));
            return;
        }
        // Any other held item, including an empty hand, must carry a toggleable upgrade, or the
        // player only gets the no-upgrade message.
        if (!UpgradeModeHelper.hasToggleableUpgrade(heldStack)) {
            context.player().sendOverlayMessage(Component.translatable("message.raysdongles.mode_switch.no_upgrade"));
            return;
        }
        
        // The returned flag is the new state, which picks the enabled or disabled message below.
        boolean nowEnabled = UpgradeModeHelper.toggleUpgrades(heldStack);
        
        context.player().sendOverlayMessage(Component.translatable(
                nowEnabled ? "message.raysdongles.mode_switch.enabled" : "message.raysdongles.mode_switch.disabled"
        ));
    }
}
