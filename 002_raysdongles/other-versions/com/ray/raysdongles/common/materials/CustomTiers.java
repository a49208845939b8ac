/*
 * Defines the tool materials for this mod's tools, each combining a vanilla tag of blocks the tool
 * is wrong for, four stats read from CustomTiersConfig, and a vanilla item tag of repair items.
 * Every field is static final and built once when the class first loads, so the config values must
 * already be set by then, and later changes to them do not reach these materials. The seven paxel
 * entries each pair a vanilla tier's block tag with that tier's repair tag, except wood.
 */
package com.ray.raysdongles.common.materials;

import com.ray.raysdongles.core.config.CustomTiersConfig;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ToolMaterial;

public class CustomTiers {
    /**
     * VM harvests like a stone tool and repairs with stone tool materials; only its stats come
     * from its own config entry.
     */
    public static final ToolMaterial VM = new ToolMaterial(BlockTags.INCORRECT_FOR_STONE_TOOL, CustomTiersConfig.VM.durability(), CustomTiersConfig.VM.speed(), CustomTiersConfig.VM.attackDamageBonus(), CustomTiersConfig.VM.enchantmentValue(), ItemTags.STONE_TOOL_MATERIALS);

    /**
     * WITHERED takes the diamond harvest rules and diamond repair materials, with its own
     * configured stats.
     */
    public static final ToolMaterial WITHERED = new ToolMaterial(BlockTags.INCORRECT_FOR_DIAMOND_TOOL, CustomTiersConfig.WITHERED.durability(), CustomTiersConfig.WITHERED.speed(), CustomTiersConfig.WITHERED.attackDamageBonus(), CustomTiersConfig.WITHERED.enchantmentValue(), ItemTags.DIAMOND_TOOL_MATERIALS);


    /**
     * The wooden paxel repairs with any item in the planks tag rather than a tool-materials tag.
     */
    public static final ToolMaterial WOOD_PAXEL = new ToolMaterial(
            BlockTags.INCORRECT_FOR_WOODEN_TOOL,
            CustomTiersConfig.WOOD_PAXEL.durability(),
            CustomTiersConfig.WOOD_PAXEL.speed(),
            CustomTiersConfig.WOOD_PAXEL.attackDamageBonus(),
            CustomTiersConfig.WOOD_PAXEL.enchantmentValue(),
            ItemTags.PLANKS);

    public static final ToolMaterial STONE_PAXEL = new ToolMaterial(
            BlockTags.INCORRECT_FOR_STONE_TOOL,
            CustomTiersConfig.STONE_PAXEL.durability(),
            CustomTiersConfig.STONE_PAXEL.speed(),
            CustomTiersConfig.STONE_PAXEL.attackDamageBonus(),
            CustomTiersConfig.STONE_PAXEL.enchantmentValue(),
            ItemTags.STONE_TOOL_MATERIALS);

    /**
     * Stats are passed in the record's order: durability, speed, attack damage bonus, enchantment
     * value.
     */
    public static final ToolMaterial COPPER_PAXEL = new ToolMaterial(
            BlockTags.INCORRECT_FOR_COPPER_TOOL,
            CustomTiersConfig.COPPER_PAXEL.durability(),
            CustomTiersConfig.COPPER_PAXEL.speed(),
            CustomTiersConfig.COPPER_PAXEL.attackDamageBonus(),
            CustomTiersConfig.COPPER_PAXEL.enchantmentValue(),
            ItemTags.COPPER_TOOL_MATERIALS);

    public static final ToolMaterial IRON_PAXEL = new ToolMaterial(
            BlockTags.INCORRECT_FOR_IRON_TOOL,
            CustomTiersConfig.IRON_PAXEL.durability(),
            CustomTiersConfig.IRON_PAXEL.speed(),
            CustomTiersConfig.IRON_PAXEL.attackDamageBonus(),
            CustomTiersConfig.IRON_PAXEL.enchantmentValue(),
            ItemTags.IRON_TOOL_MATERIALS);

    public static final ToolMaterial DIAMOND_PAXEL = new ToolMaterial(
            BlockTags.INCORRECT_FOR_DIAMOND_TOOL,
            CustomTiersConfig.DIAMOND_PAXEL.durability(),
            CustomTiersConfig.DIAMOND_PAXEL.speed(),
            CustomTiersConfig.DIAMOND_PAXEL.attackDamageBonus(),
            CustomTiersConfig.DIAMOND_PAXEL.enchantmentValue(),
            ItemTags.DIAMOND_TOOL_MATERIALS);

    public static final ToolMaterial GOLD_PAXEL = new ToolMaterial(
            BlockTags.INCORRECT_FOR_GOLD_TOOL,
            CustomTiersConfig.GOLD_PAXEL.durability(),
            CustomTiersConfig.GOLD_PAXEL.speed(),
            CustomTiersConfig.GOLD_PAXEL.attackDamageBonus(),
            CustomTiersConfig.GOLD_PAXEL.enchantmentValue(),
            ItemTags.GOLD_TOOL_MATERIALS);

    /**
     * Netherite harvest rules and netherite repair materials, with stats from the config's
     * netherite paxel entry.
     */
    public static final ToolMaterial NETHERITE_PAXEL = new ToolMaterial(
            BlockTags.INCORRECT_FOR_NETHERITE_TOOL,
            CustomTiersConfig.NETHERITE_PAXEL.durability(),
            CustomTiersConfig.NETHERITE_PAXEL.speed(),
            CustomTiersConfig.NETHERITE_PAXEL.attackDamageBonus(),
            CustomTiersConfig.NETHERITE_PAXEL.enchantmentValue(),
            ItemTags.NETHERITE_TOOL_MATERIALS);


}
