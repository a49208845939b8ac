// Stand-in of Fabric API: who runs a client command.
package net.fabricmc.fabric.api.client.command.v2;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

public interface FabricClientCommandSource {
    Minecraft getClient();

    LocalPlayer getPlayer();
}
