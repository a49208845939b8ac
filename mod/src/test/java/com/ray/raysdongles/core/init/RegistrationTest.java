/*
 * Checks what registration produces. editConfigsThenStart writes small config files before
 * TestGame.start, so tools and foods are built from the edited values. The tests then read item
 * stacks, a player eating, creative tabs and the built-in registries. assertTool compares a tool's
 * durability, its main-hand attack damage and speed modifiers, and its mining speed on a block it
 * is meant for.
 */
package com.ray.raysdongles.core.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ray.raysdongles.TestGame;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RegistrationTest {
    @BeforeAll
    static void editConfigsThenStart() throws IOException {
        // The config directory may not exist before the first start.
        Files.createDirectories(TestGame.configDir());
        // Each file holds only one section with the edited keys; tools and foods in other sections
        // keep their usual values in the assertions.
        Files.writeString(TestGame.configDir().resolve("tool_stats.toml"), "[Withered Axe]\nattack_damage = 9.0\n");
        Files.writeString(TestGame.configDir().resolve("custom_tiers.toml"), "[Withered Tier]\ndurability = 300\nspeed = 13.0\n");
        Files.writeString(TestGame.configDir().resolve("food_stats.toml"), "[Apple Juice]\nnutrition = 7\n");
        TestGame.start();
    }

    private static void assertTool(Item item, int durability, float speedOnTagged, float damage, float attackSpeed) {
        // The default instance carries the item's built durability and attribute modifier
        // components.
        ItemStack stack = item.getDefaultInstance();
        ItemAttributeModifiers modifiers = stack.get(DataComponents.ATTRIBUTE_MODIFIERS);
        assertEquals(durability, stack.getMaxDamage(), item.toString());
        assertEquals(damage, modifiers.total(Attributes.ATTACK_DAMAGE, EquipmentSlot.MAINHAND), 1.0E-5, item.toString());
        assertEquals(attackSpeed, modifiers.total(Attributes.ATTACK_SPEED, EquipmentSlot.MAINHAND), 1.0E-5, item.toString());
        // Picks a block the tool should mine at tier speed: oak log for the withered axe, dirt for
        // an Excavator, and stone for the rest.
        var state = (item == ModItems.WITHERED_AXE.get() ? Blocks.OAK_LOG : item instanceof com.ray.raysdongles.common.tools.Excavator
                ? Blocks.DIRT : Blocks.STONE).defaultBlockState();
        assertEquals(speedOnTagged, stack.getDestroySpeed(state), item.toString());
    }

    @Test
    void toolsTakeTheirStatsFromToolStatsAndTheirTierFromCustomTiers() {
        // Edited before start: the withered axe's damage and the withered tier's durability and speed.
        assertTool(ModItems.WITHERED_AXE.get(), 300, 13.0F, 9.0F + 4.0F, -3.1F);
        // Expected damage is written as a sum of two parts, and attack speed is a modifier total,
        // hence negative. For the withered axe above, 9.0 is the edited config value, and 300 and
        // 13.0 come from the edited tier.
        assertTool(ModItems.DIAMOND_PAXEL.get(), 4683, 8.0F, 2.0F + 3.0F, -2.5F);
        assertTool(ModItems.VM_HAMMER.get(), 18200, 4.0F, 1.0F + 1.0F, -3.2F);
        assertTool(ModItems.WOODEN_EXCAVATOR.get(), 59, 2.0F, 1.5F + 0.0F, -3.2F);
        assertTool(ModItems.VM_PICK.get(), 18200, 4.0F, 1.0F + 1.0F, -2.8F);
    }

    @Test
    void eatingAFoodRestoresWhatFoodStatsGives() {
        ServerPlayer player = TestGame.join(TestGame.server());
        // Food level 2 and saturation 0 leave room to see the exact gain.
        player.getFoodData().setFoodLevel(2);
        player.getFoodData().setSaturation(0.0F);
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModFood.APPLE_JUICE.get(), 2));

        // Starts drinking, then 32 player ticks let the use finish; the stack dropping from 2 to 1
        // confirms one was consumed.
        player.gameMode.useItem(player, player.level(), player.getMainHandItem(), InteractionHand.MAIN_HAND);
        for (int tick = 0; tick < 32; tick++) {
            player.tick();
        }

        // 2 + 7: the edited nutrition of 7 is added.
        assertEquals(2 + 7, player.getFoodData().getFoodLevel());
        // Saturation is nutrition × modifier × 2: 7 × 0.5 × 2 = 7.0.
        assertEquals(7 * 0.5F * 2.0F, player.getFoodData().getSaturationLevel(), 1.0E-4);
        assertEquals(1, player.getMainHandItem().getCount());
    }

    private static Set<Item> tabItems(CreativeModeTab tab) {
        // Builds the tab with the default feature flags before reading its display items.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(FeatureFlags.DEFAULT_FLAGS, false));
        return tab.getDisplayItems().stream().map(ItemStack::getItem).collect(Collectors.toSet());
    }

    @Test
    void creativeTabsListTheRegisteredItems() {
        Set<Item> food = tabItems(RaysAgricultureTab.RAYSDONGLES_TAB.get());
        Set<Item> utilities = tabItems(RaysUtilitiesTab.RAYS_UTILITIES.get());

        // The items are collected into a set, so the food tab must show as many distinct items as
        // FOODS has entries.
        assertEquals(ModFood.FOODS.getEntries().size(), food.size());
        assertTrue(food.containsAll(List.of(ModFood.HOLY_BREAD.get(), ModFood.LEMON.get(), ModFood.CORN_SEED.get())));
        // The utilities tab must include every item registered in ITEMS.
        assertTrue(utilities.containsAll(ModItems.ITEMS.getEntries().stream().map(e -> (Item) e.get()).toList()));
    }

    @Test
    void menuTypesBlocksAndTheirItemsExistUnderTheirIds() {
        for (String menu : List.of("cutting_board", "blender", "copper_backpack", "iron_backpack", "gold_backpack", "diamond_backpack")) {
            // Each menu id lives under the raysdongles namespace.
            assertTrue(BuiltInRegistries.MENU.containsKey(Identifier.fromNamespaceAndPath("raysdongles", menu)), menu);
        }
        assertSame(ModMenuTypes.BLENDER.get(), BuiltInRegistries.MENU.getValue(Identifier.fromNamespaceAndPath("raysdongles", "blender")));
        for (String block : List.of("blender_block", "cutting_board", "corn_crop", "lemon_bush", "orange_bush", "pineapple_crop",
                "strawberry_crop", "wild_crops")) {
            Identifier id = Identifier.fromNamespaceAndPath("raysdongles", block);
            // The cast fails unless the item under each block id is a BlockItem, and that item
            // must place the block registered under the same id.
            var item = (BlockItem) BuiltInRegistries.ITEM.getValue(id);
            assertSame(BuiltInRegistries.BLOCK.getValue(id), item.getBlock(), block);
        }
        // The lemon item itself is the block item that places the lemon bush.
        assertSame(ModCrops.LEMON_BUSH.get(), ((BlockItem) ModFood.LEMON.get()).getBlock());
        // The staircase dongle is looked up under the namespace rays-dongles, not raysdongles.
        assertSame(ModItems.STAIRCASE_DONGLE.get(), BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("rays-dongles", "staircase_dongle")));
    }
}
