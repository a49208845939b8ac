/*
 * Stronger absorption charm: on each 120th world counter value it calls method_6073 with 8.0 when
 * method_6067 is below method_6063. It reports true from method_7886 and class_1814.field_8904
 * from method_7862 for every stack.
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

public class AbsorptionCharmTier2 extends CharmItem {
    public AbsorptionCharmTier2(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public boolean onTick(class_1799 stack, class_1657 living, class_1937 world) {
        if(living != null) {
            // Fires on multiples of 120 of the world counter, every 6 seconds as the tooltip says,
            // more often than the tier 1 charm's 200.
            if (world.method_8510() % 120L == 0L) {
                // The method_6063 bound means grants stop once method_6067 reaches it. canTick
                // from CharmItem returns false, so the second condition holds unless it is
                // overridden.
                if (living.method_6067() < living.method_6063() && !canTick(stack)) {
                    // 8.0 is the tooltip's 4 hearts, twice the tier 1 value of 4.0.
                    living.method_6073(8.0f);
                }
            }
        }
        // CharmItem.method_7888 drops this result.
        return false;
    }
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("Having this item in your inventory grants you 4 Absorbtion hearts every 6 seconds. Max hearts is 4 with Tier 2 Charm. Please allow 6 seconds to apply your hearts when you first craft the item").method_27692(class_124.field_1075));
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
