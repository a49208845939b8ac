/*
 * Checks that the blacksmith repair kit mends a damaged item by one point per 20 server ticks. It
 * counts when carried in the inventory or worn in the Curios belt slot, but not from the necklace
 * slot. Each test puts an iron pickaxe with 10 damage into inventory slot 1 and reads its damage
 * after a counted number of ticks.
 */
package com.ray.raysdongles.common.helpers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ray.raysdongles.TestGame;
import com.ray.raysdongles.core.init.ModItems;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;

/** The blacksmith repair kit (BlacksmithRepairKitHelper) mends one point every 20 ticks. */
class RepairKitTest {
    /**
     * Returns the stack handed to setItem, and the tests read its damage directly.
     */
    private static ItemStack damagedPickaxe(ServerPlayer player) {
        ItemStack pickaxe = new ItemStack(Items.IRON_PICKAXE);
        pickaxe.setDamageValue(10);
        player.getInventory().setItem(1, pickaxe);
        return pickaxe;
    }

    private static void wear(ServerPlayer player, String slot, ItemStack stack) {
        CuriosApi.getCuriosInventory(player).orElseThrow().getCurios().get(slot).getStacks().setStackInSlot(0, stack);
    }

    private static void tick(MinecraftServer server, int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tickServer();
        }
    }

    @Test
    void aCarriedKitMendsDamagedItemsEvery20Ticks() {
        MinecraftServer server = TestGame.server();
        ServerPlayer player = TestGame.join(server);
        ItemStack pickaxe = damagedPickaxe(player);
        // Slot 20 lies outside the hotbar (slots 0 to 8), so the kit does not need to be held.
        player.getInventory().setItem(20, new ItemStack(ModItems.BLACKSMITH_REPAIR_KIT.get()));

        // After 19 ticks the damage is still 10, and the 20th tick takes it to 9, so the repair
        // lands on every twentieth tick. 20 more ticks take it to 8.
        tick(server, 19);
        assertEquals(10, pickaxe.getDamageValue());
        tick(server, 1);
        assertEquals(9, pickaxe.getDamageValue());
        tick(server, 20);
        assertEquals(8, pickaxe.getDamageValue());
    }

    @Test
    void aKitCountsInTheCuriosBeltButNotInTheNecklace() {
        MinecraftServer server = TestGame.server();
        ServerPlayer belted = TestGame.join(server);
        ItemStack mended = damagedPickaxe(belted);
        wear(belted, "belt", new ItemStack(ModItems.BLACKSMITH_REPAIR_KIT.get()));
        // Both players are on the same server, so one tick loop runs them side by side and the
        // slot is the only difference.
        ServerPlayer necklaced = TestGame.join(server);
        ItemStack unmended = damagedPickaxe(necklaced);
        wear(necklaced, "necklace", new ItemStack(ModItems.BLACKSMITH_REPAIR_KIT.get()));

        tick(server, 20);
        assertEquals(9, mended.getDamageValue());
        assertEquals(10, unmended.getDamageValue());
    }
}
