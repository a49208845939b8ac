package com.ray.raysdongles.common.charms;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1937;

public class SpeedCharm extends CharmItem {
    public SpeedCharm(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public boolean onTick(class_1799 stack, class_1657 living, class_1937 world) {
        // canTick is not overridden, so the same class_1293 is applied again on every call.
        // SpeedCharmTier2 passes 1 here instead of 0.
        if (!canTick(stack)) {
            living.method_6092(new class_1293(class_1294.field_5904, 600, 0, false, false));
        }
        return false;
    }

    @Override
    public class_1814 getRarity(class_1799 stack) {
        return class_1814.field_8903;
    }

}
