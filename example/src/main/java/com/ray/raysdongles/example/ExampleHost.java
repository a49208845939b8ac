/*
 * Runs the mod's start-up and a short game session from main, printing what each stage produced.
 * The order of stages matters: the common entrypoints run, then the registries are frozen, then
 * the client entrypoints run. After that a ground floor is built and four chunks are decorated. A
 * player is placed on the server and the client joins as that player. Twenty ticks run, then a
 * command opens a screen whose drawn texts are printed.
 */
package com.ray.raysdongles.example;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;

/**
 * Plays the host's part on the stand-in: what Fabric Loader and Minecraft do at start-up. It runs
 * the mods' common then client entrypoints, makes a world with one player who joins with the
 * client, runs a few ticks and prints what happened.
 */
public final class ExampleHost {
    private ExampleHost() {
    }

    public static void main(String[] args) {
        for (ModInitializer initializer : FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class)) {
            initializer.onInitialize();
        }
        // Freezing between the two loops lets common entrypoints register content first, while
        // client entrypoints run against finished registries.
        BuiltInRegistries.freeze();
        for (ClientModInitializer initializer : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) {
            initializer.onInitializeClient();
        }
        System.out.println("Game directory: " + FabricLoader.getInstance().getGameDir());
        System.out.println("Registered: " + BuiltInRegistries.ITEM.size() + " items, " + BuiltInRegistries.BLOCK.size() + " blocks");

        MinecraftServer server = new MinecraftServer(1L);
        ServerLevel level = server.overworld();
        // The floor spans x and z from -16 to 31, 48 by 48 columns with dirt at y 62 under grass
        // at 63, so the four chunks decorated below (blocks 0 to 31 on each axis) lie on ground.
        for (int x = -16; x < 32; x++) {
            for (int z = -16; z < 32; z++) {
                level.setBlock(new BlockPos(x, 62, z), Blocks.DIRT.defaultBlockState(), 3);
                level.setBlock(new BlockPos(x, 63, z), Blocks.GRASS_BLOCK.defaultBlockState(), 3);
            }
        }
        System.out.println("Features the overworld's plains decorate with: "
                + level.getBiome(BlockPos.ZERO).getFeatures(net.minecraft.world.level.levelgen.GenerationStep.Decoration.VEGETAL_DECORATION));
        for (int chunkX = 0; chunkX < 2; chunkX++) {
            for (int chunkZ = 0; chunkZ < 2; chunkZ++) {
                System.out.println("Chunk " + chunkX + "," + chunkZ + " decorated with " + level.decorateChunk(chunkX, chunkZ) + " blocks");
            }
        }

        ServerPlayer player = new ServerPlayer(server, level, "Player");
        // Stands on the grass layer at y 63, at the centre of block 0, 0.
        player.setPos(0.5D, 64.0D, 0.5D);
        server.getPlayerList().placeNewPlayer(player);
        System.out.println(player.getName().getString() + " joined; sent to the client: " + player.connection.getSentPayloads());
        Minecraft client = Minecraft.getInstance();
        // The client joins only after placeNewPlayer, so it plays as a player the server already
        // lists; the chat printed next holds what that join produced.
        client.joinWorld(player);
        client.gui.getChat().getMessages().forEach(message -> System.out.println("Chat: " + message.getString()));

        // Each step advances the server then the client once, so the tick count printed after is
        // the server's own count, 20 here.
        for (int tick = 0; tick < 20; tick++) {
            server.tickServer();
            client.tick();
        }
        System.out.println("Ran " + server.getTickCount() + " ticks; " + level.players().size() + " player in the overworld");

        // client.screen is read directly next, so this relies on the command having opened a
        // screen; renderFrame(0, 0) then reports the texts that frame drew.
        client.getConnection().sendCommand("raysdongles_info");
        System.out.println("After /raysdongles_info the screen " + client.screen.getClass().getSimpleName() + " shows: "
                + client.renderFrame(0, 0).gui().texts());
    }
}
