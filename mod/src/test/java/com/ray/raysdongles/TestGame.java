package com.ray.raysdongles;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Starts the mod the way Fabric does, once per test JVM, in a game directory of its own, and
 * makes worlds with a player in them.
 */
public final class TestGame {
    private static Path gameDir;

    private TestGame() {
    }

    /** A fresh game directory, to write config files into before start(). */
    public static Path gameDir() {
        if (gameDir == null) {
            try {
                gameDir = Files.createTempDirectory("raysdongles-game");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty(FabricLoader.GAME_DIR_PROPERTY, gameDir.toString());
        }
        return gameDir;
    }

    public static Path configDir() {
        return gameDir().resolve("config").resolve("raysdongles");
    }

    /** Runs the common entrypoints, then lets mods change item defaults, as the game does at start. */
    public static synchronized void start() {
        if (System.getProperty("raysdongles.test.started") != null) {
            return;
        }
        gameDir();
        for (ModInitializer initializer : FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class)) {
            initializer.onInitialize();
        }
        BuiltInRegistries.freeze();
        System.setProperty("raysdongles.test.started", "true");
    }

    public static MinecraftServer server() {
        start();
        return new MinecraftServer(42L);
    }

    /** A survival player standing on a stone floor at y 64, around x 0, z 0. */
    public static ServerPlayer join(MinecraftServer server) {
        ServerLevel level = server.overworld();
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) {
                level.setBlock(new BlockPos(x, 63, z), Blocks.STONE.defaultBlockState(), 3);
            }
        }
        ServerPlayer player = new ServerPlayer(server, level, "Tester");
        player.setPos(0.5D, 64.0D, 0.5D);
        server.getPlayerList().placeNewPlayer(player);
        return player;
    }

    /** Right-clicks the face of the block with what the player's main hand holds, as the game does. */
    public static InteractionResult useItemOn(ServerPlayer player, BlockPos pos, Direction face) {
        return player.gameMode.useItemOn(player, player.level(), player.getMainHandItem(), InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(pos), face, pos, false));
    }
}
