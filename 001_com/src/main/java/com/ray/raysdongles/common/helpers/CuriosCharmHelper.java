/*
 * Ticks charms worn in Curios "necklace" slots. On each level's end tick, every player in that
 * level has onTick called once for each CharmItem found there, with the stack, the player and the
 * player's level.
 */
package com.ray.raysdongles.common.helpers;

import com.ray.raysdongles.common.charms.CharmItem;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public final class CuriosCharmHelper {
    private CuriosCharmHelper() {
    }

    public static void register() {
        ServerTickEvents.END_LEVEL_TICK.register(CuriosCharmHelper::onLevelTick);
    }

    private static void onLevelTick(ServerLevel level) {
        for (ServerPlayer player : level.players()) {
            tickCuriosCharms(player);
        }
    }

    private static void tickCuriosCharms(ServerPlayer player) {
        for (ItemStack stack : CuriosIntegrationHelper.getEquippedStacks(player, "necklace")) {
            // Other items in necklace slots are ignored.
            if (stack.getItem() instanceof CharmItem charmItem) {
                charmItem.onTick(stack, player, player.level());
            }
        }
    }
}
