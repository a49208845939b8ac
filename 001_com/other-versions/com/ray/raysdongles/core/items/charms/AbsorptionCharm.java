/*
 * Charm that acts whenever CharmItem forwards a tick for a carrying player. It checks the world
 * counter, and on each multiple of 200 it calls method_6073 with 4.0 if method_6067 is below
 * method_6063.
 */
package com.ray.raysdongles.core.items.charms;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

public class AbsorptionCharm extends CharmItem {
    public AbsorptionCharm(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public boolean onTick(class_1799 stack, class_1657 living, class_1937 world) {
        if(living != null) {
            // 200 counter steps are the tooltip's 10 seconds at 20 per second. For example,
            // counters 200 and 400 fire and 399 does not, so the first grant can wait up to 10
            // seconds after crafting.
            if (world.method_8510() % 200L == 0L) {
                if (living.method_6067() < living.method_6063() && !canTick(stack)) {
                    // 4.0 is what the tooltip counts as 2 hearts.
                    living.method_6073(4.0f);
                }
            }
        }
        return false;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("Having this item in your inventory grants you 2 Absorbtion hearts every 10 seconds. Max hearts is 2 with Tier 1 Charm. Please allow 10 seconds to apply your hearts when you first craft the item").method_27692(class_124.field_1075));
        super.method_7851(stack, world, tooltip, context);
    }

    @Override
    public class_1814 method_7862(class_1799 stack) {
        return class_1814.field_8904;
    }

}
