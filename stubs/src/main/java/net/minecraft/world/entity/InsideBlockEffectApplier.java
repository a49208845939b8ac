// Stand-in of Minecraft: collects what blocks an entity stands in do to it; the stand-in applies effects directly.
package net.minecraft.world.entity;

public interface InsideBlockEffectApplier {
    InsideBlockEffectApplier NOOP = new InsideBlockEffectApplier() {
    };
}
