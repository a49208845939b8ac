package net.neoforged.neoforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

/**
 * A deferred holder starts out unresolved and becomes resolved once its value is set.
 */
public class DeferredHolder<R, T extends R> implements Supplier<T>, ItemLike
{
    private final String name;
    private final Supplier<? extends T> factory;
    private T value;

    DeferredHolder(final String name, final Supplier<? extends T> factory)
    {
        this.name = name;
        this.factory = factory;
    }

    void setValue(final T value)
    {
        this.value = value;
    }

    /**
     * Calls the factory each time and never stores the result; only setValue resolves the holder.
     */
    T create()
    {
        return this.factory.get();
    }

    /**
     * @return the name of the registry entry for which this holder is used
     */
    public String getName()
    {
        return this.name;
    }

    /**
     * @return the contained registry value
     *
     * @throws NullPointerException if the holder has not been resolved yet
     */
    @Override
    public T get()
    {
        // Throws until setValue stores a non-null value; setting null makes it unresolved again.
        return Objects.requireNonNull(this.value, "Deferred entry '" + this.name + "' has not been registered yet");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Item asItem()
    {
        // An unresolved holder throws NullPointerException here, before the ItemLike check.
        final var v = get();
        if (v instanceof ItemLike itemLike)
            return itemLike.asItem();
        else
            throw new UnsupportedOperationException("Deferred entry '" + this.name + "' is not an ItemLike");
    }
}
