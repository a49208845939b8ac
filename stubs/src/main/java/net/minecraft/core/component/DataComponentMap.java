// Stand-in of Minecraft: a map from component type to value.
package net.minecraft.core.component;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The game's DataComponentMap is an immutable interface with a static builder. This class is
 * changed in place through builder().
 */
public final class DataComponentMap {
    private final Map<DataComponentType<?>, Object> values;

    public DataComponentMap(Map<DataComponentType<?>, Object> values) {
        this.values = new LinkedHashMap<>(values);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        return (T) values.get(type);
    }

    public boolean has(DataComponentType<?> type) {
        return values.containsKey(type);
    }

    public Set<DataComponentType<?>> keySet() {
        return values.keySet();
    }

    /** A builder that writes into this map, as the game's default-component hook does. */
    public Builder builder() {
        return new Builder(values);
    }

    public static final class Builder {
        private final Map<DataComponentType<?>, Object> target;

        private Builder(Map<DataComponentType<?>, Object> target) {
            this.target = target;
        }

        public <T> Builder set(DataComponentType<T> type, T value) {
            if (value == null) {
                target.remove(type);
            } else {
                target.put(type, value);
            }
            return this;
        }
    }
}
