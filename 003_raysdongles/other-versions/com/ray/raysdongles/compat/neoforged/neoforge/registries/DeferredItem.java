/*
 * Holder with the registry type fixed to class_1792. It is built from this package, as
 * DeferredRegister.Items does.
 */
package com.ray.raysdongles.compat.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.class_1792;

public final class DeferredItem<T extends class_1792> extends DeferredHolder<class_1792, T> {
    DeferredItem(String name, Supplier<? extends T> factory) {
        super(name, factory);
    }
}
