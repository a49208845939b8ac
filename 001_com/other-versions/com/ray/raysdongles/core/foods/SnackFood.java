/*
 * Item whose use lasts only 16 ticks, 0.8 seconds, half of DrinkItem's 32.
 */
package com.ray.raysdongles.core.foods;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

public class SnackFood extends class_1792 {
    public SnackFood(class_1792.class_1793 settings) {
        super(settings);
    }
    public int method_7881(class_1799 stack) {
        return 16;
    }
}
