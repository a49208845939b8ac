/*
 * Client start-up for the mod, run once through Fabric's client initializer. It registers network
 * payload handlers, client commands, key mappings, the two per-tick break-progress overlays, the
 * paxel animation, a screen factory for each mod menu type, tooltip handling and the two bush
 * overlays, then writes two log lines. The MenuScreens and TooltipComponentCallback calls only
 * store factories, which run later when a menu opens or a tooltip is built.
 */
package com.ray.raysdongles;

import com.ray.raysdongles.client.helpers.AOEToolBreakProgressHelper;
import com.ray.raysdongles.client.helpers.ClientScreenCommands;
import com.ray.raysdongles.client.helpers.ConnectedClustersBreakProgressHelper;
import com.ray.raysdongles.client.input.ModKeyMappings;
import com.ray.raysdongles.client.model.PaxelClientAnimation;
import com.ray.raysdongles.client.network.ClientPayloadHandler;
import com.ray.raysdongles.client.screen.BackpackScreen;
import com.ray.raysdongles.client.screen.BlenderScreen;
import com.ray.raysdongles.client.screen.CuttingBoardScreen;
import com.ray.raysdongles.client.screen.tooltip.ClientBackpackTooltip;
import com.ray.raysdongles.common.helpers.LemonBushOverlay;
import com.ray.raysdongles.common.helpers.OrangeBushOverlay;
import com.ray.raysdongles.common.helpers.ToolAOEHighlightHelper;
import com.ray.raysdongles.common.helpers.ToolTipHelper;
import com.ray.raysdongles.common.items.BackpackTooltipComponent;
import com.ray.raysdongles.core.init.ModMenuTypes;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.TooltipComponentCallback;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;

public class RaysDonglesClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ClientPayloadHandler.registerClientPayloadHandlers();
        ClientScreenCommands.register();
        ModKeyMappings.register();
        ConnectedClustersBreakProgressHelper.register();
        AOEToolBreakProgressHelper.register();
        PaxelClientAnimation.register();

        // Each menu type needs its own screen registration, or opening that menu shows no screen
        // on the client.
        MenuScreens.register(
                ModMenuTypes.CUTTING_BOARD.get(),
                (menu, inventory, title) -> new CuttingBoardScreen(menu, inventory, title));
        MenuScreens.register(
                ModMenuTypes.BLENDER.get(),
                (menu, inventory, title) -> new BlenderScreen(menu, inventory, title));
        // The four backpack tiers have separate menu types, but all of them open the same
        // BackpackScreen class, built from whichever menu instance is being shown.
        MenuScreens.register(ModMenuTypes.COPPER_BACKPACK.get(),
                (menu, inventory, title) -> new BackpackScreen(menu, inventory, title));
        MenuScreens.register(ModMenuTypes.IRON_BACKPACK.get(),
                (menu, inventory, title) -> new BackpackScreen(menu, inventory, title));
        MenuScreens.register(ModMenuTypes.GOLD_BACKPACK.get(),
                (menu, inventory, title) -> new BackpackScreen(menu, inventory, title));
        MenuScreens.register(ModMenuTypes.DIAMOND_BACKPACK.get(),
                (menu, inventory, title) -> new BackpackScreen(menu, inventory, title));

        // These two helpers live in the common package but are registered only from this client
        // entry point.
        ToolAOEHighlightHelper.register();
        ToolTipHelper.register();
        // Only BackpackTooltipComponent data gets a client tooltip here; returning null for any
        // other data leaves it to other callbacks or to vanilla handling.
        TooltipComponentCallback.EVENT.register(data -> data instanceof BackpackTooltipComponent backpack ? new ClientBackpackTooltip(backpack) : null);
        LemonBushOverlay.register();
        OrangeBushOverlay.register();

        RaysDongles.LOGGER.info("HELLO FROM CLIENT SETUP");
        RaysDongles.LOGGER.info("MINECRAFT NAME >> {}", Minecraft.getInstance().getUser().getName());
    }
}
