/*
 * Holds the block tag key PAXEL_MINEABLE, created in registry field_41254 with an identifier from
 * RaysDongles.id("mineable/paxel"); the private constructor stops instantiation.
 */
package com.ray.util;

import com.ray.raysdongles.RaysDongles;

import net.minecraft.class_2248;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public class RaysBlockTags {

    public static final class_6862<class_2248> PAXEL_MINEABLE = register("mineable/paxel");


    private RaysBlockTags() {}

    private static class_6862<class_2248> register(String id) {
        return class_6862.method_40092(class_7924.field_41254, RaysDongles.id(id));
    }
}
