package com.ray.raysdongles.common.charms;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1937;

public class RegenerationCharm extends CharmItem {
    public RegenerationCharm(class_1792.class_1793 properties) {
        super(properties);
    }


    @Override
    public boolean onTick(class_1799 stack, class_1657 living, class_1937 world) {
        // Heals 0.5 only when method_8510() is a multiple of 45 and method_6032() is below
        // method_6063(). Over 360 steps that gives 8 heals, 4.0 in total.
        if (living != null && world.method_8510() % 45 == 0) {
            if (living.method_6032() < living.method_6063()) {
                if (!canTick(stack)) {
                    living.method_6025(0.5F);
                }
            }
        }
        return false;
    }

    @Override
    public class_1814 getRarity(class_1799 stack) {
        return class_1814.field_8903;
    }

}
