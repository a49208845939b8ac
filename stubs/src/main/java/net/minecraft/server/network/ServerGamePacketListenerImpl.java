// Stand-in of Minecraft: the server end of a player's connection; payloads cross it through their codecs.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    public final ServerPlayer player;
    private final List<CustomPacketPayload> sent = new ArrayList<>();
    private Consumer<CustomPacketPayload> client;

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.player = player;
    }

    public ServerPlayer getPlayer() {
        return player;
    }

    /** The client end that receives what the server sends; none for a player without a client. */
    public void setClient(Consumer<CustomPacketPayload> client) {
        this.client = client;
    }

    public void send(CustomPacketPayload payload) {
        CustomPacketPayload delivered = PayloadTypeRegistry.clientboundPlay().transfer(payload, new RegistryFriendlyByteBuf());
        sent.add(delivered);
        if (client != null) {
            client.accept(delivered);
        }
    }

    /** Every payload sent to this player's client so far. */
    public List<CustomPacketPayload> getSentPayloads() {
        return List.copyOf(sent);
    }

    /** A payload from the client: read back through its codec and handed to its receiver. */
    public void handleCustomPayload(CustomPacketPayload payload) {
        ServerPlayNetworking.receive(player, PayloadTypeRegistry.serverboundPlay().transfer(payload, new RegistryFriendlyByteBuf()));
    }
}
