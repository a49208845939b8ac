// Stand-in of Minecraft: how far the frame is between two ticks; the stand-in draws whole ticks.
package net.minecraft.client;

public interface DeltaTracker {
    DeltaTracker ONE = new DeltaTracker() {
    };
}
