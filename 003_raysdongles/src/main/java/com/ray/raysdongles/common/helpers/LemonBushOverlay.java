/*
 * Draws a "Lemon Bush" label just below the screen centre on the client HUD while the crosshair
 * targets a lemon bush block. onHudRender runs on every HUD render through HudRenderCallback and
 * returns early at each failed check. It passes the text to drawCenteredLabel, which sizes a
 * translucent box around the text and draws both.
 */
package com.ray.raysdongles.common.helpers;

import com.ray.raysdongles.core.init.ModCrops;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public final class LemonBushOverlay {
    private static final Identifier HUD_ID =
            Identifier.fromNamespaceAndPath("rays-dongles", "lemon_bush_overlay");

    private LemonBushOverlay() {
    }

    public static void register() {
        HudRenderCallback.EVENT.register(LemonBushOverlay::onHudRender);
    }

    private static void onHudRender(GuiGraphicsExtractor gui, DeltaTracker deltaTracker) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        // Before a world is joined, player or level is null, and nothing is drawn.
        if (player == null || mc.level == null) return;

        HitResult hit = mc.hitResult;
        if (!(hit instanceof BlockHitResult blockHit)) return;
        // Both checks are needed because a BlockHitResult can carry the MISS type. Only a real
        // block hit goes on to the lookup.
        if (hit.getType() != HitResult.Type.BLOCK) return;

        BlockPos pos = blockHit.getBlockPos();
        BlockState state = mc.level.getBlockState(pos);
        // The state is read from the client level, so the label follows what this client currently
        // sees at that position.
        if (!state.is(ModCrops.LEMON_BUSH.get())) return;


        drawCenteredLabel(mc, gui, "Lemon Bush");
    }

    private static void drawCenteredLabel(Minecraft mc, GuiGraphicsExtractor gui, String text) {
        int screenWidth = mc.getWindow().getGuiScaledWidth();
        int screenHeight = mc.getWindow().getGuiScaledHeight();

        int textWidth = mc.font.width(text);
        // For example, a 320 by 240 scaled screen with 60-pixel-wide text gives x = (320 - 60) / 2
        // = 130 and y = 120 + 20 = 140. That places the label 20 pixels below the vertical centre.
        int x = (screenWidth - textWidth) / 2;
        int y = screenHeight / 2 + 20;

        int padding = 4;
        // The box extends 4 pixels past the text on every side. With x 130, y 140, width 60 and a
        // line height of 9, it spans (126, 136) to (194, 153). 0x80000000 is black with alpha
        // 0x80.
        gui.fill(x - padding, y - padding, x + textWidth + padding, y + mc.font.lineHeight + padding, 0x80000000);

        // The text uses opaque white 0xFFFFFFFF at the same x and y the box was sized around.
        gui.text(mc.font, Component.literal(text), x, y, 0xFFFFFFFF, true);
    }
}
