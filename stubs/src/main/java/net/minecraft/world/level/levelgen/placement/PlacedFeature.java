// Stand-in of Minecraft: a feature with its placement, read from data/<ns>/worldgen/placed_feature/<path>.json.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.MapCodec;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Holds a single block state where Minecraft's PlacedFeature holds a configured-feature holder, so
 * it can only place that one state.
 */
public record PlacedFeature(BlockState block, List<PlacementModifier> placement) {
    static {
        VanillaPlacements.register();
    }

    /**
     * Runs the origin through every placement modifier in order and places the feature's block
     * at each resulting position that is air and where the block can stand. Returns how many.
     */
    public int place(Level level, RandomSource random, BlockPos origin) {
        List<BlockPos> positions = List.of(origin);
        PlacementContext context = new PlacementContext(level);
        for (PlacementModifier modifier : placement) {
            List<BlockPos> next = new ArrayList<>();
            for (BlockPos pos : positions) {
                modifier.modify(context, random, pos, next::add);
            }
            positions = next;
        }
        // Returns a count of blocks placed, where Minecraft's place returns only whether anything
        // was placed.
        int placed = 0;
        for (BlockPos pos : positions) {
            if (level.getBlockState(pos).isAir() && block.canSurvive(level, pos) && level.setBlock(pos, block, Block.UPDATE_CLIENTS)) {
                placed++;
            }
        }
        return placed;
    }

    /** Reads the placed feature and its configured feature (only "minecraft:simple_block" is supported). */
    public static PlacedFeature load(ResourceKey<PlacedFeature> key) {
        // Reads the JSON straight from the classpath, where Minecraft takes placed features from a
        // data-driven registry.
        JsonObject placed = read(key.identifier(), "placed_feature");
        JsonObject configured = read(Identifier.parse(placed.get("feature").getAsString()), "configured_feature");
        if (!"minecraft:simple_block".equals(configured.get("type").getAsString())) {
            throw new IllegalArgumentException("Unsupported feature type " + configured.get("type"));
        }
        // Only the state field of to_place is read, and its provider type is ignored.
        BlockState state = readState(configured.getAsJsonObject("config").getAsJsonObject("to_place").getAsJsonObject("state"));
        List<PlacementModifier> modifiers = new ArrayList<>();
        for (JsonElement element : placed.getAsJsonArray("placement")) {
            JsonObject modifier = element.getAsJsonObject();
            Identifier type = Identifier.parse(modifier.get("type").getAsString());
            MapCodec<? extends PlacementModifier> codec = BuiltInRegistries.PLACEMENT_MODIFIER_TYPE.getValue(type);
            if (codec == null) {
                throw new IllegalArgumentException("Unknown placement modifier type " + type + " in " + key.identifier());
            }
            modifiers.add(codec.decode(modifier));
        }
        return new PlacedFeature(state, List.copyOf(modifiers));
    }

    private static JsonObject read(Identifier id, String folder) {
        String path = "data/" + id.getNamespace() + "/worldgen/" + folder + "/" + id.getPath() + ".json";
        try (InputStream in = PlacedFeature.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                throw new IllegalStateException("Missing " + folder + " " + id + " (" + path + ")");
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static BlockState readState(JsonObject json) {
        Identifier name = Identifier.parse(json.get("Name").getAsString());
        Block block = BuiltInRegistries.BLOCK.getValue(name);
        if (block == null) {
            throw new IllegalArgumentException("Unknown block " + name);
        }
        BlockState state = block.defaultBlockState();
        if (json.has("Properties")) {
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject("Properties").entrySet()) {
                state = withValue(state, block, entry.getKey(), entry.getValue().getAsString());
            }
        }
        return state;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static BlockState withValue(BlockState state, Block block, String name, String text) {
        for (Property<?> property : block.getStateDefinition().getProperties()) {
            if (property.getName().equals(name)) {
                for (Comparable<?> value : property.getPossibleValues()) {
                    String serialized = value instanceof StringRepresentable s ? s.getSerializedName() : String.valueOf(value);
                    if (serialized.equals(text)) {
                        return state.setValue((Property) property, (Comparable) value);
                    }
                }
                throw new IllegalArgumentException("Bad value " + text + " for " + name + " on " + block);
            }
        }
        throw new IllegalArgumentException("No property " + name + " on " + block);
    }
}
