/*
 * Narrows DeferredHolder to Block values without adding behavior, so get still throws until the
 * value is set.
 */
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;

/**
 * A {@link DeferredHolder} specialization for {@link Block}.
 */
public final class DeferredBlock<T extends Block> extends DeferredHolder<Block, T>
{
    /**
     * Package-private, so only code in this package can create block holders.
     */
    DeferredBlock(final String name, final Supplier<? extends T> factory)
    {
        super(name, factory);
    }
}
