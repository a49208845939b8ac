/*
 * Crop block with its own age property from 0 to 7, which the base crop logic uses for growth and
 * maturity checks.
 */
package com.ray.raysdongles.core.blocks;

import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_4970;

public class LemonCropBlock extends class_2302 {

    public static final class_2758 AGE = class_2758.method_11867("age", 0, 7);

    public LemonCropBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2758 method_9824() {
        return AGE;
    }

    /**
     * Kept equal to the top of AGE's range, since the base crop compares the current age with this
     * value to decide maturity.
     */
    @Override
    public int method_9827() {
        return 7;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(AGE);
    }
}
