// Stand-in of Minecraft: a registry is an ordered map from id to value, with the reverse lookup.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.Iterator;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> implements Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, T> byId = new LinkedHashMap<>();
    private final Map<T, Identifier> idOf = new IdentityHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    /**
     * Registration here works at any time and only a repeated id throws; Minecraft's registries
     * also throw on any registration once they are frozen.
     */
    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        if (registry.byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate registration of " + id + " in " + registry.key.identifier());
        }
        registry.byId.put(id, value);
        registry.idOf.put(value, id);
        return value;
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        return register(registry, key.identifier(), value);
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    /** Null for a value that was never registered. */
    public Identifier getKey(T value) {
        return idOf.get(value);
    }

    public T getValue(Identifier id) {
        return byId.get(id);
    }

    public boolean containsKey(Identifier id) {
        return byId.containsKey(id);
    }

    public Set<Identifier> keySet() {
        return byId.keySet();
    }

    public int size() {
        return byId.size();
    }

    @Override
    public Iterator<T> iterator() {
        return byId.values().iterator();
    }
}
