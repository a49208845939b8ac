/*
 * Item whose use lasts 64 ticks, about 3.2 seconds at 20 ticks per second.
 */
package com.ray.raysdongles.core.foods;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

public class BigSandwitch extends class_1792 {
    public BigSandwitch(class_1792.class_1793 settings) {
        super(settings);
    }
    public int method_7881(class_1799 stack) {
        return 64;
    }
}
