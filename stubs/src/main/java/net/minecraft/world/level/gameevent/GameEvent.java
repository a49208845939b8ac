// Stand-in of Minecraft: events that vibration sensors hear; the stand-in has no listeners.
package net.minecraft.world.level.gameevent;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public record GameEvent(String name) {
    public static final GameEvent BLOCK_CHANGE = new GameEvent("block_change");

    public record Context(Entity sourceEntity, BlockState affectedState) {
        public static Context of(Entity sourceEntity, BlockState affectedState) {
            return new Context(sourceEntity, affectedState);
        }
    }
}
