/*
 * Tier 2 speed charm: each forwarded tick it passes method_6092 a new class_1293 of
 * class_1294.field_5904 built from 600, 2, false and false. method_7886 returns true for every
 * stack.
 */
package com.ray.raysdongles.core.items.charms;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

public class SpeedCharmTier2 extends CharmItem {
    public SpeedCharmTier2(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public boolean onTick(class_1799 stack, class_1657 living, class_1937 world) {

        // The base canTick returns false, so the effect is reapplied on every forwarded tick with
        // no world-counter gate.
        if(!canTick(stack)) {
            // Passing 2 here against 1 in SpeedCharm is the only change to the effect arguments
            // between the tiers.
            living.method_6092(new class_1293(class_1294.field_5904, 600, 2, false, false));
        }
        return false;
    }
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("Having this item in your inventory grants you Speed Tier 2").method_27692(class_124.field_1075));
        super.method_7851(stack, world, tooltip, context);
    }

    @Override
    public class_1814 method_7862(class_1799 stack) {
        return class_1814.field_8904;
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

}
