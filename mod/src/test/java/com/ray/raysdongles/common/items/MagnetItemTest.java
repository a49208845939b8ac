/*
 * Checks the magnet tiers. A right-click switches a magnet on or off, and an active magnet pulls
 * item entities within its range toward the player. The mode payload switches only the diamond
 * magnet between gradual and instant pickup. Each test instance gets a freshly joined player on
 * the shared server and combines holdAndSwitch, drop and tick. Positions are compared along x
 * only, because drops are placed east or west of the player at the player's z.
 */
package com.ray.raysdongles.common.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ray.raysdongles.TestGame;
import com.ray.raysdongles.core.init.ModItems;
import com.ray.raysdongles.network.payload.ToggleUpgradeModePayload;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class MagnetItemTest {
    private final MinecraftServer server = TestGame.server();
    private final ServerPlayer player = TestGame.join(server);

    /** Puts the magnet in the main hand and right-clicks with it. */
    private void holdAndSwitch(Item magnet) {
        player.getInventory().setItem(0, new ItemStack(magnet));
        player.gameMode.useItem(player, player.level(), player.getMainHandItem(), InteractionHand.MAIN_HAND);
    }

    /** An item lying on the floor dx blocks east of the player's feet. */
    private ItemEntity drop(double dx, Item item) {
        // Each drop is a stack of 3, the number the inventory counts check against.
        ItemEntity entity = new ItemEntity(player.level(), player.getX() + dx, 64.0D, player.getZ(), new ItemStack(item, 3));
        player.level().addFreshEntity(entity);
        return entity;
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tickServer();
        }
    }

    @Test
    void rightClickTurnsTheMagnetOnToPullNearbyItemsAndOffAgain() {
        player.getInventory().setItem(0, new ItemStack(ModItems.COPPER_MAGNET.get()));
        ItemEntity near = drop(4.0D, Items.COBBLESTONE);
        tick(40);
        // The item was dropped at 4.5, 4 blocks east of the player at x 0.5. It is still there
        // after 40 ticks, so a new magnet is off.
        assertEquals(4.5D, near.getX(), "a new magnet is off");

        player.gameMode.useItem(player, player.level(), player.getMainHandItem(), InteractionHand.MAIN_HAND);
        // Dropped 6 blocks west, beyond the copper magnet's 5-block range, so it must stay at 0.5
        // - 6 = -5.5.
        ItemEntity outOfReach = drop(-6.0D, Items.DIRT);
        tick(40);
        assertTrue(near.isRemoved());
        // All 3 cobblestone were pulled in and picked up within 40 ticks.
        assertEquals(3, player.getInventory().countItem(Items.COBBLESTONE));
        assertEquals(-5.5D, outOfReach.getX());

        // A second right-click switches the magnet off again.
        player.gameMode.useItem(player, player.level(), player.getMainHandItem(), InteractionHand.MAIN_HAND);
        ItemEntity later = drop(4.0D, Items.STONE);
        tick(40);
        assertEquals(4.5D, later.getX(), "switched off again");
    }

    @Test
    void eachTierReachesItsRangeAndOnlyGoldSnapsItemsAtOnce() {
        record Tier(Item magnet, double range, boolean instant) {
        }
        for (Tier tier : new Tier[] {new Tier(ModItems.COPPER_MAGNET.get(), 5, false), new Tier(ModItems.IRON_MAGNET.get(), 7, false),
                new Tier(ModItems.GOLD_MAGNET.get(), 7, true), new Tier(ModItems.DIAMOND_MAGNET.get(), 9, false)}) {
            // holdAndSwitch puts a fresh magnet into slot 0 and right-clicks it once to switch it
            // on.
            holdAndSwitch(tier.magnet());
            // For copper the inside item lands at 0.5 + 4.5 = 5.0 and the outside one at 0.5 - 5.5
            // = -5.0, half a block within and beyond range.
            ItemEntity inside = drop(tier.range() - 0.5D, Items.COBBLESTONE);
            ItemEntity outside = drop(-tier.range() - 0.5D, Items.DIRT);
            tick(1);
            // Any movement west of the drop point after a single tick shows the pull has started.
            assertTrue(inside.getX() < player.getX() + tier.range() - 0.5D, tier.magnet() + " pulls within its range");
            assertEquals(tier.instant(), inside.isRemoved(), tier.magnet() + " snaps the item into the inventory at once");
            assertEquals(player.getX() - tier.range() - 0.5D, outside.getX(), tier.magnet() + " leaves what is out of range");
            // Both items are discarded so the next tier in the loop starts with no leftover items.
            inside.discard();
            outside.discard();
        }
    }

    @Test
    void theModeKeySwitchesOnlyTheDiamondMagnetBetweenGradualAndInstant() {
        holdAndSwitch(ModItems.DIAMOND_MAGNET.get());
        // 8 blocks is within the diamond magnet's range of 9.
        ItemEntity item = drop(8.0D, Items.COBBLESTONE);
        tick(1);
        assertFalse(item.isRemoved(), "gradual by default");

        // The payload is handed straight to the server connection, as the client would send it.
        player.connection.handleCustomPayload(ToggleUpgradeModePayload.INSTANCE);
        tick(1);
        assertTrue(item.isRemoved());
        assertEquals(3, player.getInventory().countItem(Items.COBBLESTONE));

        player.connection.handleCustomPayload(ToggleUpgradeModePayload.INSTANCE);
        ItemEntity again = drop(8.0D, Items.DIRT);
        tick(1);
        assertFalse(again.isRemoved(), "back to gradual");
        // Discarded so this item cannot be picked up during the iron magnet check.
        again.discard();

        holdAndSwitch(ModItems.IRON_MAGNET.get());
        player.connection.handleCustomPayload(ToggleUpgradeModePayload.INSTANCE);
        // 6 blocks is within the iron magnet's range of 7. The item is still there after one tick,
        // so the mode payload left the iron magnet gradual.
        ItemEntity ironPull = drop(6.0D, Items.STONE);
        tick(1);
        assertFalse(ironPull.isRemoved(), "the iron magnet has no instant mode");
    }
}
