/*
 * Drives the server-side handling of the payloads sent by the client's backpack key and mode key.
 * Each test joins a fresh player through TestGame and sets up the inventory or the held item. It
 * then feeds a payload straight into the player's connection. Finally it checks the overlay
 * message the player saw, compared as a translation key, and the game state that resulted: the
 * open menu, the magnet's pull mode, the tool's upgrade effect, or the stack's data.
 */
package com.ray.raysdongles.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ray.raysdongles.TestGame;
import com.ray.raysdongles.common.helpers.ConnectedClustersUpgradeHelper;
import com.ray.raysdongles.common.items.MagnetItem;
import com.ray.raysdongles.common.menu.BackpackMenu;
import com.ray.raysdongles.core.init.ModItems;
import com.ray.raysdongles.network.payload.OpenBackpackPayload;
import com.ray.raysdongles.network.payload.ToggleUpgradeModePayload;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

/** The payloads the client's keys send, handled on the server by ModPayloadRegistrar. */
class KeyPayloadsTest {
    /**
     * Delivers the payload as if it came from the client, then returns the text of the last
     * overlay message, or null when none was shown. The null case is how the tests tell a silent
     * success from a reported failure.
     */
    private static String press(ServerPlayer player, CustomPacketPayload payload) {
        player.connection.handleCustomPayload(payload);
        return player.getLastOverlayMessage() == null ? null : player.getLastOverlayMessage().getString();
    }

    @Test
    void theBackpackKeyOpensTheFirstBackpack() {
        ServerPlayer player = TestGame.join(TestGame.server());
        // Two backpacks sit in slots 3 and 7, so the test can check that the key picks the one in
        // the lower slot.
        player.getInventory().setItem(3, new ItemStack(ModItems.IRON_BACKPACK.get()));
        player.getInventory().setItem(7, new ItemStack(ModItems.COPPER_BACKPACK.get()));

        // A successful open shows no overlay message.
        assertNull(press(player, OpenBackpackPayload.INSTANCE));

        BackpackMenu menu = (BackpackMenu) player.containerMenu;
        assertEquals(54, menu.getSlotCount());
        // Slot 3's stack is checked, rather than slot 7's copper backpack, to prove the open menu
        // belongs to the first backpack found.
        assertTrue(menu.isBackpackStack(player.getInventory().getItem(3)));
    }

    @Test
    void theBackpackKeyWithNoBackpackOpensNothing() {
        ServerPlayer player = TestGame.join(TestGame.server());
        assertEquals("message.raysdongles.backpack.not_found", press(player, OpenBackpackPayload.INSTANCE));
        // The container menu is still the player's own inventory menu, so no backpack menu was
        // opened.
        assertSame(player.inventoryMenu, player.containerMenu);
    }

    @Test
    void theModeKeySwitchesTheDiamondMagnetsPullMode() {
        ServerPlayer player = TestGame.join(TestGame.server());
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.DIAMOND_MAGNET.get()));
        MagnetItem magnet = ModItems.DIAMOND_MAGNET.get();

        // A new diamond magnet starts in gradual pull. The first press switches it to instant
        // pull, and the second press switches it back.
        assertEquals("message.raysdongles.magnet.mode.instant", press(player, ToggleUpgradeModePayload.INSTANCE));
        assertTrue(magnet.usesInstantPull(player.getMainHandItem()));
        assertEquals("message.raysdongles.magnet.mode.gradual", press(player, ToggleUpgradeModePayload.INSTANCE));
        assertFalse(magnet.usesInstantPull(player.getMainHandItem()));
    }

    @Test
    void theModeKeySwitchesTheHeldToolsUpgradesOffAndOn() {
        ServerPlayer player = TestGame.join(TestGame.server());
        player.setItemSlot(EquipmentSlot.MAINHAND, ConnectedClustersUpgradeHelper.applyUpgrade(new ItemStack(Items.IRON_PICKAXE)));
        // The ore at this position gets a second ore directly above it, so the upgrade has a
        // neighbouring cluster block to act on.
        BlockPos ore = new BlockPos(0, 70, 3);

        // The first press turns the upgrade off.
        assertEquals("message.raysdongles.mode_switch.disabled", press(player, ToggleUpgradeModePayload.INSTANCE));
        // The ore above is placed before the lower one, using flag 3 (neighbour updates plus a
        // client sync).
        player.level().setBlock(ore.above(), Blocks.IRON_ORE.defaultBlockState(), 3);
        player.level().setBlock(ore, Blocks.IRON_ORE.defaultBlockState(), 3);
        player.gameMode.destroyBlock(ore);
        // With the upgrade off, breaking the lower ore leaves the ore above it untouched.
        assertEquals(Blocks.IRON_ORE, player.level().getBlockState(ore.above()).getBlock());

        assertEquals("message.raysdongles.mode_switch.enabled", press(player, ToggleUpgradeModePayload.INSTANCE));
        // Only the lower ore needs placing again, because the one above survived the first break.
        player.level().setBlock(ore, Blocks.IRON_ORE.defaultBlockState(), 3);
        player.gameMode.destroyBlock(ore);
        // With the upgrade on again, breaking the lower ore also clears the connected ore above it
        // to air.
        assertEquals(Blocks.AIR, player.level().getBlockState(ore.above()).getBlock());
    }

    @Test
    void theModeKeyWithNothingToSwitchChangesNothing() {
        ServerPlayer player = TestGame.join(TestGame.server());
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.COPPER_MAGNET.get()));
        // The test expects a copper magnet to offer nothing to toggle, so the key only reports
        // no_upgrade.
        assertEquals("message.raysdongles.mode_switch.no_upgrade", press(player, ToggleUpgradeModePayload.INSTANCE));
        // Nothing toggled means no custom data was written onto the stack.
        assertNull(player.getMainHandItem().get(DataComponents.CUSTOM_DATA));
    }
}
