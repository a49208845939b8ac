// Stand-in of Mojang's DataFixerUpper: a codec reads a value from JSON data.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public interface Codec<A> {
    Codec<Boolean> BOOL = JsonElement::getAsBoolean;
    Codec<Integer> INT = JsonElement::getAsInt;
    Codec<String> STRING = JsonElement::getAsString;

    A parse(JsonElement json);

    /** The value under a required field of an object. */
    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>() {
            @Override
            public A decode(JsonObject map) {
                if (!map.has(name)) {
                    throw new IllegalArgumentException("No key " + name + " in " + map);
                }
                return parse(map.get(name));
            }
        };
    }

    /** The value under a field of an object, or the fallback when the field is absent. */
    default MapCodec<A> optionalFieldOf(String name, A fallback) {
        return new MapCodec<>() {
            @Override
            public A decode(JsonObject map) {
                return map.has(name) ? parse(map.get(name)) : fallback;
            }
        };
    }
}
