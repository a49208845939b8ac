package com.ray.raysdongles.common.helpers;

import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;

/**
 * Client hook that runs at the end of the main level render pass.
 */
public final class ToolAOEHighlightHelper {
    private ToolAOEHighlightHelper() {
    }

    public static void register() {
        LevelRenderEvents.END_MAIN.register(ToolAOEHighlightHelper::onWorldRender);
    }

    private static void onWorldRender(LevelRenderContext context) {
        // Registered hook that currently renders nothing.
    }
}
