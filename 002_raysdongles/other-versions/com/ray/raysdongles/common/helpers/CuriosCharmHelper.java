/*
 * On each server-side player tick, this runs the worn behaviour of items in Curios slots. Charms
 * in "necklace" slots tick, magnets in "ring" slots pull, and backpacks in "back" slots tick the
 * magnets stored inside them. When Curios is absent the helper returns empty lists, so the loops
 * do nothing.
 */
package com.ray.raysdongles.common.helpers;

import com.ray.raysdongles.common.charms.CharmItem;
import com.ray.raysdongles.common.items.BackpackItem;
import com.ray.raysdongles.common.items.MagnetItem;
import com.ray.raysdongles.common.menu.BackpackMenu;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class CuriosCharmHelper {
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        for (ItemStack stack : CuriosIntegrationHelper.getEquippedStacks(player, "necklace")) {
            if (stack.getItem() instanceof CharmItem charmItem) {
                charmItem.onTick(stack, player, player.level());
            }
        }

        for (ItemStack stack : CuriosIntegrationHelper.getEquippedStacks(player, "ring")) {
            if (stack.getItem() instanceof MagnetItem magnetItem) {
                magnetItem.tickMagnet(stack, player.level(), player);
            }
        }

        for (ItemStack stack : CuriosIntegrationHelper.getEquippedStacks(player, "back")) {
            if (stack.getItem() instanceof BackpackItem backpackItem) {
                // A backpack the player currently has open is skipped, so its contents are not
                // worked on through a second container while the open menu edits them.
                if (player.containerMenu instanceof BackpackMenu backpackMenu
                        && backpackMenu.isBackpackStack(stack)) {
                    continue;
                }

                // Wraps the stack's stored contents as a container with the backpack's slot count,
                // so the contained magnets can tick.
                BackpackMenu.StackBackedBackpackContainer container =
                        new BackpackMenu.StackBackedBackpackContainer(stack, backpackItem.getSlots());
                BackpackItem.tickContainedMagnets(container, player.level(), player);
            }
        }
    }
}
