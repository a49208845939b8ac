// Stand-in of Minecraft: a set of registry entries; the named form is a tag.
package net.minecraft.core;

import net.minecraft.tags.TagKey;

public interface HolderSet<T> {
    /** True when the registered value belongs to this set. */
    boolean containsValue(T value);

    record Named<T>(Registry<T> registry, TagKey<T> key) implements HolderSet<T> {
        @Override
        public boolean containsValue(T value) {
            return key.contains(registry.getKey(value));
        }
    }
}
