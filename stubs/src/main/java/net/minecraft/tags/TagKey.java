// Stand-in of Minecraft: the key of a tag; its members come from data/<namespace>/tags/<registry>/<path>.json on the classpath.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, Identifier location) {
    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier location) {
        return new TagKey<>(registry, location);
    }

    /** True when the entry with this id is listed by the tag, directly or through a nested tag. */
    public boolean contains(Identifier id) {
        return id != null && TagLoader.members(registry.identifier().getPath(), location).contains(id);
    }
}
