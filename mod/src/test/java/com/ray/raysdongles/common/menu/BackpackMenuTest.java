/*
 * Runs backpack menus through a live server player from TestGame. Each test sets up inventory
 * slots, opens a backpack by right-clicking it in hotbar slot 0, and moves stacks with the Clicks
 * helpers the same way client clicks arrive. The helpers here share the per-instance server and
 * player, so a test's state is whatever its own steps left there. The tests check each tier's slot
 * count and menu type, and that contents stay on the backpack stack across close and reopen. They
 * also check that neither the open backpack nor another backpack can be put inside, and that a
 * magnet stored inside pulls dropped items in until the backpack is full.
 */
package com.ray.raysdongles.common.menu;

import static com.ray.raysdongles.common.menu.Clicks.click;
import static com.ray.raysdongles.common.menu.Clicks.inventorySlot;
import static com.ray.raysdongles.common.menu.Clicks.move;
import static com.ray.raysdongles.common.menu.Clicks.shiftClick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ray.raysdongles.TestGame;
import com.ray.raysdongles.core.init.ModItems;
import com.ray.raysdongles.core.init.ModMenuTypes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemContainerContents;

import org.junit.jupiter.api.Test;

class BackpackMenuTest {
    /**
     * JUnit builds a new instance for each test method by default, so every test works with a
     * freshly joined player.
     */
    private final MinecraftServer server = TestGame.server();
    private final ServerPlayer player = TestGame.join(server);
    private final Inventory inventory = player.getInventory();

    /** Right-clicks with what the selected hotbar slot holds. */
    private void rightClick() {
        // Uses the main-hand item, which is the selected hotbar slot; the tests keep slot 0
        // selected except briefly while the gold magnet is right-clicked.
        player.gameMode.useItem(player, player.level(), player.getMainHandItem(), InteractionHand.MAIN_HAND);
    }

    /**
     * Puts the stack in slot 0 and right-clicks it, so slot 0 must be the selected slot; the cast
     * throws ClassCastException if the click opened no backpack menu. Passing the same stack again
     * reopens it with whatever was saved on it.
     */
    private BackpackMenu openBackpack(ItemStack backpack) {
        inventory.setItem(0, backpack);
        rightClick();
        return (BackpackMenu) player.containerMenu;
    }

    private ItemEntity drop(double dx, ItemStack stack) {
        // Spawns the stack dx blocks along x from the player, at height 64 and the player's z, so
        // positive and negative dx put drops on opposite sides of the player.
        ItemEntity entity = new ItemEntity(player.level(), player.getX() + dx, 64.0D, player.getZ(), stack);
        player.level().addFreshEntity(entity);
        return entity;
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // Each call runs a whole server tick, letting item entities move and magnets act.
            server.tickServer();
        }
    }

    @Test
    void rightClickOpensTheBackpackWithItsSlotsAndWhatIsPutInStaysInIt() {
        // Pairs each backpack item with its expected storage slot count and its menu type.
        record Tier(Item backpack, int slots, MenuType<?> type) {
        }
        for (Tier tier : new Tier[] {new Tier(ModItems.COPPER_BACKPACK.get(), 27, ModMenuTypes.COPPER_BACKPACK.get()),
                new Tier(ModItems.IRON_BACKPACK.get(), 54, ModMenuTypes.IRON_BACKPACK.get()),
                new Tier(ModItems.GOLD_BACKPACK.get(), 84, ModMenuTypes.GOLD_BACKPACK.get()),
                new Tier(ModItems.DIAMOND_BACKPACK.get(), 112, ModMenuTypes.DIAMOND_BACKPACK.get())}) {
            ItemStack backpack = new ItemStack(tier.backpack());
            // Refilled on every pass, since the previous pass moved its 20 cobblestone into the
            // previous backpack.
            inventory.setItem(9, new ItemStack(Items.COBBLESTONE, 20));
            BackpackMenu menu = openBackpack(backpack);
            assertSame(tier.type(), menu.getType());
            // The menu holds the backpack's slots plus the 36 player inventory slots, e.g. 27 + 36
            // = 63 for copper.
            assertEquals(tier.slots() + 36, menu.slots.size());

            // Backpack slots come first in the menu, so tier.slots() - 1 is the last storage slot,
            // 26 for copper.
            move(player, inventorySlot(player, 9), tier.slots() - 1);
            player.closeContainer();
            // An empty slot 9 shows the stack went into the backpack and closing did not hand it
            // back.
            assertTrue(inventory.getItem(9).isEmpty());

            // Reopens the very same stack; the cobblestone can only be found if closing saved it
            // onto the backpack.
            menu = openBackpack(backpack);
            ItemStack kept = menu.getSlot(tier.slots() - 1).getItem();
            assertEquals(Items.COBBLESTONE, kept.getItem(), tier.backpack() + " keeps the stack");
            assertEquals(20, kept.getCount());
            player.closeContainer();
        }
    }

    @Test
    void theOpenBackpackStaysInItsSlotAndNoBackpackGoesInsideOne() {
        ItemStack backpack = new ItemStack(ModItems.COPPER_BACKPACK.get());
        ItemStack other = new ItemStack(ModItems.IRON_BACKPACK.get());
        inventory.setItem(9, other);
        BackpackMenu menu = openBackpack(backpack);

        // Menu index of hotbar slot 0, where the open backpack sits.
        int own = inventorySlot(player, 0);
        click(player, own);
        shiftClick(player, own);
        // assertSame demands the same stack instance still in slot 0, and the cursor must be empty
        // after both clicks.
        assertSame(backpack, inventory.getItem(0));
        assertTrue(menu.getCarried().isEmpty());

        // Shift-clicking the iron backpack must leave it where it is rather than moving it into
        // the open one.
        shiftClick(player, inventorySlot(player, 9));
        assertSame(other, inventory.getItem(9));
        // Neither backpack slot 0 nor the open backpack's own slot accepts the carried iron
        // backpack, so it is still on the cursor after these clicks.
        move(player, inventorySlot(player, 9), 0);
        click(player, own);
        assertEquals(ModItems.IRON_BACKPACK.get(), menu.getCarried().getItem());
        // Every slot below getSlotCount() must be empty, so none of the clicks put anything
        // inside.
        for (int slot = 0; slot < menu.getSlotCount(); slot++) {
            assertTrue(menu.getSlot(slot).getItem().isEmpty());
        }
    }

    @Test
    void anEnabledMagnetInsideTheBackpackPullsItemsIntoIt() {
        ItemStack magnet = new ItemStack(ModItems.COPPER_MAGNET.get());
        // Right-clicking the magnet in hand before storing it is how this test gets the enabled
        // magnet it relies on.
        inventory.setItem(0, magnet);
        rightClick();
        // Opening overwrites slot 0 with the backpack; the same magnet stack is then put in slot 9
        // and moved into backpack slot 0.
        BackpackMenu menu = openBackpack(new ItemStack(ModItems.COPPER_BACKPACK.get()));
        inventory.setItem(9, magnet);
        move(player, inventorySlot(player, 9), 0);
        player.closeContainer();

        // Three cobblestone land four blocks away. After 40 ticks none is in the player's
        // inventory, and backpack slot 1, the first one after the magnet, holds all 3.
        drop(4.0D, new ItemStack(Items.COBBLESTONE, 3));
        tick(40);
        assertEquals(0, inventory.countItem(Items.COBBLESTONE));
        menu = openBackpack(inventory.getItem(0));
        assertEquals(Items.COBBLESTONE, menu.getSlot(1).getItem().getItem());
        assertEquals(3, menu.getSlot(1).getItem().getCount());

        // While the menu is open, the menu feeds it; a gold magnet pulls at once.
        ItemStack gold = new ItemStack(ModItems.GOLD_MAGNET.get());
        // Slot 1 is selected only to right-click the gold magnet; slot 0, holding the open
        // backpack, is selected again right after.
        inventory.setItem(1, gold);
        inventory.setSelectedSlot(1);
        rightClick();
        inventory.setSelectedSlot(0);
        // The gold magnet goes into backpack slot 2.
        move(player, inventorySlot(player, 1), 2);
        // Two more cobblestone on the other side merge into slot 1 within a single tick: 3 + 2 =
        // 5.
        drop(-4.0D, new ItemStack(Items.COBBLESTONE, 2));
        tick(1);
        assertEquals(5, menu.getSlot(1).getItem().getCount());

        // What the player throws stays on the ground while its pickup delay runs.
        player.closeContainer();
        inventory.setItem(5, new ItemStack(Items.DIRT, 4));
        // With the inventory menu active again, THROW with button 1 throws the whole stack of 4
        // dirt from slot 5.
        player.containerMenu.clicked(inventorySlot(player, 5), 1, ClickType.THROW, player);
        tick(5);
        // All 4 dirt are still live item entities after 5 ticks, so neither the magnets nor the
        // player took them back yet.
        assertEquals(4, player.level().getAllEntities().stream()
                .filter(e -> e instanceof ItemEntity thrown && thrown.isAlive() && thrown.getItem().is(Items.DIRT))
                .mapToInt(e -> ((ItemEntity) e).getItem().getCount()).sum());
    }

    @Test
    void aFullBackpackTakesNoMoreFromTheInventoryNorFromItsMagnet() {
        ItemStack magnet = new ItemStack(ModItems.GOLD_MAGNET.get());
        inventory.setItem(0, magnet);
        rightClick();
        // One magnet copy plus 26 full dirt stacks makes 27 entries, filling every slot of a
        // copper backpack.
        List<ItemStack> contents = new ArrayList<>();
        contents.add(magnet.copy());
        for (int slot = 1; slot < 27; slot++) {
            contents.add(new ItemStack(Items.DIRT, 64));
        }
        ItemStack backpack = new ItemStack(ModItems.COPPER_BACKPACK.get());
        // The contents are set directly on the stack's container component, without going through
        // the menu.
        backpack.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(contents));
        inventory.setItem(9, new ItemStack(Items.DIRT, 10));

        openBackpack(backpack);
        shiftClick(player, inventorySlot(player, 9));
        // With no free or mergeable slot, all 10 dirt stay in slot 9.
        assertEquals(10, inventory.getItem(9).getCount());
        player.closeContainer();

        // Dropped after closing. Five ticks later the entity is alive with all 5, and the
        // component still equals the original list, so the enabled gold magnet inside took
        // nothing.
        ItemEntity left = drop(4.0D, new ItemStack(Items.DIRT, 5));
        tick(5);
        assertTrue(left.isAlive());
        assertEquals(5, left.getItem().getCount());
        assertEquals(ItemContainerContents.fromItems(contents), backpack.get(DataComponents.CONTAINER));
    }
}
