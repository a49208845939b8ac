/*
 * Client entry point that sets up everything this mod does only on the client: payload receivers,
 * client commands, screen factories for the two menu types, render helpers and cutout render
 * layers for crop and bush blocks. onInitializeClient runs these steps in sequence and shares no
 * state between them beyond the registries each one feeds. The screen factories and the
 * render-layer list call .get() on ModMenuTypes and ModCrops entries, so those entries must
 * already hold values by the time this runs.
 */
package com.ray.raysdongles;

import com.ray.raysdongles.client.helpers.ClientScreenCommands;
import com.ray.raysdongles.client.network.ClientPayloadHandler;
import com.ray.raysdongles.client.screen.BlenderScreen;
import com.ray.raysdongles.client.screen.CuttingBoardScreen;
import com.ray.raysdongles.common.helpers.LemonBushOverlay;
import com.ray.raysdongles.common.helpers.OrangeBushOverlay;
import com.ray.raysdongles.common.helpers.ToolAOEHighlightHelper;
import com.ray.raysdongles.common.helpers.ToolTipHelper;
import com.ray.raysdongles.common.menu.BlenderMenu;
import com.ray.raysdongles.common.menu.CuttingBoardMenu;
import com.ray.raysdongles.core.init.ModCrops;
import com.ray.raysdongles.core.init.ModMenuTypes;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.class_1921;
import net.minecraft.class_310;
import net.minecraft.class_3929;

public class RaysDonglesClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Client-side packet handling
        ClientPayloadHandler.registerClientPayloadHandlers();

        // Client-side "/raysdongles_..." commands — see ClientScreenCommands.
        ClientScreenCommands.register();

        // Each call pairs a menu type with a lambda that takes the opened menu, the player
        // inventory and the title and builds the matching screen; the cast assumes that menu type
        // always yields that menu class.
        class_3929.method_17542(ModMenuTypes.CUTTING_BOARD.get(),
                (menu, playerInventory, title) -> new CuttingBoardScreen((CuttingBoardMenu) menu, playerInventory, title));
        class_3929.method_17542(ModMenuTypes.BLENDER.get(),
                (menu, playerInventory, title) -> new BlenderScreen((BlenderMenu) menu, playerInventory, title));

        ToolAOEHighlightHelper.register();
        ToolTipHelper.register();
        LemonBushOverlay.register();
        OrangeBushOverlay.register();

        registerCutoutBlocks();

        RaysDongles.LOGGER.info("HELLO FROM CLIENT SETUP");
        // Logs a name read from the client instance as a start-up check; nothing else reads it.
        RaysDongles.LOGGER.info("MINECRAFT NAME >> {}", class_310.method_1551().method_1548().method_1676());
    }

    // Crop and bush blocks render in the cutout layer.
    private static void registerCutoutBlocks() {
        // A new crop or bush block must be added to this list to get the same layer as the others.
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(),
                ModCrops.LEMON_BUSH.get(),
                ModCrops.ORANGE_BUSH.get(),
                ModCrops.WILD_CROPS.get(),
                ModCrops.CORN_CROP.get(),
                ModCrops.PINEAPPLE_CROP.get(),
                ModCrops.STRAWBERRY_CROP.get());
    }
}
