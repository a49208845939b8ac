/*
 * Collects named factories for one registry. On the first register(IEventBus) call, it builds each
 * value, registers it under modId:name through class_2378.method_10230, and stores the returned
 * object in its holder. Items and Blocks are bound to fixed registry keys. Their helpers wrap a
 * properties supplier and a factory into one deferred factory, so properties are made only at
 * registration. Holders are kept in call order, which is also the registration order.
 */
package com.ray.raysdongles.compat.neoforged.neoforge.registries;

import com.ray.raysdongles.compat.neoforged.bus.api.IEventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class DeferredRegister<T> {
    private final class_5321<? extends class_2378<T>> registryKey;
    private final String modId;
    /**
     * Shared with Items and Blocks through super.entries. Holders added after register has run are
     * never created, because later calls return at once.
     */
    private final List<DeferredHolder<T, ? extends T>> entries = new ArrayList<>();
    private boolean registered;

    protected DeferredRegister(class_5321<? extends class_2378<T>> registryKey, String modId) {
        this.registryKey = registryKey;
        this.modId = modId;
    }

    public static <T> DeferredRegister<T> create(class_5321<? extends class_2378<T>> registryKey, String modId) {
        return new DeferredRegister<>(registryKey, modId);
    }

    public static Items createItems(String modId) {
        return new Items(modId);
    }

    public static Blocks createBlocks(String modId) {
        return new Blocks(modId);
    }

    /**
     * Returns a plain holder. Items and Blocks override this to return their typed holders
     * instead.
     */
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> factory) {
        DeferredHolder<T, I> holder = new DeferredHolder<>(name, factory);
        entries.add(holder);
        return holder;
    }

    /**
     * Returns a snapshot, so holders added later do not appear in it.
     */
    public Collection<DeferredHolder<T, ? extends T>> getEntries() {
        return List.copyOf(entries);
    }

    /**
     * The bus argument is unused. Each factory runs once, and its holder receives the object
     * method_10230 returns, not the one the factory built.
     */
    public void register(IEventBus ignored) {
        if (registered) {
            return;
        }

        // Resolved before the loop, so an unsupported key throws before any factory runs.
        class_2378<T> registry = resolveRegistry();
        for (DeferredHolder<T, ? extends T> entry : entries) {
            T value = entry.create();
            T registeredValue = class_2378.method_10230(registry, id(entry.getName()), value);
            ((DeferredHolder) entry).setValue(registeredValue);
        }
        registered = true;
    }

    /**
     * Uses modId as the namespace and the holder's name as the path.
     */
    private class_2960 id(String path) {
        return class_2960.method_60655(modId, path);
    }

    /**
     * Compares the key with equals against four class_7924 keys only. Any other key passed to
     * create() throws IllegalStateException when register runs, not at create time.
     */
    @SuppressWarnings("unchecked")
    private class_2378<T> resolveRegistry() {
        if (registryKey.equals(class_7924.field_41197)) {
            return (class_2378<T>) class_7923.field_41178;
        }
        if (registryKey.equals(class_7924.field_41254)) {
            return (class_2378<T>) class_7923.field_41175;
        }
        if (registryKey.equals(class_7924.field_41207)) {
            return (class_2378<T>) class_7923.field_41187;
        }
        if (registryKey.equals(class_7924.field_44688)) {
            return (class_2378<T>) class_7923.field_44687;
        }
        throw new IllegalStateException("Unsupported registry key for NeoForge shim");
    }

    /**
     * Bound to class_7924.field_41197, which resolveRegistry maps to class_7923.field_41178.
     */
    public static final class Items extends DeferredRegister<class_1792> {
        private Items(String modId) {
            super(class_7924.field_41197, modId);
        }

        /**
         * Uses class_1792.class_1793's no-argument constructor as the supplier, so each item gets
         * a fresh properties object.
         */
        @SuppressWarnings("unchecked")
        public <I extends class_1792> DeferredItem<I> registerItem(String name, Function<class_1792.class_1793, ? extends I> itemFactory) {
            return registerItem(name, itemFactory, class_1792.class_1793::new);
        }

        /**
         * Neither propertiesSupplier nor itemFactory runs here. Both run together inside create()
         * during register.
         */
        @SuppressWarnings("unchecked")
        public <I extends class_1792> DeferredItem<I> registerItem(
                String name,
                Function<class_1792.class_1793, ? extends I> itemFactory,
                Supplier<class_1792.class_1793> propertiesSupplier
        ) {
            DeferredItem<I> holder = new DeferredItem<>(name, () -> {
                class_1792.class_1793 properties = propertiesSupplier.get();
                return itemFactory.apply(properties);
            });
            super.entries.add(holder);
            return holder;
        }

        /**
         * Lets plain register calls on Items still produce DeferredItem holders in the shared
         * list.
         */
        @Override
        public <I extends class_1792> DeferredItem<I> register(String name, Supplier<? extends I> factory) {
            DeferredItem<I> holder = new DeferredItem<>(name, factory);
            super.entries.add(holder);
            return holder;
        }
    }

    /**
     * Bound to class_7924.field_41254, which resolveRegistry maps to class_7923.field_41175.
     */
    public static final class Blocks extends DeferredRegister<class_2248> {
        private Blocks(String modId) {
            super(class_7924.field_41254, modId);
        }

        /**
         * Defers properties and block creation to register, as registerItem does. Unlike Items,
         * there is no overload that omits the supplier.
         */
        @SuppressWarnings("unchecked")
        public <B extends class_2248> DeferredBlock<B> registerBlock(
                String name,
                Function<class_4970.class_2251, ? extends B> blockFactory,
                Supplier<class_4970.class_2251> propsSupplier
        ) {
            DeferredBlock<B> holder = new DeferredBlock<>(name, () -> {
                class_4970.class_2251 properties = propsSupplier.get();
                return blockFactory.apply(properties);
            });
            super.entries.add(holder);
            return holder;
        }

        /**
         * Lets plain register calls on Blocks still produce DeferredBlock holders.
         */
        @Override
        public <B extends class_2248> DeferredBlock<B> register(String name, Supplier<? extends B> factory) {
            DeferredBlock<B> holder = new DeferredBlock<>(name, factory);
            super.entries.add(holder);
            return holder;
        }
    }
}
