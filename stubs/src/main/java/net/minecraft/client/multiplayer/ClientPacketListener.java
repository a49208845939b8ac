// Stand-in of Minecraft: the client end of the connection to the server player it plays as; runs client commands.
package net.minecraft.client.multiplayer;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public class ClientPacketListener {
    private final Minecraft minecraft;
    private final ServerPlayer serverPlayer;
    private final CommandDispatcher<FabricClientCommandSource> commands = new CommandDispatcher<>();

    public ClientPacketListener(Minecraft minecraft, ServerPlayer serverPlayer) {
        this.minecraft = minecraft;
        this.serverPlayer = serverPlayer;
    }

    public ServerPlayer getServerPlayer() {
        return serverPlayer;
    }

    /** The client commands of this connection, registered as it starts. */
    public CommandDispatcher<FabricClientCommandSource> getCommands() {
        return commands;
    }

    /** Sends a payload to the server, through its codec. */
    public void send(CustomPacketPayload payload) {
        serverPlayer.connection.handleCustomPayload(payload);
    }

    /** A command the player typed, without the slash; the stand-in's server has no commands, so unknown ones fail in chat. */
    public void sendCommand(String command) {
        try {
            commands.execute(command, new FabricClientCommandSource() {
                @Override
                public Minecraft getClient() {
                    return minecraft;
                }

                @Override
                public LocalPlayer getPlayer() {
                    return minecraft.player;
                }
            });
        } catch (CommandSyntaxException e) {
            minecraft.gui.getChat().addMessage(Component.literal(e.getMessage()).withStyle(ChatFormatting.RED));
        }
    }
}
