/*
 * Holder with the registry type fixed to class_2248. It is built from this package, as
 * DeferredRegister.Blocks does.
 */
package com.ray.raysdongles.compat.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.class_2248;

public final class DeferredBlock<T extends class_2248> extends DeferredHolder<class_2248, T> {
    DeferredBlock(String name, Supplier<? extends T> factory) {
        super(name, factory);
    }
}
