// Stand-in of Minecraft: the conditional item model properties by id, as item model files name them.
package net.minecraft.client.renderer.item.properties.conditional;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public final class ConditionalItemModelProperties {
    private static final IdMapper<Identifier, MapCodec<? extends ConditionalItemModelProperty>> ID_MAPPER = new IdMapper<>();

    private ConditionalItemModelProperties() {
    }

    /** The property an item model names by this id, made by its codec; an unknown id is an error. */
    public static ConditionalItemModelProperty get(Identifier id) {
        MapCodec<? extends ConditionalItemModelProperty> codec = ID_MAPPER.values.get(id);
        if (codec == null) {
            throw new IllegalArgumentException("Unknown conditional item model property: " + id);
        }
        return codec.decode(new JsonObject());
    }

    public static final class IdMapper<I, V> {
        private final Map<I, V> values = new HashMap<>();

        public void put(I id, V value) {
            values.put(id, value);
        }
    }
}
