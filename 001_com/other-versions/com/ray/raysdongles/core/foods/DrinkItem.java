/*
 * Item that is used with the drink action and has a use time of 32 ticks.
 */
package com.ray.raysdongles.core.foods;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;

import org.jetbrains.annotations.NotNull;

public class DrinkItem extends class_1792 {
    public DrinkItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Selects the drink use action in place of the default.
     */
    @Override
    public class_1839 method_7853(@NotNull class_1799 stack)
    {
        return class_1839.field_8946;
    }
    /**
     * 32 ticks at 20 ticks per second is 1.6 seconds.
     */
    public int method_7881(class_1799 stack)
    {
        return 32;
    }

}
