/*
 * Drives the blender through a live server player. placeAndOpen places a blender block from the
 * hand onto FLOOR, then uses the placed block to get a BlenderMenu, whose slot 0 takes the input
 * and slot 1 shows the drink. Stacks move through the Clicks helpers as client clicks would. The
 * tests check each fruit-to-drink recipe, and that items without a recipe give no result and are
 * not shift-clicked in. They also check that shift-clicking the drink blends all input while the
 * inventory has room, and that breaking the block closes the menu and drops the unused fruit.
 */
package com.ray.raysdongles.common.menu;

import static com.ray.raysdongles.common.menu.Clicks.click;
import static com.ray.raysdongles.common.menu.Clicks.inventorySlot;
import static com.ray.raysdongles.common.menu.Clicks.move;
import static com.ray.raysdongles.common.menu.Clicks.shiftClick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ray.raysdongles.TestGame;
import com.ray.raysdongles.core.init.ModCrops;
import com.ray.raysdongles.core.init.ModFood;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class BlenderMenuTest {
    /**
     * The floor block; the blender stands one above it, at y 64.
     */
    private static final BlockPos FLOOR = new BlockPos(2, 63, 0);

    private final MinecraftServer server = TestGame.server();
    private final ServerPlayer player = TestGame.join(server);
    private final Inventory inventory = player.getInventory();

    /** Places a blender on the floor from the hand, then right-clicks it with the hand empty. */
    private BlenderMenu placeAndOpen() {
        inventory.setItem(0, new ItemStack(ModCrops.BLENDER_BLOCK.get().asItem()));
        TestGame.useItemOn(player, FLOOR, Direction.UP);
        // Fails here, before opening is attempted, if placement did not happen.
        assertSame(ModCrops.BLENDER_BLOCK.get(), player.level().getBlockState(FLOOR.above()).getBlock());
        TestGame.useItemOn(player, FLOOR.above(), Direction.NORTH);
        return assertInstanceOf(BlenderMenu.class, player.containerMenu);
    }

    /** Picks up the stack in an inventory slot and puts it into the blender's input. */
    private void putIn(ItemStack stack) {
        // Slot 9 keeps clear of hotbar slot 0; menu slot 0 is the blender input.
        inventory.setItem(9, stack);
        move(player, inventorySlot(player, 9), 0);
    }

    @Test
    void rightClickOpensTheBlenderAndEachFruitGivesItsDrinkWhenTaken() {
        // LinkedHashMap keeps insertion order, so the loop checks the recipes in a fixed sequence;
        // each key is the input and each value the expected drink.
        Map<Item, Item> recipes = new LinkedHashMap<>();
        recipes.put(Items.APPLE, ModFood.APPLE_JUICE.get());
        recipes.put(ModFood.SUGAR_COATED_APPLE.get(), ModFood.APPLE_SLUSHIE.get());
        recipes.put(Items.CARROT, ModFood.CARROT_JUICE.get());
        recipes.put(ModFood.SUGAR_COATED_LEMON.get(), ModFood.LEMONADE.get());
        recipes.put(Items.MELON_SLICE, ModFood.MELON_JUICE.get());
        recipes.put(ModFood.SUGAR_COATED_MELON.get(), ModFood.MELON_SLUSHIE.get());
        recipes.put(ModFood.ORANGE.get(), ModFood.ORANGE_JUICE.get());
        recipes.put(ModFood.SUGAR_COATED_ORANGE.get(), ModFood.ORANGE_SLUSHIE.get());
        recipes.put(ModFood.STRAWBERRY.get(), ModFood.STRAWBERRY_JUICE.get());
        recipes.put(ModFood.SUGAR_COATED_STRAWBERRY.get(), ModFood.STRAWBERRY_SLUSHIE.get());
        BlenderMenu menu = placeAndOpen();

        for (Map.Entry<Item, Item> recipe : recipes.entrySet()) {
            // Two of each input, so both a single take and the final take can be checked.
            putIn(new ItemStack(recipe.getKey(), 2));
            assertEquals(recipe.getValue(), menu.getSlot(1).getItem().getItem(), recipe.getKey() + " blends");
            // One click takes one drink onto the cursor and uses one input: 2 → 1.
            click(player, 1);
            assertEquals(1, menu.getSlot(0).getItem().getCount(), "taking the drink uses one " + recipe.getKey());
            // Puts the carried drink down in empty slot 10, then takes the second drink and merges
            // it there, using the last input and leaving 2 drinks.
            click(player, inventorySlot(player, 10));
            move(player, 1, inventorySlot(player, 10));
            assertTrue(menu.getSlot(0).getItem().isEmpty());
            assertTrue(menu.getSlot(1).getItem().isEmpty());
            assertEquals(2, inventory.countItem(recipe.getValue()));
            // Clearing both slots limits the next recipe's count to its own drink and leaves slot
            // 9 free for putIn.
            inventory.setItem(10, ItemStack.EMPTY);
            inventory.setItem(9, ItemStack.EMPTY);
        }
    }

    @Test
    void anItemWithoutRecipeGivesNothingAndIsNotShiftClickedIntoTheInput() {
        BlenderMenu menu = placeAndOpen();
        inventory.setItem(10, new ItemStack(Items.DIRT, 5));
        // Shift-clicking dirt from slot 10 skips the blender input and lands in hotbar slot 0,
        // which placing the blender left empty.
        shiftClick(player, inventorySlot(player, 10));
        assertTrue(menu.getSlot(0).getItem().isEmpty());
        assertEquals(5, inventory.getItem(0).getCount(), "moved to the hotbar instead");

        // A plain click does put the dirt in the input, but slot 1 stays empty.
        putIn(new ItemStack(Items.DIRT, 5));
        assertTrue(menu.getSlot(1).getItem().isEmpty());
        inventory.setItem(11, new ItemStack(Items.APPLE, 3));
        // With dirt occupying the input, the shift-clicked apples have nowhere to go and all 3
        // stay.
        shiftClick(player, inventorySlot(player, 11));
        assertEquals(3, inventory.getItem(11).getCount(), "the input holds the dirt");
    }

    @Test
    void shiftClickingTheDrinkBlendsAllTheFruitWhileThereIsRoom() {
        BlenderMenu menu = placeAndOpen();
        putIn(new ItemStack(Items.APPLE, 3));
        // Shift-clicking the result blends all 3 apples into 3 juices and empties the input.
        shiftClick(player, 1);
        assertTrue(menu.getSlot(0).getItem().isEmpty());
        assertEquals(3, inventory.countItem(ModFood.APPLE_JUICE.get()));

        // Fills all 36 player slots with full stone stacks so that no drink can fit.
        for (int slot = 0; slot < Inventory.INVENTORY_SIZE; slot++) {
            inventory.setItem(slot, new ItemStack(Items.STONE, 64));
        }
        // The input is set directly because no slot is free to carry apples from.
        menu.getSlot(0).set(new ItemStack(Items.APPLE, 2));
        shiftClick(player, 1);
        assertEquals(2, menu.getSlot(0).getItem().getCount(), "no room, no drink");
        assertEquals(0, inventory.countItem(ModFood.APPLE_JUICE.get()));

        // After the block is broken and one tick passes, the player's own inventory menu is active
        // again. The 2 apples drop as entities because the inventory is full, and the juice shown
        // in slot 1 is never dropped.
        player.gameMode.destroyBlock(FLOOR.above());
        server.tickServer();
        assertSame(player.inventoryMenu, player.containerMenu, "the menu closes once its blender is gone");
        assertEquals(2, dropped(Items.APPLE), "the fruit comes back, dropped as the inventory is full");
        assertEquals(0, dropped(ModFood.APPLE_JUICE.get()));
    }

    /**
     * Totals the counts of all live item entities of the given item in the level.
     */
    private int dropped(Item item) {
        return player.level().getAllEntities().stream()
                .filter(e -> e instanceof ItemEntity drop && drop.isAlive() && drop.getItem().is(item))
                .mapToInt(e -> ((ItemEntity) e).getItem().getCount()).sum();
    }
}
