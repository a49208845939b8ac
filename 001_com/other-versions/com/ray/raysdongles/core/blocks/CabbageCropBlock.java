/*
 * Crop block that grows through ages 0 to 7 and returns the cabbage food item as its seed item;
 * the base crop logic reads its age and maximum age from these overrides.
 */
package com.ray.raysdongles.core.blocks;

import com.ray.raysdongles.init.ModFoods;

import net.minecraft.class_1935;
import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_4970;

public class CabbageCropBlock extends class_2302 {

    public static final class_2758 AGE = class_2758.method_11867("age", 0, 7);

    public CabbageCropBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected class_1935 method_9832() {
        return ModFoods.CABBAGE;
    }

    @Override
    public class_2758 method_9824() {
        return AGE;
    }

    /**
     * Must equal the upper bound of AGE, because the base crop treats an age of 7 as fully grown.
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
