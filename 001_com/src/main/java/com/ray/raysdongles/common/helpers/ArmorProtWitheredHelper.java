/*
 * Gives flight to players who wear all four withered armor pieces, and takes it back when the set
 * is no longer complete. Once register has run, a server end-tick listener passes every online
 * player through updateWitheredFlight on each tick, and toggleWitheredFlight lets a wearer switch
 * the flight off and on. Two shared UUID sets hold the state. GRANTED marks flight that this class
 * gave, so it only ever revokes that flight. DISABLED marks players who switched it off, which
 * stops the per-tick grant until they toggle again.
 */
package com.ray.raysdongles.common.helpers;

import com.ray.raysdongles.core.init.ModItems;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;

public final class ArmorProtWitheredHelper {
    private static final Set<UUID> WITHERED_FLIGHT_GRANTED = new HashSet<>();
    private static final Set<UUID> WITHERED_FLIGHT_DISABLED = new HashSet<>();

    /**
     * Guards register so that calling it again does not add a second tick listener.
     */
    private static boolean registered;

    private ArmorProtWitheredHelper() {
    }

    public static void register() {
        if (registered) {
            return;
        }

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (ServerPlayer player : server.getPlayerList().getPlayers()) {
                updateWitheredFlight(player);
            }
        });

        registered = true;
    }

    private static void updateWitheredFlight(ServerPlayer player) {
        boolean fullSet = hasFullWitheredSet(player);
        UUID playerId = player.getUUID();
        boolean grantedByMod = WITHERED_FLIGHT_GRANTED.contains(playerId);

        if (fullSet && !WITHERED_FLIGHT_DISABLED.contains(playerId)) {
            // Creative and spectator players already fly. They are not recorded, so taking off the
            // armor never strips their own flight. A recorded grant that the game has since reset
            // (back from creative, or a respawn) is given again.
            if ((grantedByMod && player.getAbilities().mayfly) || player.isCreative() || player.isSpectator()) {
                return;
            }

            player.getAbilities().mayfly = true;
            player.onUpdateAbilities();
            WITHERED_FLIGHT_GRANTED.add(playerId);
            return;
        }

        // Players with no recorded grant keep whatever flight they have, whether the set is
        // incomplete or they switched it off.
        if (!grantedByMod) {
            return;
        }

        revokeModFlight(player, playerId);
    }

    /**
     * Returns whether flight is now on. From the enabled state, one call adds the player to
     * DISABLED, revokes flight and returns false; the next call removes them, grants flight again
     * and returns true. Without the full set, or in creative or spectator, it returns false and
     * changes nothing.
     */
    public static boolean toggleWitheredFlight(ServerPlayer player) {
        if (!hasFullWitheredSet(player) || player.isCreative() || player.isSpectator()) {
            return false;
        }

        UUID playerId = player.getUUID();

        if (WITHERED_FLIGHT_DISABLED.remove(playerId)) {
            WITHERED_FLIGHT_GRANTED.add(playerId);
            player.getAbilities().mayfly = true;
            player.onUpdateAbilities();
            return true;
        }

        WITHERED_FLIGHT_DISABLED.add(playerId);
        revokeModFlight(player, playerId);
        return false;
    }

    /**
     * Each slot must hold exactly the matching withered item, so any other item in any of the four
     * slots fails the check.
     */
    public static boolean hasFullWitheredSet(ServerPlayer player) {
        return player.getItemBySlot(EquipmentSlot.HEAD).getItem() == ModItems.WITHERED_HELMET.get()
                && player.getItemBySlot(EquipmentSlot.CHEST).getItem() == ModItems.WITHERED_CHESTPLATE.get()
                && player.getItemBySlot(EquipmentSlot.LEGS).getItem() == ModItems.WITHERED_LEGGINGS.get()
                && player.getItemBySlot(EquipmentSlot.FEET).getItem() == ModItems.WITHERED_BOOTS.get();
    }

    private static void revokeModFlight(ServerPlayer player, UUID playerId) {
        WITHERED_FLIGHT_GRANTED.remove(playerId);

        // The record is cleared first, but creative and spectator players keep their own flight.
        if (player.isCreative() || player.isSpectator()) {
            return;
        }

        player.getAbilities().mayfly = false;

        // Flying is also cleared so the player falls instead of staying in the air, and
        // onUpdateAbilities then sends the changed abilities to the client.
        if (player.getAbilities().flying) {
            player.getAbilities().flying = false;
        }

        player.onUpdateAbilities();
    }
}
