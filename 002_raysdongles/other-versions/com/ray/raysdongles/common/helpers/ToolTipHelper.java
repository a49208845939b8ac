/*
 * Builds extra tooltip lines for this mod's items, coal fuels and upgraded tools. onTooltip runs
 * for each tooltip event, first calling addCoalGeneratorFuelTooltip, then testing the stack
 * against a fixed run of item checks, then reading upgrade data on the stack through the upgrade
 * helper classes. Every line is appended to the end of event.getToolTip(), so the order of the
 * checks is the order the lines appear. The class keeps no state of its own; each event is handled
 * from the stack and the common config alone.
 */
package com.ray.raysdongles.common.helpers;

import com.ray.raysdongles.common.blockentities.CoalGeneratorBlockEntity;
import com.ray.raysdongles.core.config.CommonConfig;
import com.ray.raysdongles.core.init.ModCrops;
import com.ray.raysdongles.core.init.ModFood;
import com.ray.raysdongles.core.init.ModItems;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

/**
 * No Dist is given, so this subscriber is registered on both sides.
 */
@EventBusSubscriber(modid = "raysdongles")
public class ToolTipHelper {
    /**
     * A tooltip can be built many times while it is on screen, and this handler runs each time, so
     * every check below repeats for each build. Component.translatable with a plain English
     * sentence as its key shows that sentence as written when no language entry exists for it, so
     * editing the text also changes the key.
     */
    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        // The fuel line is added before every item-specific line, so it always comes first when
        // present.
        addCoalGeneratorFuelTooltip(event);

        // Every check below is a separate if, not else-if. A stack that matches several of them
        // gets every matching line. For example, a paxel carrying both upgrades gets the paxel
        // line plus both upgrade lines.
        if (event.getItemStack().is(ModCrops.BLENDER_BLOCK.asItem()))
            event.getToolTip().add(Component.translatable("Accepts Apples, Carrots, Melons slices, Oranges, Strawberries, & all Sugar Coated Foods").withStyle(ChatFormatting.GOLD));

        // Like the blender above, the cutting board is matched through its block's item form with
        // asItem(). The ingredient list is text only, and nothing in this handler reads the
        // recipes it describes.
        if (event.getItemStack().is(ModCrops.CUTTING_BOARD_BLOCK.asItem()))
            event.getToolTip().add(Component.translatable("Accepts Apples, Carrots, Cooked Chicken, Melons slices, Potatoes, & Raw Beef").withStyle(ChatFormatting.GOLD));

        // Lemon and orange share the same text. Keep them in step when editing.
        if (event.getItemStack().is(ModFood.LEMON.get()))
            event.getToolTip().add(Component.translatable("Grows faster near light! Plant on grass & use right click to harvest").withStyle(ChatFormatting.GOLD));

        // A stack is either a lemon or an orange, never both, so the shared sentence is added only
        // once.
        if (event.getItemStack().is(ModFood.ORANGE.get()))
            event.getToolTip().add(Component.translatable("Grows faster near light! Plant on grass & use right click to harvest").withStyle(ChatFormatting.GOLD));

        // The charm lines only describe an effect. Nothing in this handler reads or applies the
        // effect they name.
        if (event.getItemStack().is(ModItems.FIRE_CHARM))
            event.getToolTip().add(Component.translatable("Having this item in your inventory grants you Fire Resistance").withStyle(ChatFormatting.GOLD));

        if (event.getItemStack().is(ModItems.NIGHT_VISION_CHARM))
            event.getToolTip().add(Component.translatable("Having this item in your inventory grants you Night Vision").withStyle(ChatFormatting.GOLD));

        if (event.getItemStack().is(ModItems.REGENERATION_CHARM))
            event.getToolTip().add(Component.translatable("Having this item in your inventory grants you Health Regeneration").withStyle(ChatFormatting.GOLD));

        // The tier 2 text describes itself by comparison with the tier 1 charm, so the two
        // sentences should stay consistent if either charm's effect changes.
        if (event.getItemStack().is(ModItems.REGENERATION_CHARM_TIER_2))
            event.getToolTip().add(Component.translatable("Having this item in your inventory grants you Health Regeneration at a faster rate than the tier 1 charm").withStyle(ChatFormatting.GOLD));

        if (event.getItemStack().is(ModItems.SPEED_CHARM))
            event.getToolTip().add(Component.translatable("Having this item in your inventory grants you Speed").withStyle(ChatFormatting.GOLD));

        if (event.getItemStack().is(ModItems.SPEED_CHARM_TIER_2))
            event.getToolTip().add(Component.translatable("Having this item in your inventory grants you Speed Tier 2").withStyle(ChatFormatting.GOLD));

        if (event.getItemStack().is(ModItems.STRENGTH_CHARM))
            event.getToolTip().add(Component.translatable("Having this item in your inventory grants you Strength").withStyle(ChatFormatting.GOLD));

        if (event.getItemStack().is(ModItems.STRENGTH_CHARM_TIER_2))
            event.getToolTip().add(Component.translatable("Having this item in your inventory grants you Strength tier 2").withStyle(ChatFormatting.GOLD));

        if (event.getItemStack().is(ModItems.WATER_BREATHING_CHARM))
            event.getToolTip().add(Component.translatable("Having this item in your inventory grants you Water Breathing").withStyle(ChatFormatting.GOLD));

        // Every hammer and excavator except the VM ones shows the same area line. The VM variants
        // add a durability note instead.
        if (event.getItemStack().is(ModItems.COPPER_HAMMER))
            event.getToolTip().add(Component.translatable("Mines in a 3X3 area").withStyle(ChatFormatting.GOLD));

        if (event.getItemStack().is(ModItems.DIAMOND_HAMMER))
            event.getToolTip().add(Component.translatable("Mines in a 3X3 area").withStyle(ChatFormatting.GOLD));

        if (event.getItemStack().is(ModItems.GOLD_HAMMER))
            event.getToolTip().add(Component.translatable("Mines in a 3X3 area").withStyle(ChatFormatting.GOLD));

        if (event.getItemStack().is(ModItems.IRON_HAMMER))
            event.getToolTip().add(Component.translatable("Mines in a 3X3 area").withStyle(ChatFormatting.GOLD));

        if (event.getItemStack().is(ModItems.NETHERITE_HAMMER))
            event.getToolTip().add(Component.translatable("Mines in a 3X3 area").withStyle(ChatFormatting.GOLD));

        if (event.getItemStack().is(ModItems.STONE_HAMMER))
            event.getToolTip().add(Component.translatable("Mines in a 3X3 area").withStyle(ChatFormatting.GOLD));

        // The VM hammer puts the area wording and the durability note in one sentence, so it gets
        // a single line rather than the area line plus a second one.
        if (event.getItemStack().is(ModItems.VM_HAMMER)) {
            event.getToolTip().add(Component.translatable("Mines in a 3X3 area with increased durability for long trips").withStyle(ChatFormatting.GOLD));
        }

        if (event.getItemStack().is(ModItems.WITHERED_HAMMER))
            event.getToolTip().add(Component.translatable("Mines in a 3X3 area").withStyle(ChatFormatting.GOLD));

        if (event.getItemStack().is(ModItems.WOODEN_HAMMER))
            event.getToolTip().add(Component.translatable("Mines in a 3X3 area").withStyle(ChatFormatting.GOLD));

        if (event.getItemStack().is(ModItems.COPPER_EXCAVATOR))
            event.getToolTip().add(Component.translatable("Mines in a 3X3 area").withStyle(ChatFormatting.GOLD));

        if (event.getItemStack().is(ModItems.DIAMOND_EXCAVATOR))
            event.getToolTip().add(Component.translatable("Mines in a 3X3 area").withStyle(ChatFormatting.GOLD));

        if (event.getItemStack().is(ModItems.GOLD_EXCAVATOR))
            event.getToolTip().add(Component.translatable("Mines in a 3X3 area").withStyle(ChatFormatting.GOLD));

        if (event.getItemStack().is(ModItems.IRON_EXCAVATOR))
            event.getToolTip().add(Component.translatable("Mines in a 3X3 area").withStyle(ChatFormatting.GOLD));

        if (event.getItemStack().is(ModItems.NETHERITE_EXCAVATOR))
            event.getToolTip().add(Component.translatable("Mines in a 3X3 area").withStyle(ChatFormatting.GOLD));

        if (event.getItemStack().is(ModItems.STONE_EXCAVATOR))
            event.getToolTip().add(Component.translatable("Mines in a 3X3 area").withStyle(ChatFormatting.GOLD));

        // Matches the VM hammer's text word for word, so edits to one usually belong in the other.
        if (event.getItemStack().is(ModItems.VM_EXCAVATOR)) {
            event.getToolTip().add(Component.translatable("Mines in a 3X3 area with increased durability for long trips").withStyle(ChatFormatting.GOLD));
        }

        if (event.getItemStack().is(ModItems.WITHERED_EXCAVATOR))
            event.getToolTip().add(Component.translatable("Mines in a 3X3 area").withStyle(ChatFormatting.GOLD));

        if (event.getItemStack().is(ModItems.WOODEN_EXCAVATOR))
            event.getToolTip().add(Component.translatable("Mines in a 3X3 area").withStyle(ChatFormatting.GOLD));

        // Every paxel check adds the same sentence. Adding a new paxel tier means adding another
        // check here.
        if (event.getItemStack().is(ModItems.DIAMOND_PAXEL))
            event.getToolTip().add(Component.translatable("A pickaxe, axe, and shovel in 1!").withStyle(ChatFormatting.GOLD));

        if (event.getItemStack().is(ModItems.GOLD_PAXEL))
            event.getToolTip().add(Component.translatable("A pickaxe, axe, and shovel in 1!").withStyle(ChatFormatting.GOLD));

        if (event.getItemStack().is(ModItems.IRON_PAXEL))
            event.getToolTip().add(Component.translatable("A pickaxe, axe, and shovel in 1!").withStyle(ChatFormatting.GOLD));

        if (event.getItemStack().is(ModItems.NETHERITE_PAXEL))
            event.getToolTip().add(Component.translatable("A pickaxe, axe, and shovel in 1!").withStyle(ChatFormatting.GOLD));

        if (event.getItemStack().is(ModItems.STONE_PAXEL))
            event.getToolTip().add(Component.translatable("A pickaxe, axe, and shovel in 1!").withStyle(ChatFormatting.GOLD));

        if (event.getItemStack().is(ModItems.COPPER_PAXEL))
            event.getToolTip().add(Component.translatable("A pickaxe, axe, and shovel in 1!").withStyle(ChatFormatting.GOLD));

        if (event.getItemStack().is(ModItems.WITHERED_PAXEL))
            event.getToolTip().add(Component.translatable("A pickaxe, axe, and shovel in 1!").withStyle(ChatFormatting.GOLD));

        if (event.getItemStack().is(ModItems.WOODEN_PAXEL))
            event.getToolTip().add(Component.translatable("A pickaxe, axe, and shovel in 1!").withStyle(ChatFormatting.GOLD));

        // The VM pick gets the durability wording but no area wording, unlike the VM hammer and VM
        // excavator.
        if (event.getItemStack().is(ModItems.VM_PICK)) {
            event.getToolTip().add(Component.translatable("A pickaxe with increased durability for long mining trips").withStyle(ChatFormatting.GOLD));
        }

        // The three VM upgrade lines differ only in the stone tool they name. The count of 8 is
        // text here and is not checked against any recipe.
        if (event.getItemStack().is(ModItems.VME_UPGRADE)) {
            event.getToolTip().add(Component.translatable("Place in the middle of 8 stone excavators to upgrade").withStyle(ChatFormatting.GOLD));
        }

        if (event.getItemStack().is(ModItems.VMH_UPGRADE)) {
            event.getToolTip().add(Component.translatable("Place in the middle of 8 stone hammers to upgrade").withStyle(ChatFormatting.GOLD));
        }

        if (event.getItemStack().is(ModItems.VMP_UPGRADE)) {
            event.getToolTip().add(Component.translatable("Place in the middle of 8 stone pickaxes to upgrade").withStyle(ChatFormatting.GOLD));
        }

        // These two lines describe the upgrade items themselves. The hasUpgrade checks further
        // down describe a tool after the upgrade has been applied.
        if (event.getItemStack().is(ModItems.CONNECTED_CLUSTERS_UPGRADE)) {
            event.getToolTip().add(Component.translatable("Apply to a pickaxe or paxel in an anvil to mine all connecting ore clusters").withStyle(ChatFormatting.GOLD));
        }

        if (event.getItemStack().is(ModItems.TREE_FELLING_UPGRADE)) {
            event.getToolTip().add(Component.translatable("Apply to an axe or paxel in an anvil to fell connected tree logs").withStyle(ChatFormatting.GOLD));
        }

        // These checks read data on the stack, not its item type, so any item with the upgrade
        // applied shows the line.
        if (ConnectedClustersUpgradeHelper.hasUpgrade(event.getItemStack())) {
            // Aqua marks Connected Clusters and green marks Tree Felling, so both can appear on
            // one tool and still be told apart.
            event.getToolTip().add(Component.translatable("Connected Clusters: Mines all touching ores of the same type").withStyle(ChatFormatting.AQUA));
        }

        // Green here is also the colour of the enabled state line below, so a tool with Tree
        // Felling switched on shows two green lines.
        if (TreeFellingUpgradeHelper.hasUpgrade(event.getItemStack())) {
            event.getToolTip().add(Component.translatable("Tree Felling: Breaks connected logs of the same type").withStyle(ChatFormatting.GREEN));
        }

        // areUpgradesEnabled is called twice, once to choose the key and once to choose the
        // colour: enabled is green, disabled is red. Both calls must agree for key and colour to
        // match.
        if (UpgradeModeHelper.hasToggleableUpgrade(event.getItemStack())) {
            // Both lines sit inside hasToggleableUpgrade, so the mode-switch hint is added only
            // together with the state line and always directly after it.
            event.getToolTip().add(Component.translatable(
                    UpgradeModeHelper.areUpgradesEnabled(event.getItemStack())
                            ? "tooltip.raysdongles.upgrade_mode.enabled"
                            : "tooltip.raysdongles.upgrade_mode.disabled"
            ).withStyle(UpgradeModeHelper.areUpgradesEnabled(event.getItemStack()) ? ChatFormatting.GREEN : ChatFormatting.RED));
            // Component.keybind renders whatever key the player has bound to mode switching, not a
            // fixed letter.
            event.getToolTip().add(Component.translatable(
                    "tooltip.raysdongles.mode_switch_hint",
                    Component.keybind("key.raysdongles.mode_switch")
            ).withStyle(ChatFormatting.GRAY));
        }

        // The check is against the item type, so every repair kit shows this text whatever its
        // condition.
        if (event.getItemStack().is(ModItems.BLACKSMITH_REPAIR_KIT)) {
            // The two string pieces are joined directly. The leading space on the second piece is
            // what separates "second" from "to".
            event.getToolTip().add(Component.translatable("Homage to Project E's Repair Talsman. Works exactly the same. Repairs 1 durability a second" +
                    " to items in your inventory. Armor MUST be un-equiped to be repaired").withStyle(ChatFormatting.GOLD));
        }

        // Gold like the other item lines. The claim about its use is text only and is not enforced
        // here.
        if (event.getItemStack().is(ModItems.BLACKSMITH_HAMMER)) {
            event.getToolTip().add(Component.translatable("Used ONLY for crafting the Blacksmith's Repair kit").withStyle(ChatFormatting.GOLD));
        }
    }

    /**
     * The config check comes first, so turning fuel tooltips off skips every stack check below.
     */
    private static void addCoalGeneratorFuelTooltip(ItemTooltipEvent event) {
        // The config value is read on every tooltip event, so a change shows on the next tooltip
        // build without anything cached here.
        if (!CommonConfig.showCoalGeneratorFuelTooltips()) {
            // Returning here skips only the fuel line, because onTooltip goes on with its own
            // checks after this call.
            return;
        }

        // Each branch that reaches the tooltip call assigns this, and the last branch returns,
        // which satisfies Java's definite-assignment rule without an initial value.
        int normalBurnTime;
        // Charcoal blocks are matched through CHARCOAL_BLOCKS rather than a single item.
        if (event.getItemStack().is(Items.COAL_BLOCK) || event.getItemStack().is(CoalGeneratorBlockEntity.CHARCOAL_BLOCKS)) {
            // Blocks use 16000, ten times the 1600 used for a single coal or charcoal. The tooltip
            // shows the value getFuelEnergy derives from this figure, not the figure itself.
            normalBurnTime = CoalGeneratorBlockEntity.COAL_BLOCK_BURN_TIME;
        } else if (event.getItemStack().is(Items.COAL) || event.getItemStack().is(Items.CHARCOAL)) {
            // Coal and charcoal share COAL_BURN_TIME, so both show the same energy figure.
            normalBurnTime = CoalGeneratorBlockEntity.COAL_BURN_TIME;
        } else {
            // Anything that is not one of these fuels adds no line.
            return;
        }

        // The derived energy is passed as the translation argument, so the language entry for this
        // key decides where the number sits in the sentence.
        event.getToolTip().add(Component.translatable(
                "tooltip.raysdongles.coal_generator_fuel",
                CoalGeneratorBlockEntity.getFuelEnergy(normalBurnTime)
        ).withStyle(ChatFormatting.GOLD));
    }
}
