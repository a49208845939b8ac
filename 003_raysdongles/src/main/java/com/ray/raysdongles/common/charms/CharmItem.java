package com.ray.raysdongles.common.charms;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1937;

import org.jetbrains.annotations.NotNull;

/**
 * Base for charms; each subclass supplies onTick and getRarity.
 */
public abstract class CharmItem extends class_1792 {
    public CharmItem(class_1792.class_1793 properties) {
        super(properties);
    }


    /**
     * Only class_1657 entities reach onTick. The slot and selected arguments are ignored, and the
     * returned boolean is discarded.
     */
    @Override
    public void method_7888(@NotNull class_1799 stack, @NotNull class_1937 level, @NotNull class_1297 entity, int slot, boolean selected) {
        if (entity instanceof class_1657 player) {
            this.onTick(stack, player, level);
        }
    }

    /**
     * Returns false, so charms guarded by !canTick act on every call.
     */
    public boolean canTick(class_1799 stack) {
        return false;
    }

    public abstract boolean onTick(class_1799 stack, class_1657 living, class_1937 world);


    public abstract class_1814 getRarity(class_1799 stack);

}
