/*
 * Charm that, on each tick CharmItem forwards for a carrying player, passes method_6092 a new
 * class_1293 of class_1294.field_5910 built from 600, 0, false and false.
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

public class StrengthCharm extends CharmItem {
    public StrengthCharm(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public boolean onTick(class_1799 stack, class_1657 living, class_1937 world) {
        // There is no world-counter check and canTick is false in the base, so the call happens
        // every forwarded tick. StrengthCharmTier2 uses 1 where this uses 0.
        if(!canTick(stack)) {
            living.method_6092(new class_1293(class_1294.field_5910, 600, 0, false, false));
        }
        return false;
    }
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("Having this item in your inventory grants you Strength").method_27692(class_124.field_1075));
        super.method_7851(stack, world, tooltip, context);
    }

    @Override
    public class_1814 method_7862(class_1799 stack) {
        return class_1814.field_8904;
    }

}
