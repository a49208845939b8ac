// Stand-in of Minecraft: the players on the server; a player's tags are kept across leaving and joining again.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

/**
 * Only tags survive leaving and rejoining, kept in memory by this list alone; Minecraft saves and
 * reloads a player's whole data.
 */
public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Map<UUID, Set<String>> savedTags = new HashMap<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    public List<ServerPlayer> getPlayers() {
        return List.copyOf(players);
    }

    public void placeNewPlayer(ServerPlayer player) {
        player.getTags().addAll(savedTags.getOrDefault(player.getUUID(), Set.of()));
        player.connection = new ServerGamePacketListenerImpl(player);
        players.add(player);
        player.level().addFreshEntity(player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.connection, player.connection::send, server);
    }

    public void remove(ServerPlayer player) {
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.connection, server);
        savedTags.put(player.getUUID(), new HashSet<>(player.getTags()));
        players.remove(player);
        player.discard();
    }
}
