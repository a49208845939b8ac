// Stand-in of Minecraft: the server's level: random ticks, entity ticks and Fabric's entity-load event.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    /** Random ticks per 16x16x16 section per game tick, as the gamerule's default. */
    public static final int RANDOM_TICK_SPEED = 3;
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, long seed) {
        super(false, seed);
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    /** The stand-in's overworld is plains everywhere. */
    public Biome getBiome(BlockPos pos) {
        return server.getBiomes().get(0);
    }

    /** Places the vegetation features of the chunk's biome, as world generation does for a new chunk. */
    public int decorateChunk(int chunkX, int chunkZ) {
        BlockPos origin = new BlockPos(chunkX * 16, getMinY(), chunkZ * 16);
        int placed = 0;
        for (ResourceKey<PlacedFeature> key : getBiome(origin).getFeatures(GenerationStep.Decoration.VEGETAL_DECORATION)) {
            placed += PlacedFeature.load(key).place(this, random, origin);
        }
        return placed;
    }

    @Override
    public List<ServerPlayer> players() {
        List<ServerPlayer> players = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity instanceof ServerPlayer player && !player.isRemoved()) {
                players.add(player);
            }
        }
        return players;
    }

    @Override
    public boolean addFreshEntity(Entity entity) {
        super.addFreshEntity(entity);
        ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
        return true;
    }

    /** Each block that ticks randomly gets a random tick with the chance it has in a 4096-block section. */
    public void tick() {
        gameTime++;
        for (BlockPos pos : nonAirPositions()) {
            BlockState state = getBlockState(pos);
            if (state.isRandomlyTicking() && random.nextInt(4096) < RANDOM_TICK_SPEED) {
                state.randomTick(this, pos, random);
            }
        }
        tickEntities();
    }
}
