package com.ray.raysdongles;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.server.level.ServerPlayer;

/**
 * Starts the client entrypoints after the common start, as Fabric does, once per test JVM, and joins the client to
 * a player of a new world.
 */
public final class ClientTestGame {
    private ClientTestGame() {
    }

    public static synchronized Minecraft start() {
        TestGame.start();
        if (System.getProperty("raysdongles.test.client") == null) {
            for (ClientModInitializer initializer : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) {
                initializer.onInitializeClient();
            }
            System.setProperty("raysdongles.test.client", "true");
        }
        return Minecraft.getInstance();
    }

    /** TestGame's player in a new world, with the client playing as it. */
    public static ServerPlayer join() {
        Minecraft minecraft = start();
        ServerPlayer player = TestGame.join(TestGame.server());
        minecraft.joinWorld(player);
        return player;
    }

    /** Presses the key bound to the named mapping, then runs a client tick. */
    public static void press(String mappingName) {
        Minecraft minecraft = Minecraft.getInstance();
        for (KeyMapping mapping : minecraft.options.keyMappings) {
            if (mapping.getName().equals(mappingName)) {
                KeyMapping.click(mapping.getKey());
            }
        }
        minecraft.tick();
    }

    /** The open screen's button with this label. */
    public static Button button(String label) {
        return Minecraft.getInstance().screen.children().stream().filter(b -> b.getMessage().getString().equals(label)).findFirst().orElseThrow();
    }

    /** Clicks the open screen's button with this label. */
    public static void click(String label) {
        Button button = button(label);
        Minecraft.getInstance().screen.mouseClicked(button.getX() + 1, button.getY() + 1, 0);
    }
}
