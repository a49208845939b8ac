package com.ray.raysdongles.common.helpers;

import com.ray.raysdongles.core.init.ModCrops;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_746;
import net.minecraft.class_9779;

public final class LemonBushOL {
    private static final class_2960 HUD_ID =
            class_2960.method_60655("rays-dongles", "lemon_bush_overlay");

    private LemonBushOL() {
    }

    public static void register() {
        HudRenderCallback.EVENT.register(LemonBushOL::onHudRender);
    }

    /**
     * Runs every HUD frame, so it returns early and cheaply unless the crosshair is on a Lemon
     * Bush.
     */
    private static void onHudRender(class_332 gui, class_9779 deltaTracker) {
        class_310 mc = class_310.method_1551();
        class_746 player = mc.field_1724;
        // Both the player and the client world are null outside a world, for example on the title
        // screen.
        if (player == null || mc.field_1687 == null) return;

        class_239 hit = mc.field_1765;
        if (!(hit instanceof class_3965 blockHit)) return;
        // The result type is checked as well as the class, so only the one hit type listed here
        // shows the label.
        if (hit.method_17783() != class_239.class_240.field_1332) return;

        class_2338 pos = blockHit.method_17777();
        class_2680 state = mc.field_1687.method_8320(pos);
        if (!state.method_27852(ModCrops.LEMON_BUSH.get())) return;


        drawCenteredLabel(mc, gui, "Lemon Bush");
    }

    private static void drawCenteredLabel(class_310 mc, class_332 gui, String text) {
        int screenWidth = mc.method_22683().method_4486();
        int screenHeight = mc.method_22683().method_4502();

        int textWidth = mc.field_1772.method_1727(text);
        // Integer division centres the label, rounding left. For example, a screen width of 320
        // and text width of 50 give x = 135. The label sits 20 pixels below the vertical centre.
        int x = (screenWidth - textWidth) / 2;
        int y = screenHeight / 2 + 20;

        int padding = 4;
        // 9 is the font's line height
        gui.method_25294(x - padding, y - padding, x + textWidth + padding, y + 9 + padding, 0x80000000);

        gui.method_51439(mc.field_1772, class_2561.method_43470(text), x, y, 0xFFFFFFFF, true);
    }
}
