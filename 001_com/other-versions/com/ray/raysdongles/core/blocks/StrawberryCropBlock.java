/*
 * Crop block with a shorter growth cycle: its age property runs from 0 to 3, so it matures after
 * three growth steps instead of seven.
 */
package com.ray.raysdongles.core.blocks;

import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_4970;

public class StrawberryCropBlock extends class_2302 {

    public static final class_2758 AGE = class_2758.method_11867("age", 0, 3);

    public StrawberryCropBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2758 method_9824() {
        return AGE;
    }

    /**
     * Must stay at 3 to match AGE's upper bound; the other crops here use 7.
     */
    @Override
    public int method_9827() {
        return 3;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(AGE);
    }
}
