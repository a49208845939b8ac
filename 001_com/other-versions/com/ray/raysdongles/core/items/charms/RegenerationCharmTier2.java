/*
 * Tier 2 regeneration charm: every 40th world counter value it calls method_6025 with 1.0 while
 * method_6032 is below method_6063. It reports true from method_7886 for any stack.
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

public class RegenerationCharmTier2 extends CharmItem {
    public RegenerationCharmTier2(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public boolean onTick(class_1799 stack, class_1657 living, class_1937 world) {
        if(living != null) {
            // 40 steps are 2 seconds at the 20 per second the absorption tooltips imply. This
            // fires slightly more often than tier 1's 45 and passes twice its 0.5.
            if (world.method_8510() % 40L == 0L) {
                if (living.method_6032() < living.method_6063() && !canTick(stack)) {
                    living.method_6025(1.0f);
                }
            }
        }
        return false;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // The tooltip text matches tier 1's word for word.
        tooltip.add(class_2561.method_43470("Having this item in your inventory grants you Health Regeneration").method_27692(class_124.field_1075));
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
