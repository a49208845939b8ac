/*
 * Appends extra tooltip lines to item stacks once register hooks onTooltip into Fabric's client
 * tooltip event. For each stack, onTooltip runs every check in turn with no early exit, so a stack
 * that matches several conditions collects several lines, in the order the checks appear. Most
 * hints are gold literal text added through add. The withered armor and mode-switch hints are
 * translatable strings that carry the player's key binding. The upgrade status lines come from the
 * connected-clusters, tree-felling and upgrade-mode helpers reading data stored on the stack
 * itself. Item lookups go through is and isAny, which resolve the registry suppliers only when a
 * tooltip is built.
 */
package com.ray.raysdongles.common.helpers;

import com.ray.raysdongles.core.init.ModCrops;
import com.ray.raysdongles.core.init.ModFood;
import com.ray.raysdongles.core.init.ModItems;

import java.util.List;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public final class ToolTipHelper {
    private ToolTipHelper() {
    }

    /**
     * Each call adds one more listener to the event, so calling this twice would append every hint
     * twice.
     */
    public static void register() {
        ItemTooltipCallback.EVENT.register(ToolTipHelper::onTooltip);
    }

    /**
     * lines is the tooltip list being built for this stack; this method only appends to it and
     * never removes or reorders entries.
     */
    private static void onTooltip(ItemStack stack, Item.TooltipContext context, TooltipFlag tooltipFlag, List<Component> lines) {
        // The blocks are compared through their item form because a stack holds an item, not a
        // block.
        if (stack.is(ModCrops.BLENDER_BLOCK.asItem())) {
            add(lines, "Accepts Apples, Carrots, Melons slices, Oranges, Strawberries, & all Sugar Coated Foods");
        }

        if (stack.is(ModCrops.CUTTING_BOARD_BLOCK.asItem())) {
            add(lines, "Accepts Apples, Carrots, Cooked Chicken, Melons slices, Potatoes, & Raw Beef");
        }

        if (is(stack, ModFood.LEMON) || is(stack, ModFood.ORANGE)) {
            add(lines, "Grows faster near light! Plant on grass & use right click to harvest");
        }

        if (is(stack, ModItems.FIRE_CHARM)) {
            add(lines, "Having this item in your inventory grants you Fire Resistance");
        }

        if (is(stack, ModItems.NIGHT_VISION_CHARM)) {
            add(lines, "Having this item in your inventory grants you Night Vision");
        }

        if (is(stack, ModItems.REGENERATION_CHARM)) {
            add(lines, "Having this item in your inventory grants you Health Regeneration");
        }

        if (is(stack, ModItems.REGENERATION_CHARM_TIER_2)) {
            add(lines, "Having this item in your inventory grants you Health Regeneration at a faster rate than the tier 1 charm");
        }

        if (is(stack, ModItems.SPEED_CHARM)) {
            add(lines, "Having this item in your inventory grants you Speed");
        }

        if (is(stack, ModItems.SPEED_CHARM_TIER_2)) {
            add(lines, "Having this item in your inventory grants you Speed Tier 2");
        }

        if (is(stack, ModItems.STRENGTH_CHARM)) {
            add(lines, "Having this item in your inventory grants you Strength");
        }

        if (is(stack, ModItems.STRENGTH_CHARM_TIER_2)) {
            add(lines, "Having this item in your inventory grants you Strength tier 2");
        }

        if (is(stack, ModItems.WATER_BREATHING_CHARM)) {
            add(lines, "Having this item in your inventory grants you Water Breathing");
        }

        // The keybind component is passed as the translation argument, so the hint shows the key
        // the player has actually bound rather than a fixed letter.
        if (isAny(stack, ModItems.WITHERED_HELMET, ModItems.WITHERED_CHESTPLATE, ModItems.WITHERED_LEGGINGS, ModItems.WITHERED_BOOTS)) {
            lines.add(Component.translatable("tooltip.raysdongles.withered_armor.flight_hint",
                    Component.keybind("key.raysdongles.toggle_withered_flight")
            ).withStyle(ChatFormatting.GREEN));
        }

        if (isAny(stack, ModItems.DIAMOND_HAMMER, ModItems.GOLD_HAMMER, ModItems.IRON_HAMMER,
                ModItems.NETHERITE_HAMMER, ModItems.STONE_HAMMER, ModItems.WITHERED_HAMMER, ModItems.WOODEN_HAMMER)) {
            add(lines, "Mines in a 3X3 area");
        }

        if (is(stack, ModItems.VM_HAMMER)) {
            add(lines, "Mines in a 3X3 area with increased durability for long trips");
        }

        if (isAny(stack, ModItems.DIAMOND_EXCAVATOR, ModItems.GOLD_EXCAVATOR, ModItems.IRON_EXCAVATOR,
                ModItems.NETHERITE_EXCAVATOR, ModItems.STONE_EXCAVATOR, ModItems.WITHERED_EXCAVATOR,
                ModItems.WOODEN_EXCAVATOR)) {
            add(lines, "Mines in a 3X3 area");
        }

        if (is(stack, ModItems.VM_EXCAVATOR)) {
            add(lines, "Mines in a 3X3 area with increased durability for long trips");
        }

        if (isAny(stack, ModItems.DIAMOND_PAXEL, ModItems.GOLD_PAXEL, ModItems.IRON_PAXEL,
                ModItems.NETHERITE_PAXEL, ModItems.STONE_PAXEL, ModItems.WITHERED_PAXEL, ModItems.WOODEN_PAXEL)) {
            add(lines, "A pickaxe, axe, and shovel in 1!");
        }

        if (is(stack, ModItems.VM_PICK)) {
            add(lines, "A pickaxe with increased durability for long mining trips");
        }

        if (is(stack, ModItems.VME_UPGRADE)) {
            add(lines, "Place in the middle of 8 stone excavators to upgrade");
        }

        if (is(stack, ModItems.VMH_UPGRADE)) {
            add(lines, "Place in the middle of 8 stone hammers to upgrade");
        }

        if (is(stack, ModItems.VMP_UPGRADE)) {
            add(lines, "Place in the middle of 8 stone pickaxes to upgrade");
        }

        if (is(stack, ModItems.CONNECTED_CLUSTERS_UPGRADE)) {
            add(lines, "Apply to a pickaxe or paxel in an anvil to mine all connected ore clusters");
        }

        if (is(stack, ModItems.TREE_FELLING_UPGRADE)) {
            add(lines, "Apply to an axe or paxel in an anvil to fell connected tree logs");
        }

        // These three checks read data stored on the stack rather than its item type, so they
        // apply to any upgraded tool; for example, an axe carrying the tree-felling key gets the
        // green Tree Felling line.
        if (ConnectedClustersUpgradeHelper.hasUpgrade(stack)) {
            lines.add(Component.literal("Connected Clusters: Mines all touching ores of the same type").withStyle(ChatFormatting.AQUA));
        }

        if (TreeFellingUpgradeHelper.hasUpgrade(stack)) {
            lines.add(Component.literal("Tree Felling: Breaks connected logs of the same type").withStyle(ChatFormatting.GREEN));
        }

        if (UpgradeModeHelper.hasToggleableUpgrade(stack)) {
            addUpgradeModeTooltip(stack, lines);
        }

        // Two add calls give two separate tooltip lines.
        if (is(stack, ModItems.BLACKSMITH_REPAIR_KIT)) {
            add(lines, "Repairs 1 durability per second to items in your inventory");
            add(lines, "Armor must be unequipped to be repaired");
        }

        if (is(stack, ModItems.BLACKSMITH_HAMMER)) {
            add(lines, "Used only for crafting the Blacksmith's Repair Kit");
        }
    }

    /**
     * Every plain hint shares the gold color, which sets it apart from the item's other tooltip
     * lines.
     */
    private static void add(List<Component> lines, String text) {
        lines.add(Component.literal(text).withStyle(ChatFormatting.GOLD));
    }

    /**
     * Adds a green or red status line, depending on whether the stack's upgrades are switched on,
     * followed by a gray hint that names the bound mode-switch key.
     */
    private static void addUpgradeModeTooltip(ItemStack stack, List<Component> lines) {
        if (UpgradeModeHelper.areUpgradesEnabled(stack)) {
            lines.add(Component.literal("Upgrade mode: Enabled").withStyle(ChatFormatting.GREEN));
        } else {
            lines.add(Component.literal("Upgrade mode: Disabled").withStyle(ChatFormatting.RED));
        }

        lines.add(Component.translatable(
                "tooltip.raysdongles.mode_switch.upgrade_hint",
                Component.keybind("key.raysdongles.mode_switch")
        ).withStyle(ChatFormatting.GRAY));
    }

    /**
     * A null supplier gives false instead of throwing, so that check is simply skipped; get() runs
     * on every call, so the item is looked up when the tooltip is drawn, not when the class loads.
     */
    private static boolean is(ItemStack stack, Supplier<? extends Item> itemSupplier) {
        return itemSupplier != null && stack.is(itemSupplier.get());
    }

    @SafeVarargs
    private static boolean isAny(ItemStack stack, Supplier<? extends Item>... items) {
        for (Supplier<? extends Item> item : items) {
            if (is(stack, item)) {
                return true;
            }
        }

        return false;
    }
}
