package com.ray.raysdongles.common.charms;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1937;

import org.jetbrains.annotations.NotNull;

public class RegenerationCharmTier2 extends CharmItem {
    public RegenerationCharmTier2(class_1792.class_1793 properties) {
        super(properties);
    }


    @Override
    public boolean onTick(class_1799 stack, class_1657 living, class_1937 world) {
        // Heals every 40 steps at 1.0 per heal. Over 360 steps that gives 9 heals, 9.0 in total,
        // against 4.0 for RegenerationCharm.
        if (living != null && world.method_8510() % 40 == 0) {
            if (living.method_6032() < living.method_6063()) {
                if (!canTick(stack)) {
                    living.method_6025(1.0F);
                }
            }
        }
        return false;
    }

    @Override
    public class_1814 getRarity(class_1799 stack) {
        return class_1814.field_8903;
    }


    /**
     * True for every stack.
     */
    @Override
    public boolean method_7886(@NotNull class_1799 stack) {
        return true;
    }
}
