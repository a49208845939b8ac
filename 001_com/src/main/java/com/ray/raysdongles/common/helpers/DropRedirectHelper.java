/*
 * Moves item and experience-orb entities to the center of a chosen block while an action runs.
 * runWithRedirect stores the block in a thread-local for the length of the action, and
 * redirectEntity repositions any matching entity it is given while that value is set.
 */
package com.ray.raysdongles.common.helpers;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.phys.Vec3;

public final class DropRedirectHelper {
    private static final ThreadLocal<BlockPos> REDIRECT_ORIGIN = new ThreadLocal<>();

    private DropRedirectHelper() {
    }

    /**
     * Calls can nest: the outer origin is put back afterward, and the thread-local is cleared only
     * when there was none before.
     */
    public static void runWithRedirect(BlockPos origin, Runnable action) {
        BlockPos previousOrigin = REDIRECT_ORIGIN.get();
        REDIRECT_ORIGIN.set(origin.immutable());
        try {
            action.run();
        } finally {
            if (previousOrigin == null) {
                REDIRECT_ORIGIN.remove();
            } else {
                REDIRECT_ORIGIN.set(previousOrigin);
            }
        }
    }

    public static void redirectEntity(Entity entity) {
        BlockPos origin = REDIRECT_ORIGIN.get();
        if (origin == null || !(entity instanceof ItemEntity || entity instanceof ExperienceOrb)) {
            return;
        }

        // atCenterOf adds 0.5 on each axis, so origin (10, 64, -3) places the entity at (10.5,
        // 64.5, -2.5).
        Vec3 dropPosition = Vec3.atCenterOf(origin);
        entity.setPos(dropPosition.x(), dropPosition.y(), dropPosition.z());
    }
}
