/*
 * Registers two client-side commands, raysdongles_info and raysdongles_whats_new, and each one
 * opens its own information screen on the local client without a server round trip.
 */
package com.ray.raysdongles.client.helpers;

import com.ray.raysdongles.client.screen.FirstJoinMessageScreen;
import com.ray.raysdongles.client.screen.WhatsNewScreen;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.minecraft.client.Minecraft;

public final class ClientScreenCommands {
    private ClientScreenCommands() {
    }

    public static void register() {
        // Fabric calls this callback whenever the client command tree is built, so both literals
        // are added again each time.
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            dispatcher.register(ClientCommands.literal("raysdongles_info")
                    .executes(context -> {
                        Minecraft.getInstance().setScreenAndShow(new FirstJoinMessageScreen());
                        // Returning 1 reports one successful execution to Brigadier.
                        return 1;
                    }));

            dispatcher.register(ClientCommands.literal("raysdongles_whats_new")
                    .executes(context -> {
                        Minecraft.getInstance().setScreenAndShow(new WhatsNewScreen(null));
                        return 1;
                    }));
        });
    }
}
