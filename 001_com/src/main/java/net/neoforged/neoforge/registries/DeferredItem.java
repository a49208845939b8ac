package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;

/**
 * A {@link DeferredHolder} specialization for {@link Item}.
 */
public final class DeferredItem<T extends Item> extends DeferredHolder<Item, T>
{
    /**
     * Package-private, so only code in this package can create item holders.
     */
    DeferredItem(final String name, final Supplier<? extends T> factory)
    {
        super(name, factory);
    }
}
