/*
 * Drives the cutting board through a live server player. placeAndOpen places the board on the
 * block below BOARD, then uses it to get a CuttingBoardMenu, where slot 0 holds the food and slot
 * 1 shows the pieces. Each recipe turns one input into nine pieces once they are taken. The tests
 * check every recipe, and that an item without a recipe gives nothing. They also check that
 * closing returns only the input, and that shift-clicking the pieces cuts all the input while the
 * inventory has room.
 */
package com.ray.raysdongles.common.menu;

import static com.ray.raysdongles.common.menu.Clicks.inventorySlot;
import static com.ray.raysdongles.common.menu.Clicks.move;
import static com.ray.raysdongles.common.menu.Clicks.shiftClick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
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
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class CuttingBoardMenuTest {
    /**
     * Where the board ends up, one block above the floor at y 63.
     */
    private static final BlockPos BOARD = new BlockPos(2, 64, 0);

    private final MinecraftServer server = TestGame.server();
    private final ServerPlayer player = TestGame.join(server);
    private final Inventory inventory = player.getInventory();

    /** Places a cutting board on the floor from the hand, then right-clicks it with the hand empty. */
    private CuttingBoardMenu placeAndOpen() {
        inventory.setItem(0, new ItemStack(ModCrops.CUTTING_BOARD_BLOCK.get().asItem()));
        TestGame.useItemOn(player, BOARD.below(), Direction.UP);
        TestGame.useItemOn(player, BOARD, Direction.NORTH);
        return assertInstanceOf(CuttingBoardMenu.class, player.containerMenu);
    }

    /** Picks up the stack in an inventory slot and puts it on the board. */
    private void putIn(ItemStack stack) {
        inventory.setItem(9, stack);
        move(player, inventorySlot(player, 9), 0);
    }

    @Test
    void rightClickOpensTheBoardAndEachFoodIsCutIntoNinePiecesWhenTaken() {
        Map<Item, Item> recipes = new LinkedHashMap<>();
        recipes.put(Items.COOKED_CHICKEN, ModFood.CHICKEN_NUGGET.get());
        recipes.put(Items.APPLE, ModFood.APPLE_SLICE.get());
        recipes.put(Items.MELON_SLICE, ModFood.MELON_SLICE.get());
        recipes.put(Items.POTATO, ModFood.RAW_POTATO_WEDGE.get());
        recipes.put(Items.BAKED_POTATO, ModFood.POTATO_WEDGE.get());
        recipes.put(Items.CARROT, ModFood.CARROT_STICK.get());
        recipes.put(ModFood.COOKED_CARROT.get(), ModFood.COOKED_CARROT_STICK.get());
        recipes.put(Items.BEEF, ModFood.RAW_BEEF_SLICE.get());
        CuttingBoardMenu menu = placeAndOpen();

        for (Map.Entry<Item, Item> recipe : recipes.entrySet()) {
            // A single input, so one take must use it up entirely.
            putIn(new ItemStack(recipe.getKey()));
            assertEquals(recipe.getValue(), menu.getSlot(1).getItem().getItem(), recipe.getKey() + " is cut");
            // Moving slot 1 to empty slot 10 takes all nine pieces at once.
            move(player, 1, inventorySlot(player, 10));
            assertTrue(menu.getSlot(0).getItem().isEmpty(), "taking the pieces uses the " + recipe.getKey());
            assertTrue(menu.getSlot(1).getItem().isEmpty());
            // Nine pieces per input; clearing slot 10 afterwards keeps each recipe's count
            // separate.
            assertEquals(9, inventory.countItem(recipe.getValue()));
            inventory.setItem(10, ItemStack.EMPTY);
        }
    }

    @Test
    void anItemWithoutRecipeGivesNothingAndClosingHandsBackOnlyTheInput() {
        CuttingBoardMenu menu = placeAndOpen();
        putIn(new ItemStack(Items.DIRT, 5));
        assertTrue(menu.getSlot(1).getItem().isEmpty());
        // Takes the dirt back off the board, freeing the input for the chicken.
        move(player, 0, inventorySlot(player, 9));

        putIn(new ItemStack(Items.COOKED_CHICKEN, 2));
        // Closing with 2 chicken in the input returns both chicken and no nuggets, though slot 1
        // showed nuggets.
        player.closeContainer();
        assertEquals(2, inventory.countItem(Items.COOKED_CHICKEN));
        assertEquals(0, inventory.countItem(ModFood.CHICKEN_NUGGET.get()), "the pieces shown were never cut");
    }

    @Test
    void shiftClickingThePiecesCutsAllTheInputWhileThereIsRoom() {
        CuttingBoardMenu menu = placeAndOpen();
        putIn(new ItemStack(Items.BEEF, 3));
        // Shift-clicking the pieces cuts all 3 beef: 3 × 9 = 27 slices.
        shiftClick(player, 1);
        assertTrue(menu.getSlot(0).getItem().isEmpty());
        assertEquals(27, inventory.countItem(ModFood.RAW_BEEF_SLICE.get()));

        // With all 36 slots full of stone, the 2 beef set directly into the input stay uncut.
        for (int slot = 0; slot < Inventory.INVENTORY_SIZE; slot++) {
            inventory.setItem(slot, new ItemStack(Items.STONE, 64));
        }
        menu.getSlot(0).set(new ItemStack(Items.BEEF, 2));
        shiftClick(player, 1);
        assertEquals(2, menu.getSlot(0).getItem().getCount(), "no room, nothing cut");
        assertEquals(0, inventory.countItem(ModFood.RAW_BEEF_SLICE.get()));
    }
}
