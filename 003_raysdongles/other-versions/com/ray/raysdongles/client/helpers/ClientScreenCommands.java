/*
 * Registers two client-side chat commands that each open a screen locally, without contacting the
 * server. ClientPayloadHandler's clickable chat lines run these exact command names, so renaming a
 * literal here breaks those links.
 */
package com.ray.raysdongles.client.helpers;

import com.ray.raysdongles.client.screen.FirstJoinMessageScreen;
import com.ray.raysdongles.client.screen.WhatsNewScreen;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.minecraft.class_310;

public final class ClientScreenCommands {

    private ClientScreenCommands() {}

    public static void register() {
        // The commands are added inside the callback, so they go into whichever dispatcher the
        // event supplies each time it fires.
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            dispatcher.register(
                    ClientCommandManager.literal("raysdongles_info")
                            .executes(context -> {
                                // Opens the info screen on the client
                                class_310.method_1551().method_1507(new FirstJoinMessageScreen());
                                // Returning 1 reports one success to Brigadier.
                                return 1;
                            })
            );
            dispatcher.register(
                    ClientCommandManager.literal("raysdongles_whats_new")
                            .executes(context -> {
                                // Opens the what's new screen with the current screen as parent
                                class_310 minecraft = class_310.method_1551();
                                minecraft.method_1507(new WhatsNewScreen(
                                        minecraft.field_1755));
                                return 1;
                            })
            );
        });
    }
}
