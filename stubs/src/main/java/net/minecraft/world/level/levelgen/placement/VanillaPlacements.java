// Stand-in of Minecraft: the vanilla placement modifier types that the data files may name.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;

final class VanillaPlacements {
    private VanillaPlacements() {
    }

    static void register() {
        add("in_square", json -> modifier((context, random, pos, out) ->
                out.accept(pos.offset(random.nextInt(16), 0, random.nextInt(16)))));
        // Ignores the named heightmap and, unlike Minecraft, keeps positions at the world bottom.
        add("heightmap", json -> modifier((context, random, pos, out) ->
                out.accept(new BlockPos(pos.getX(), context.getHeight(pos.getX(), pos.getZ()), pos.getZ()))));
        add("rarity_filter", json -> {
            int chance = Codec.INT.fieldOf("chance").decode(json);
            return modifier((context, random, pos, out) -> {
                if (random.nextFloat() < 1.0F / chance) {
                    out.accept(pos);
                }
            });
        });
        add("count", json -> {
            // Reads a plain int where Minecraft reads an int provider.
            int count = Codec.INT.fieldOf("count").decode(json);
            return modifier((context, random, pos, out) -> {
                for (int i = 0; i < count; i++) {
                    out.accept(pos);
                }
            });
        });
        add("random_offset", json -> {
            // Spreads are plain ints defaulting to 0 and give a uniform offset within plus or
            // minus the spread, while Minecraft adds one sample of an int provider.
            int xzSpread = Codec.INT.optionalFieldOf("xz_spread", 0).decode(json);
            int ySpread = Codec.INT.optionalFieldOf("y_spread", 0).decode(json);
            return modifier((context, random, pos, out) -> out.accept(pos.offset(
                    random.nextInt(2 * xzSpread + 1) - xzSpread, random.nextInt(2 * ySpread + 1) - ySpread,
                    random.nextInt(2 * xzSpread + 1) - xzSpread)));
        });
    }

    private interface Step {
        void modify(PlacementContext context, RandomSource random, BlockPos pos, Consumer<BlockPos> out);
    }

    private static void add(String name, Function<JsonObject, PlacementModifier> reader) {
        Identifier id = Identifier.withDefaultNamespace(name);
        if (!BuiltInRegistries.PLACEMENT_MODIFIER_TYPE.containsKey(id)) {
            Registry.register(BuiltInRegistries.PLACEMENT_MODIFIER_TYPE, id, new MapCodec<PlacementModifier>() {
                @Override
                public PlacementModifier decode(JsonObject map) {
                    return reader.apply(map);
                }
            });
        }
    }

    private static PlacementModifier modifier(Step step) {
        return new PlacementModifier() {
            @Override
            public void modify(PlacementContext context, RandomSource random, BlockPos pos, Consumer<BlockPos> output) {
                step.modify(context, random, pos, output);
            }

            @Override
            public MapCodec<? extends PlacementModifier> codec() {
                return null;
            }
        };
    }
}
