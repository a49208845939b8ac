/*
 * Crop block with a 0 to 7 age property that the base crop logic reads and advances as the plant
 * grows.
 */
package com.ray.raysdongles.core.blocks;

import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_4970;

public class OrangeCropBlock extends class_2302 {

    public static final class_2758 AGE = class_2758.method_11867("age", 0, 7);

    public OrangeCropBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2758 method_9824() {
        return AGE;
    }

    @Override
    public int method_9827() {
        return 7;
    }

    /**
     * AGE has to be added here so that block states of this crop carry an age value at all.
     */
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(AGE);
    }
}
