package com.ray.raysdongles.common.helpers;

import com.ray.raysdongles.common.tools.Excavator;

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

/**
 * Breaks the blocks around one the player mines with an Excavator.
 */
public final class ExcavatorHelper {
    // Positions currently being broken by this helper, so the nested break events don't recurse
    private static final Set<class_2338> HARVESTED_BLOCKS = new HashSet<>();

    private ExcavatorHelper() {
    }

    public static void register() {
        PlayerBlockBreakEvents.AFTER.register(ExcavatorHelper::onExcavatorUsage);
    }

    /**
     * The breaks triggered here fire this same event again for each neighbour. The set check below
     * stops those nested events from spreading a second time.
     */
    private static void onExcavatorUsage(class_1937 level, class_1657 player, class_2338 initialBlockPos, class_2680 state, class_2586 blockEntity) {
        if (level.method_8608()) return;

        class_1799 mainHandItem = player.method_6047();
        if (!(mainHandItem.method_7909() instanceof Excavator excavator)) return;
        if (!(player instanceof class_3222 serverPlayer)) return;
        if (HARVESTED_BLOCKS.contains(initialBlockPos)) return;

        // Radius 1 around the mined block. The mined block itself is skipped because it is already
        // broken.
        for (class_2338 pos : Excavator.getBlocksToBeDestroyed(1, initialBlockPos, serverPlayer)) {
            if (pos.equals(initialBlockPos)) continue;

            class_2680 targetState = level.method_8320(pos);
            // Neighbours the held tool rejects for their state are left standing.
            if (!excavator.method_58405(mainHandItem, targetState)) continue;

            HARVESTED_BLOCKS.add(pos);
            try {
                serverPlayer.field_13974.method_14266(pos);
            } finally {
                // Removal sits in finally so a failed break cannot leave a position stuck in the
                // set, which would block future excavations started there.
                HARVESTED_BLOCKS.remove(pos);
            }
        }
    }
}
