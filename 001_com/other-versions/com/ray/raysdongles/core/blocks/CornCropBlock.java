/*
 * Crop block whose own age property runs from 0 to 7 and is handed to the base crop logic, so
 * growth stops once age reaches 7.
 */
package com.ray.raysdongles.core.blocks;

import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_4970;

public class CornCropBlock extends class_2302 {
    public static final class_2758 AGE = class_2758.method_11867("age", 0, 7);

    public CornCropBlock(class_4970.class_2251 settings) {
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
     * Registers AGE on the block state; without it, getting or setting age on a state of this
     * block would throw.
     */
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(AGE);
    }
}
