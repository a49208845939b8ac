package com.ray.raysdongles.common.helpers;

import com.ray.raysdongles.common.tools.Hammer;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3222;

public final class HammerHelper {
    // Positions currently being broken by this helper, so the nested break events don't recurse
    private static final Set<class_2338> HARVESTED_BLOCKS = new HashSet<>();

    private HammerHelper() {
    }

    public static void register() {
        PlayerBlockBreakEvents.AFTER.register(HammerHelper::onHammerUsage);
    }

    /**
     * Breaks the blocks around one the player mines with a Hammer.
     */
    private static void onHammerUsage(class_1937 level, class_1657 player, class_2338 initialBlockPos, class_2680 state, class_2586 blockEntity) {
        if (level.method_8608()) return;

        class_1799 mainHandItem = player.method_6047();
        if (!(mainHandItem.method_7909() instanceof Hammer hammer)) return;
        if (!(player instanceof class_3222 serverPlayer)) return;
        // Nested break events for positions this handler is breaking end here, so only the
        // player's own break spreads.
        if (HARVESTED_BLOCKS.contains(initialBlockPos)) return;

        // Radius 1 around the mined block. The centre is skipped because the player already broke
        // it.
        for (class_2338 pos : Hammer.getBlocksToBeDestroyed(1, initialBlockPos, serverPlayer)) {
            if (pos.equals(initialBlockPos)) continue;

            class_2680 targetState = level.method_8320(pos);
            // Only blocks the held tool accepts for their current state are broken.
            if (!hammer.method_58405(mainHandItem, targetState)) continue;

            HARVESTED_BLOCKS.add(pos);
            try {
                serverPlayer.field_13974.method_14266(pos);
            } finally {
                // Cleared in finally so an exception cannot leave the position marked and suppress
                // later breaks there.
                HARVESTED_BLOCKS.remove(pos);
            }
        }
    }
}
