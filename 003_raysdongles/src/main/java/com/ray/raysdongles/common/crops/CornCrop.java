package com.ray.raysdongles.common.crops;

import com.ray.raysdongles.core.init.ModFood;

import net.minecraft.class_1935;
import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_2769;
import net.minecraft.class_4970;

import org.jetbrains.annotations.NotNull;

public class CornCrop extends class_2302 {
    /**
     * Range 0 to 7. It must be the same instance that method_9515 adds, or the block's states
     * won't hold it.
     */
    public static final class_2758 AGE = class_2758.method_11867("age", 0, 7);

    public CornCrop(class_4970.class_2251 properties) {
        super(properties);
    }

    @NotNull
    protected class_1935 method_9832() {
        return ModFood.CORN_SEED.get();
    }

    @NotNull
    public class_2758 method_9824() {
        return AGE;
    }

    public int method_9827() {
        return super.method_9827();
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(new class_2769[]{AGE});
    }
}
