package com.ray.raysdongles.common.charms;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1937;

import org.jetbrains.annotations.NotNull;

public class StrengthCharmTier2 extends CharmItem {
    public StrengthCharmTier2(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public boolean onTick(class_1799 stack, class_1657 living, class_1937 world) {
        // Identical to StrengthCharm apart from the third argument, which is 1 rather than 0.
        if (!canTick(stack)) {
            living.method_6092(new class_1293(class_1294.field_5910, 600, 1, false, false));
        }
        return false;
    }

    @Override
    public class_1814 getRarity(class_1799 stack) {
        return class_1814.field_8903;
    }


    /**
     * True for every stack, unlike StrengthCharm, which keeps the inherited result.
     */
    @Override
    public boolean method_7886(@NotNull class_1799 stack) {
        return true;
    }
}
