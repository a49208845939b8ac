/*
 * Event bus interface whose addListener default ignores the given consumer.
 */
package com.ray.raysdongles.compat.neoforged.bus.api;

import java.util.function.Consumer;

public interface IEventBus {
    default <T> void addListener(Consumer<T> consumer) {
    }
}
