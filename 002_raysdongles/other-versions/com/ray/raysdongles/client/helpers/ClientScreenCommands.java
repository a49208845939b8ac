/*
 * Registers two client-side commands, raysdongles_info and raysdongles_whats_new, each of which
 * opens one of the mod's info screens. They take no arguments and are handled in the client's own
 * dispatcher, so they only act on the client where they are typed and need nothing from the
 * server.
 */
package com.ray.raysdongles.client.helpers;

import com.ray.raysdongles.RaysDongles;
import com.ray.raysdongles.client.screen.FirstJoinMessageScreen;
import com.ray.raysdongles.client.screen.WhatsNewScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.Commands;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;

@EventBusSubscriber(modid = RaysDongles.MODID, value = Dist.CLIENT)
public class ClientScreenCommands {
    @SubscribeEvent
    public static void onRegisterClientCommands(RegisterClientCommandsEvent event) {
        event.getDispatcher().register(
                Commands.literal("raysdongles_info")
                        .executes(context -> {
                            Minecraft.getInstance().setScreenAndShow(new FirstJoinMessageScreen());
                            // Returning 1 reports a single success to the command dispatcher.
                            return 1;
                        })
        );

        event.getDispatcher().register(
                Commands.literal("raysdongles_whats_new")
                        .executes(context -> {
                            Minecraft.getInstance().setScreenAndShow(new WhatsNewScreen(null));
                            return 1;
                        })
        );
    }
}
