/*
 * Defines a payload with no fields, identified as "rays-dongles:open_first_join_window", with a
 * shared INSTANCE, its TYPE and a codec built from INSTANCE.
 */
package com.ray.raysdongles.network.payload;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record OpenFirstJoinWindowPayload() implements class_8710 {
    public static final OpenFirstJoinWindowPayload INSTANCE = new OpenFirstJoinWindowPayload();

    public static final class_8710.class_9154<OpenFirstJoinWindowPayload> TYPE =
            new class_8710.class_9154<>(class_2960.method_60655("rays-dongles", "open_first_join_window"));

    /**
     * INSTANCE is declared above, so it is already set when this initialiser passes it in;
     * swapping the two fields would pass null.
     */
    public static final class_9139<class_9129, OpenFirstJoinWindowPayload> STREAM_CODEC =
            class_9139.method_56431(INSTANCE);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
