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

public final class OrangeBushOL {
    private static final class_2960 HUD_ID =
            class_2960.method_60655("rays-dongles", "orange_bush_overlay");

    private OrangeBushOL() {
    }

    public static void register() {
        HudRenderCallback.EVENT.register(OrangeBushOL::onHudRender);
    }

    /**
     * Called every HUD frame, so it bails out early unless the targeted block is an Orange Bush.
     */
    private static void onHudRender(class_332 gui, class_9779 deltaTracker) {
        class_310 mc = class_310.method_1551();
        class_746 player = mc.field_1724;
        // Neither is set while no world is loaded, and the lookup below needs the world.
        if (player == null || mc.field_1687 == null) return;

        class_239 hit = mc.field_1765;
        if (!(hit instanceof class_3965 blockHit)) return;
        // The hit-type check filters out results that are the right class but report a different
        // type.
        if (hit.method_17783() != class_239.class_240.field_1332) return;

        class_2338 pos = blockHit.method_17777();
        class_2680 state = mc.field_1687.method_8320(pos);
        if (!state.method_27852(ModCrops.ORANGE_BUSH.get())) return;


        drawCenteredLabel(mc, gui, "Orange Bush");
    }

    private static void drawCenteredLabel(class_310 mc, class_332 gui, String text) {
        int screenWidth = mc.method_22683().method_4486();
        int screenHeight = mc.method_22683().method_4502();

        int textWidth = mc.field_1772.method_1727(text);
        // Centres horizontally with integer division. For example, a width of 427 and text of 61
        // give x = 183.
        int x = (screenWidth - textWidth) / 2;
        int y = screenHeight / 2 + 20;

        int padding = 4;
        // 9 is the font's line height
        gui.method_25294(x - padding, y - padding, x + textWidth + padding, y + 9 + padding, 0x80000000);

        gui.method_51439(mc.field_1772, class_2561.method_43470(text), x, y, 0xFFFFFFFF, true);
    }
}
