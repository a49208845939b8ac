// Stand-in of Minecraft: the client's level: it reads the blocks of the server level it shows, and keeps crack overlays.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level {
    private final Level shown;
    private final Map<Integer, Crack> cracks = new HashMap<>();

    public ClientLevel(Level shown) {
        super(true, 0L);
        this.shown = shown;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return shown.getBlockState(pos);
    }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) {
        return shown.getBlockEntity(pos);
    }

    @Override
    public List<Player> players() {
        List<Player> players = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity instanceof Player player) {
                players.add(player);
            }
        }
        return players;
    }

    /** Shows crack stage 0 to 9 on the block under the breaker's id; any other stage removes that crack. */
    public void destroyBlockProgress(int breakerId, BlockPos pos, int progress) {
        if (progress < 0 || progress >= 10) {
            cracks.remove(breakerId);
        } else {
            cracks.put(breakerId, new Crack(pos, progress));
        }
    }

    /** The crack stage each block shows; where several crack one block, the furthest along. */
    public Map<BlockPos, Integer> getDestroyStages() {
        Map<BlockPos, Integer> stages = new HashMap<>();
        for (Crack crack : cracks.values()) {
            stages.merge(crack.pos(), crack.stage(), Math::max);
        }
        return stages;
    }

    private record Crack(BlockPos pos, int stage) {
    }
}
