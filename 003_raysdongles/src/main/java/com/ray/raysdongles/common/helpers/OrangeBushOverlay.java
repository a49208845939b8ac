/*
 * Shows an "Orange Bush" label under the crosshair area on the client HUD while the player looks
 * at an orange bush block. The handler registered with HudRenderCallback runs every HUD render and
 * checks the player, level and hit result in turn. It then calls drawCenteredLabel, which centres
 * the text horizontally with a half-transparent backing box.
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

public final class OrangeBushOverlay {
    private static final Identifier HUD_ID =
            Identifier.fromNamespaceAndPath("rays-dongles", "orange_bush_overlay");

    private OrangeBushOverlay() {
    }

    public static void register() {
        HudRenderCallback.EVENT.register(OrangeBushOverlay::onHudRender);
    }

    private static void onHudRender(GuiGraphicsExtractor gui, DeltaTracker deltaTracker) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        // No player or level means no world is loaded, so the handler exits.
        if (player == null || mc.level == null) return;

        HitResult hit = mc.hitResult;
        if (!(hit instanceof BlockHitResult blockHit)) return;
        // The type check is kept alongside the instanceof, since a BlockHitResult can also report
        // MISS. Only BLOCK hits are looked up.
        if (hit.getType() != HitResult.Type.BLOCK) return;

        BlockPos pos = blockHit.getBlockPos();
        BlockState state = mc.level.getBlockState(pos);
        // The check uses the client-side block state, so the label appears only while the client
        // sees an orange bush at the targeted position.
        if (!state.is(ModCrops.ORANGE_BUSH.get())) return;


        drawCenteredLabel(mc, gui, "Orange Bush");
    }

    private static void drawCenteredLabel(Minecraft mc, GuiGraphicsExtractor gui, String text) {
        int screenWidth = mc.getWindow().getGuiScaledWidth();
        int screenHeight = mc.getWindow().getGuiScaledHeight();

        int textWidth = mc.font.width(text);
        // Example: with a 400-wide and 300-high scaled window and text 66 pixels wide, x = (400 -
        // 66) / 2 = 167 and y = 150 + 20 = 170. Integer division rounds an odd remainder down.
        int x = (screenWidth - textWidth) / 2;
        int y = screenHeight / 2 + 20;

        int padding = 4;
        // The rectangle adds padding 4 on each side of the text bounds. With x 167, y 170, width
        // 66 and a line height of 9, it runs from (163, 166) to (237, 183). The colour 0x80000000
        // is black with alpha 0x80.
        gui.fill(x - padding, y - padding, x + textWidth + padding, y + mc.font.lineHeight + padding, 0x80000000);

        // The label is drawn in opaque white 0xFFFFFFFF at the top-left corner the box was
        // computed from.
        gui.text(mc.font, Component.literal(text), x, y, 0xFFFFFFFF, true);
    }
}
