// Stand-in of Minecraft: an integrated server with one overworld; each tick runs the level and fires Fabric's tick events.
package net.minecraft.server;

import java.util.List;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;

public class MinecraftServer {
    private final List<Biome> biomes = List.of(new Biome(Biomes.PLAINS, true), new Biome(Biomes.FOREST, true),
            new Biome(Biomes.NETHER_WASTES, false));
    private final ServerLevel overworld;
    private final PlayerList playerList;
    private int tickCount;

    /** Mods' biome modifications are applied to this server's biomes as it starts. */
    public MinecraftServer(long seed) {
        biomes.forEach(BiomeModifications::apply);
        this.overworld = new ServerLevel(this, seed);
        this.playerList = new PlayerList(this);
    }

    public ServerLevel overworld() {
        return overworld;
    }

    public List<Biome> getBiomes() {
        return biomes;
    }

    public List<ServerLevel> getAllLevels() {
        return List.of(overworld);
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public int getTickCount() {
        return tickCount;
    }

    /** The stand-in runs on one thread, so queued work runs at once. */
    public void execute(Runnable task) {
        task.run();
    }

    public void tickServer() {
        ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(this);
        for (ServerLevel level : getAllLevels()) {
            level.tick();
            ServerTickEvents.END_LEVEL_TICK.invoker().onEndTick(level);
        }
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
        tickCount++;
    }
}
