/*
 * Offers the DeferredRegister API on top of the vanilla BuiltInRegistries and registers each entry
 * at the moment it is declared, not on a later event. Each register method builds the value from
 * its factory, registers it under modId:name and returns a holder already bound to that value, so
 * register(IEventBus) has nothing left to do. create accepts only the menu and creative-tab
 * registries. Items and blocks go through the Items and Blocks subclasses, and only Items keeps a
 * list of its entries.
 */
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    /**
     * The vanilla registry that the generic register writes into; the Items and Blocks methods
     * name their registry directly.
     */
    protected final Registry<T> registry;
    protected final String modId;

    protected DeferredRegister(Registry<T> registry, String modId) {
        this.registry = registry;
        this.modId = modId;
    }

    public static Items createItems(String modId) {
        return new Items(modId);
    }

    public static Blocks createBlocks(String modId) {
        return new Blocks(modId);
    }

    /**
     * Only the menu and creative tab registries are supported; any other key throws
     * IllegalArgumentException. Items and blocks use createItems and createBlocks.
     */
    @SuppressWarnings("unchecked")
    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String modId) {
        // Keys are compared by identifier, not by identity, so any key naming the menu registry
        // matches.
        if (Registries.MENU.identifier().equals(key.identifier())) {
            return (DeferredRegister<T>) new DeferredRegister<>(BuiltInRegistries.MENU, modId);
        }
        if (Registries.CREATIVE_MODE_TAB.identifier().equals(key.identifier())) {
            return (DeferredRegister<T>) new DeferredRegister<>(BuiltInRegistries.CREATIVE_MODE_TAB, modId);
        }
        throw new IllegalArgumentException("Unsupported registry key for compatibility shim: " + key);
    }

    /**
     * The factory runs at once. The holder gets the value both through its supplier and through
     * setValue, so reading it never needs a registry lookup.
     */
    public <V extends T> DeferredHolder<T, V> register(final String name, final Supplier<? extends V> factory) {
        V value = factory.get();
        Identifier id = Identifier.fromNamespaceAndPath(this.modId, name);
        Registry.register(this.registry, id, value);
        DeferredHolder<T, V> holder = new DeferredHolder<>(name, () -> value);
        holder.setValue(value);
        return holder;
    }

    public void register(IEventBus eventBus) {
        // No-op: entries are registered immediately when declared.
    }

    public static final class Items extends DeferredRegister<Item> {
        /**
         * Only the Items register methods append here, in declaration order.
         */
        private final List<DeferredItem<?>> entries = new ArrayList<>();

        private Items(String modId) {
            super(BuiltInRegistries.ITEM, modId);
        }

        /**
         * Each call gets a fresh Item.Properties from the constructor.
         */
        public <T extends Item> DeferredItem<T> registerItem(String name, Function<Item.Properties, ? extends T> factory) {
            return this.registerItem(name, factory, Item.Properties::new);
        }

        @SuppressWarnings("unchecked")
        public <T extends Item> DeferredItem<T> registerItem(
            String name,
            Function<Item.Properties, ? extends Item> factory,
            Supplier<Item.Properties> properties
        ) {
            Identifier id = Identifier.fromNamespaceAndPath(this.modId, name);
            // The item key is set on the properties before the factory builds the item. For
            // example, modId "raysdongles" and name "ruby" give the id raysdongles:ruby.
            Item item = factory.apply(properties.get().setId(ResourceKey.create(Registries.ITEM, id)));
            Registry.register(BuiltInRegistries.ITEM, id, item);
            // The cast to T is unchecked because the factory returns only "? extends Item". A
            // factory returning another Item subtype surfaces as a ClassCastException where the
            // caller uses the value.
            DeferredItem<T> deferredItem = new DeferredItem<>(name, () -> (T) item);
            deferredItem.setValue((T) item);
            this.entries.add(deferredItem);
            return deferredItem;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <V extends Item> DeferredItem<V> register(final String name, final Supplier<? extends V> factory) {
            V value = factory.get();
            Identifier id = Identifier.fromNamespaceAndPath(this.modId, name);
            Registry.register(BuiltInRegistries.ITEM, id, value);
            DeferredItem<V> deferredItem = new DeferredItem<>(name, () -> value);
            deferredItem.setValue(value);
            this.entries.add(deferredItem);
            return deferredItem;
        }

        /**
         * A read-only view, so entries added later still show through it.
         */
        public List<DeferredItem<?>> getEntries() {
            return Collections.unmodifiableList(this.entries);
        }
    }

    public static final class Blocks extends DeferredRegister<Block> {
        private Blocks(String modId) {
            super(BuiltInRegistries.BLOCK, modId);
        }

        /**
         * Follows the same pattern as registerItem: the block key is set on the properties before
         * the factory runs. Blocks are not recorded in any list.
         */
        public <B extends Block> DeferredBlock<B> registerBlock(
            String name,
            Function<BlockBehaviour.Properties, ? extends B> blockFactory,
            Supplier<BlockBehaviour.Properties> properties
        ) {
            Identifier id = Identifier.fromNamespaceAndPath(this.modId, name);
            B value = blockFactory.apply(properties.get().setId(ResourceKey.create(Registries.BLOCK, id)));
            Registry.register(BuiltInRegistries.BLOCK, id, value);
            DeferredBlock<B> deferredBlock = new DeferredBlock<>(name, () -> value);
            deferredBlock.setValue(value);
            return deferredBlock;
        }
    }
}
