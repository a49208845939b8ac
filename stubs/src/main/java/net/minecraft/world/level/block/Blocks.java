// Stand-in of Minecraft: the vanilla blocks the mod and its tests use.
package net.minecraft.world.level.block;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public final class Blocks {
    public static final Block AIR = register("air", Block::new, BlockBehaviour.Properties.of().air());
    public static final Block STONE = register("stone", p -> new DropsOther(p, () -> Items.COBBLESTONE),
            BlockBehaviour.Properties.of().strength(1.5F, 6.0F).requiresCorrectToolForDrops());
    public static final Block DIRT = register("dirt", Block::new, BlockBehaviour.Properties.of().strength(0.5F));
    public static final Block GRASS_BLOCK = register("grass_block", p -> new DropsOther(p, () -> Items.DIRT),
            BlockBehaviour.Properties.of().strength(0.6F).randomTicks());
    public static final Block FARMLAND = register("farmland", FarmBlock::new, BlockBehaviour.Properties.of().strength(0.6F));
    public static final Block DIRT_PATH = register("dirt_path", p -> new DropsOther(p, () -> Items.DIRT), BlockBehaviour.Properties.of().strength(0.65F));
    public static final Block COBBLESTONE = register("cobblestone", Block::new,
            BlockBehaviour.Properties.of().strength(2.0F, 6.0F).requiresCorrectToolForDrops());
    public static final Block COBBLESTONE_STAIRS = register("cobblestone_stairs", p -> new StairBlock(COBBLESTONE.defaultBlockState(), p),
            BlockBehaviour.Properties.ofFullCopy(COBBLESTONE));
    public static final Block OAK_LOG = register("oak_log", RotatedPillarBlock::new, BlockBehaviour.Properties.of().strength(2.0F));
    public static final Block STRIPPED_OAK_LOG = register("stripped_oak_log", RotatedPillarBlock::new, BlockBehaviour.Properties.of().strength(2.0F));
    public static final Block BIRCH_LOG = register("birch_log", RotatedPillarBlock::new, BlockBehaviour.Properties.of().strength(2.0F));
    public static final Block OAK_PLANKS = register("oak_planks", Block::new, BlockBehaviour.Properties.of().strength(2.0F, 3.0F));
    public static final Block CHEST = register("chest", ChestBlock::new, BlockBehaviour.Properties.of().strength(2.5F));
    public static final Block TORCH = register("torch", TorchBlock::new, BlockBehaviour.Properties.of().noCollision().instabreak());
    public static final Block WALL_TORCH = register("wall_torch", WallTorchBlock::new, BlockBehaviour.Properties.of().noCollision().instabreak());
    public static final Block GLASS = register("glass", p -> new DropsOther(p, null), BlockBehaviour.Properties.of().strength(0.3F));
    public static final Block BEDROCK = register("bedrock", Block::new, BlockBehaviour.Properties.of().strength(-1.0F, 3600000.0F));
    public static final Block OBSIDIAN = register("obsidian", Block::new,
            BlockBehaviour.Properties.of().strength(50.0F, 1200.0F).requiresCorrectToolForDrops());
    public static final Block COAL_ORE = register("coal_ore", Block::new,
            BlockBehaviour.Properties.of().strength(3.0F, 3.0F).requiresCorrectToolForDrops());
    public static final Block IRON_ORE = register("iron_ore", Block::new,
            BlockBehaviour.Properties.of().strength(3.0F, 3.0F).requiresCorrectToolForDrops());
    public static final Block DEEPSLATE_IRON_ORE = register("deepslate_iron_ore", Block::new,
            BlockBehaviour.Properties.of().strength(4.5F, 3.0F).requiresCorrectToolForDrops());
    public static final Block GOLD_ORE = register("gold_ore", Block::new,
            BlockBehaviour.Properties.of().strength(3.0F, 3.0F).requiresCorrectToolForDrops());
    public static final Block WHEAT = register("wheat", CropBlock::new, BlockBehaviour.Properties.of().noCollision().randomTicks().instabreak());
    /**
     * The game's beetroots are a separate crop block with ages 0 to 3 and beetroot seeds. Here
     * they reuse the wheat crop block, so they have eight ages and give wheat seeds.
     */
    public static final Block BEETROOTS = register("beetroots", CropBlock::new, BlockBehaviour.Properties.of().noCollision().randomTicks().instabreak());
    public static final Block SWEET_BERRY_BUSH = register("sweet_berry_bush", SweetBerryBushBlock::new,
            BlockBehaviour.Properties.of().randomTicks().noCollision());
    public static final Block SHORT_GRASS = register("short_grass", TallGrassBlock::new, BlockBehaviour.Properties.of().noCollision().instabreak());

    private Blocks() {
    }

    private static Block register(String name, Function<BlockBehaviour.Properties, Block> factory, BlockBehaviour.Properties properties) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.BLOCK, key.identifier(), factory.apply(properties.setId(key)));
    }

    /** A block that drops another block's item, or nothing, like stone giving cobblestone. */
    private static final class DropsOther extends Block {
        private final Supplier<ItemLike> dropped;

        private DropsOther(Properties properties, Supplier<ItemLike> dropped) {
            super(properties);
            this.dropped = dropped;
        }

        @Override
        protected List<ItemStack> getDrops(BlockState state, ServerLevel level, ItemStack tool) {
            // Drops are fixed here instead of coming from a loot table, so enchantments on the
            // tool have no effect. In the game, silk touch gives glass, grass blocks and stone as
            // themselves.
            if (dropped == null || (state.requiresCorrectToolForDrops() && !tool.isCorrectToolForDrops(state))) {
                return List.of();
            }
            return List.of(new ItemStack(dropped.get()));
        }
    }
}
