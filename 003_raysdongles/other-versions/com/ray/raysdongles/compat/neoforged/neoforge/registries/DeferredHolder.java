/*
 * DeferredRegister calls create() to run the stored factory, registers the result, and then passes
 * the registered object to setValue. Until then, get() throws NullPointerException with the
 * entry's name. method_8389 forwards to the held value when it is a class_1935 and otherwise
 * throws UnsupportedOperationException.
 */
package com.ray.raysdongles.compat.neoforged.neoforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.class_1792;
import net.minecraft.class_1935;

public class DeferredHolder<R, T> implements Supplier<T>, class_1935 {
    private final String name;
    private final Supplier<? extends T> factory;
    private T value;

    DeferredHolder(String name, Supplier<? extends T> factory) {
        this.name = name;
        this.factory = factory;
    }

    void setValue(T value) {
        this.value = value;
    }

    T create() {
        return factory.get();
    }

    public String getName() {
        return name;
    }

    @Override
    public T get() {
        return Objects.requireNonNull(value, "Deferred entry '" + name + "' has not been registered yet");
    }

    @Override
    public class_1792 method_8389() {
        Object value = get();
        if (value instanceof class_1935 itemLike) {
            return itemLike.method_8389();
        }
        throw new UnsupportedOperationException("Deferred entry '" + name + "' is not an ItemLike");
    }
}
