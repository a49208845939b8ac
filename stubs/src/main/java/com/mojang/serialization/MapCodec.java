// Stand-in of Mojang's DataFixerUpper: reads a value from the fields of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;
import java.util.function.Supplier;

public abstract class MapCodec<A> {
    public abstract A decode(JsonObject map);

    /** A codec with no fields that always gives a new value from the supplier. */
    public static <A> MapCodec<A> unit(Supplier<A> value) {
        return new MapCodec<>() {
            @Override
            public A decode(JsonObject map) {
                return value.get();
            }
        };
    }

    /** A codec with no fields that always gives this value. */
    public static <A> MapCodec<A> unit(A value) {
        return unit(() -> value);
    }

    /** Names the record component this field fills, for RecordCodecBuilder. */
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }
}
