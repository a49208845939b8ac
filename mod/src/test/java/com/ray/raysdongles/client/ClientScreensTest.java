/*
 * Client tests for the mod's container screens and tooltips. `openPanel` places a blender or
 * cutting board, uses it, and checks the screen's title, the player's items, the "?" tab's hover
 * hint and the accepted-items panel. The backpack tests open each tier from the hand, count the
 * drawn slot frames, then hover a filled backpack and check its tooltip lines and contents
 * preview. `assertLines` compares a whole tooltip, line by line and in order. Frames are rendered
 * with a mouse position, and a position of (0,0) is used wherever nothing should be hovered.
 */
package com.ray.raysdongles.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ray.raysdongles.ClientTestGame;
import com.ray.raysdongles.client.screen.BackpackScreen;
import com.ray.raysdongles.client.screen.BlenderScreen;
import com.ray.raysdongles.client.screen.CuttingBoardScreen;
import com.ray.raysdongles.common.helpers.ConnectedClustersUpgradeHelper;
import com.ray.raysdongles.common.menu.BackpackMenu;
import com.ray.raysdongles.core.init.ModCrops;
import com.ray.raysdongles.core.init.ModFood;
import com.ray.raysdongles.core.init.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class ClientScreensTest {
    private static final Minecraft MC = ClientTestGame.start();

    private static List<Item> items(GuiGraphicsExtractor gui) {
        // Only which items were drawn matters here, not their counts or positions.
        return gui.items().stream().map(ItemStack::getItem).toList();
    }

    /** Uses the block, checks the screen it opens and its tab's hover hint, then opens the "?" panel and hovers its first accepted item. */
    private static void openPanel(Block block, Class<? extends Screen> screenType, String title, List<Item> accepted) {
        ServerPlayer player = ClientTestGame.join();
        // The diamond gives the player inventory part of the screen a known item to look for.
        player.getInventory().add(new ItemStack(Items.DIAMOND));
        BlockPos pos = new BlockPos(0, 64, 2);
        player.level().setBlock(pos, block.defaultBlockState(), 3);
        // The block is used with an empty hand on its north face, which is the face toward the
        // player standing at the origin.
        player.gameMode.useItemOn(player, player.level(), ItemStack.EMPTY, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.NORTH, pos, false));

        assertInstanceOf(screenType, MC.screen);
        GuiGraphicsExtractor gui = MC.renderFrame(0, 0).gui();
        assertTrue(gui.texts().containsAll(List.of(title, "container.inventory")), gui.texts().toString());
        assertTrue(items(gui).contains(Items.DIAMOND));
        // Before the tab is clicked, the panel's "Accepted" heading must not be drawn.
        assertFalse(gui.texts().contains("Accepted"));
        Button tab = ClientTestGame.button("?");
        // Rendering with the mouse one pixel inside the tab's corner makes the tab hovered and
        // shows its hint.
        assertTrue(MC.renderFrame(tab.getX() + 1, tab.getY() + 1).gui().texts().contains("Accepted items"));

        ClientTestGame.click("?");
        gui = MC.renderFrame(0, 0).gui();
        assertTrue(gui.texts().containsAll(List.of("Accepted", "Hover an item")));
        assertTrue(items(gui).containsAll(accepted));
        // Index 1 is hovered, so `accepted` needs at least two items; `orElseThrow` fails the test
        // if that item's icon is not drawn.
        GuiGraphicsExtractor.Item icon = gui.drawn().stream().filter(d -> d instanceof GuiGraphicsExtractor.Item i && i.stack().is(accepted.get(1)))
                .map(GuiGraphicsExtractor.Item.class::cast).findFirst().orElseThrow();
        // Hovering the icon shows the item's name, compared with the same stack's hover name.
        assertTrue(MC.renderFrame(icon.x() + 1, icon.y() + 1).gui().texts().contains(new ItemStack(accepted.get(1)).getHoverName().getString()));
    }

    @Test
    void blenderAndCuttingBoardScreensShowTheirSlotsTitlesAndAcceptedItemsPanels() {
        openPanel(ModCrops.BLENDER_BLOCK.get(), BlenderScreen.class, "Blender", List.of(Items.APPLE, ModFood.SUGAR_COATED_APPLE.get(),
                Items.CARROT, ModFood.SUGAR_COATED_LEMON.get(), Items.MELON_SLICE, ModFood.SUGAR_COATED_MELON.get(), ModFood.ORANGE.get(),
                ModFood.SUGAR_COATED_ORANGE.get(), ModFood.STRAWBERRY.get(), ModFood.SUGAR_COATED_STRAWBERRY.get()));
        openPanel(ModCrops.CUTTING_BOARD_BLOCK.get(), CuttingBoardScreen.class, "Cutting Board", List.of(Items.COOKED_CHICKEN, Items.APPLE,
                Items.MELON_SLICE, Items.POTATO, Items.BAKED_POTATO, Items.CARROT, ModFood.COOKED_CARROT.get(), Items.BEEF));
    }

    @Test
    void eachBackpackOpensItsScreenWithAFrameForEverySlot() {
        for (Item backpack : List.of(ModItems.COPPER_BACKPACK.get(), ModItems.IRON_BACKPACK.get(), ModItems.GOLD_BACKPACK.get(), ModItems.DIAMOND_BACKPACK.get())) {
            ServerPlayer player = ClientTestGame.join();
            ItemStack stack = new ItemStack(backpack);
            player.setItemInHand(InteractionHand.MAIN_HAND, stack);
            player.gameMode.useItem(player, player.level(), stack, InteractionHand.MAIN_HAND);

            BackpackScreen screen = assertInstanceOf(BackpackScreen.class, MC.screen);
            assertSame(player.containerMenu, screen.getMenu());
            GuiGraphicsExtractor gui = MC.renderFrame(0, 0).gui();
            assertTrue(gui.texts().contains(stack.getHoverName().getString()));
            // Slot frames are picked out as fills of this grey that are 18 pixels wide; other
            // fills do not count.
            long slotFrames = gui.drawn().stream().filter(d -> d instanceof GuiGraphicsExtractor.Fill f && f.color() == 0xFF8B8B8B && f.x2() - f.x1() == 18).count();
            // The 36 extra frames are the player inventory's 27 main slots and 9 hotbar slots, so
            // a menu reporting n slots expects n + 36 frames.
            assertEquals(((BackpackMenu) screen.getMenu()).getSlotCount() + 36, slotFrames);
        }
    }

    @Test
    void hoveringABackpackShowsItsLinesAndItsContents() {
        ServerPlayer player = ClientTestGame.join();
        ItemStack backpack = new ItemStack(ModItems.COPPER_BACKPACK.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, backpack);
        // Slot 9 is the first main-inventory slot after the hotbar.
        player.getInventory().setItem(9, new ItemStack(Items.COBBLESTONE, 5));
        player.gameMode.useItem(player, player.level(), backpack, InteractionHand.MAIN_HAND);
        BackpackMenu menu = (BackpackMenu) player.containerMenu;
        // Shift-clicking the menu slot just after the backpack's own slots moves the cobblestone
        // into the backpack.
        menu.clicked(menu.getSlotCount(), 0, ClickType.QUICK_MOVE, player);

        // The backpack's own icon is found in the rendered frame so it can be hovered.
        GuiGraphicsExtractor.Item icon = MC.renderFrame(0, 0).gui().drawn().stream()
                .filter(d -> d instanceof GuiGraphicsExtractor.Item i && i.stack().is(ModItems.COPPER_BACKPACK.get()))
                .map(GuiGraphicsExtractor.Item.class::cast).findFirst().orElseThrow();
        GuiGraphicsExtractor gui = MC.renderFrame(icon.x() + 1, icon.y() + 1).gui();
        // Some lines are compared as translation keys and one as the count label "x5"; `toString`
        // puts every text in the failure message.
        assertTrue(gui.texts().containsAll(List.of("item.rays-dongles.copper_backpack", "tooltip.raysdongles.backpack.slots",
                "tooltip.raysdongles.backpack.usage", "x5")), gui.texts().toString());
        // Cobblestone is drawn twice, once in its slot and once in the hover contents preview.
        assertEquals(2, items(gui).stream().filter(Items.COBBLESTONE::equals).count());
    }

    @Test
    void tooltipsOfTheModsItemsShowTheirLines() {
        ClientTestGame.join();
        // Each call checks the full tooltip, so an extra or reordered line fails it.
        assertLines(new ItemStack(ModCrops.BLENDER_BLOCK.get()), "Accepts Apples, Carrots, Melons slices, Oranges, Strawberries, & all Sugar Coated Foods");
        assertLines(new ItemStack(ModItems.STONE_HAMMER.get()), "Mines in a 3X3 area");
        assertLines(new ItemStack(ModItems.WITHERED_HELMET.get()), "tooltip.raysdongles.withered_armor.flight_hint");
        // The upgraded pickaxe shows its upgrade line, then the enabled mode, then the mode-switch
        // hint, in that order.
        assertLines(ConnectedClustersUpgradeHelper.applyUpgrade(new ItemStack(Items.STONE_PICKAXE)),
                "Connected Clusters: Mines all touching ores of the same type", "Upgrade mode: Enabled", "tooltip.raysdongles.mode_switch.upgrade_hint");
    }

    /** The tooltip is the stack's name, then these lines. */
    private static void assertLines(ItemStack stack, String... lines) {
        // The stack's own name is always the first line, followed by the given lines.
        List<String> expected = new ArrayList<>(List.of(stack.getHoverName().getString()));
        expected.addAll(List.of(lines));
        assertEquals(expected, Screen.getTooltipFromItem(MC, stack).stream().map(Component::getString).toList());
    }
}
