package com.ray.raysdongles.common.menu;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;

/** Left clicks on the open menu's slots, as the client sends them. */
final class Clicks {
    private Clicks() {
    }

    /** The menu slot that shows the given slot of the player's inventory. */
    static int inventorySlot(Player player, int inventoryIndex) {
        for (Slot slot : player.containerMenu.slots) {
            if (slot.container == player.getInventory() && slot.getContainerSlot() == inventoryIndex) {
                return slot.index;
            }
        }
        throw new IllegalArgumentException("no menu slot for inventory slot " + inventoryIndex);
    }

    static void click(Player player, int slot) {
        player.containerMenu.clicked(slot, 0, ClickType.PICKUP, player);
    }

    static void shiftClick(Player player, int slot) {
        player.containerMenu.clicked(slot, 0, ClickType.QUICK_MOVE, player);
    }

    /** Picks up what one slot holds and puts it down on another. */
    static void move(Player player, int from, int to) {
        click(player, from);
        click(player, to);
    }
}
