// Stand-in of Minecraft: the vanilla items the mod and its tests use.
package net.minecraft.world.item;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class Items {
    public static final Item AIR = register("air", Item::new, new Item.Properties());
    public static final Item STONE = block(Blocks.STONE);
    public static final Item DIRT = block(Blocks.DIRT);
    public static final Item GRASS_BLOCK = block(Blocks.GRASS_BLOCK);
    public static final Item FARMLAND = block(Blocks.FARMLAND);
    public static final Item DIRT_PATH = block(Blocks.DIRT_PATH);
    public static final Item COBBLESTONE = block(Blocks.COBBLESTONE);
    public static final Item COBBLESTONE_STAIRS = block(Blocks.COBBLESTONE_STAIRS);
    public static final Item OAK_LOG = block(Blocks.OAK_LOG);
    public static final Item STRIPPED_OAK_LOG = block(Blocks.STRIPPED_OAK_LOG);
    public static final Item BIRCH_LOG = block(Blocks.BIRCH_LOG);
    public static final Item OAK_PLANKS = block(Blocks.OAK_PLANKS);
    public static final Item CHEST = block(Blocks.CHEST);
    /**
     * In Minecraft the torch item places a wall torch when used on a wall side; here it is a plain
     * block item that places only the standing torch.
     */
    public static final Item TORCH = block(Blocks.TORCH);
    public static final Item GLASS = block(Blocks.GLASS);
    public static final Item BEDROCK = block(Blocks.BEDROCK);
    public static final Item OBSIDIAN = block(Blocks.OBSIDIAN);
    public static final Item COAL_ORE = block(Blocks.COAL_ORE);
    public static final Item IRON_ORE = block(Blocks.IRON_ORE);
    public static final Item DEEPSLATE_IRON_ORE = block(Blocks.DEEPSLATE_IRON_ORE);
    public static final Item GOLD_ORE = block(Blocks.GOLD_ORE);
    public static final Item SHORT_GRASS = block(Blocks.SHORT_GRASS);
    public static final Item WHEAT_SEEDS = register("wheat_seeds", p -> new BlockItem(Blocks.WHEAT, p), new Item.Properties());
    public static final Item BEETROOT_SEEDS = register("beetroot_seeds", p -> new BlockItem(Blocks.BEETROOTS, p), new Item.Properties());
    public static final Item SWEET_BERRIES = register("sweet_berries", p -> new BlockItem(Blocks.SWEET_BERRY_BUSH, p), food(2, 0.1F));
    public static final Item APPLE = register("apple", Item::new, food(4, 0.3F));
    /**
     * Minecraft's carrot and potato are block items that plant their crops; here they are plain
     * foods and cannot be planted.
     */
    public static final Item CARROT = register("carrot", Item::new, food(3, 0.6F));
    public static final Item MELON_SLICE = register("melon_slice", Item::new, food(2, 0.3F));
    public static final Item POTATO = register("potato", Item::new, food(1, 0.3F));
    public static final Item BAKED_POTATO = register("baked_potato", Item::new, food(5, 0.6F));
    public static final Item BEEF = register("beef", Item::new, food(3, 0.3F));
    public static final Item COOKED_CHICKEN = register("cooked_chicken", Item::new, food(6, 0.6F));
    public static final Item DIAMOND = register("diamond", Item::new, new Item.Properties());
    public static final Item WOODEN_PICKAXE = register("wooden_pickaxe", Item::new, new Item.Properties().pickaxe(ToolMaterial.WOOD, 1.0F, -2.8F));
    public static final Item STONE_PICKAXE = register("stone_pickaxe", Item::new, new Item.Properties().pickaxe(ToolMaterial.STONE, 1.0F, -2.8F));
    public static final Item IRON_PICKAXE = register("iron_pickaxe", Item::new, new Item.Properties().pickaxe(ToolMaterial.IRON, 1.0F, -2.8F));
    public static final Item DIAMOND_PICKAXE = register("diamond_pickaxe", Item::new, new Item.Properties().pickaxe(ToolMaterial.DIAMOND, 1.0F, -2.8F));
    public static final Item NETHERITE_PICKAXE = register("netherite_pickaxe", Item::new, new Item.Properties().pickaxe(ToolMaterial.NETHERITE, 1.0F, -2.8F));
    public static final Item WOODEN_AXE = register("wooden_axe", p -> new AxeItem(ToolMaterial.WOOD, 6.0F, -3.2F, p), new Item.Properties());
    public static final Item IRON_AXE = register("iron_axe", p -> new AxeItem(ToolMaterial.IRON, 6.0F, -3.1F, p), new Item.Properties());
    public static final Item WOODEN_SHOVEL = register("wooden_shovel", p -> new ShovelItem(ToolMaterial.WOOD, 1.5F, -3.0F, p), new Item.Properties());
    public static final Item IRON_SHOVEL = register("iron_shovel", p -> new ShovelItem(ToolMaterial.IRON, 1.5F, -3.0F, p), new Item.Properties());
    public static final Item WOODEN_HOE = register("wooden_hoe", p -> new HoeItem(ToolMaterial.WOOD, 0.0F, -3.0F, p), new Item.Properties());

    static {
        // The wall torch is placed from the torch item and drops it.
        Item.BY_BLOCK.put(Blocks.WALL_TORCH, TORCH);
    }

    private Items() {
    }

    private static Item.Properties food(int nutrition, float saturationModifier) {
        return new Item.Properties().food(new FoodProperties.Builder().nutrition(nutrition).saturationModifier(saturationModifier).build());
    }

    private static Item block(Block block) {
        return register(BuiltInRegistries.BLOCK.getKey(block).getPath(), p -> new BlockItem(block, p), new Item.Properties().useBlockDescriptionPrefix());
    }

    private static Item register(String name, Function<Item.Properties, Item> factory, Item.Properties properties) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key.identifier(), factory.apply(properties.setId(key)));
    }
}
