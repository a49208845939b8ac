/*
 * Exposes the static map field named STRIPPED_BLOCKS on class_1743 through a Mixin accessor, keyed
 * and valued by class_2248.
 */
package com.ray.raysdongles.mixin;

import java.util.Map;

import net.minecraft.class_1743;
import net.minecraft.class_2248;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1743.class)
public interface AxeItemAccessor {

    @Accessor("STRIPPED_BLOCKS")
    static Map<class_2248, class_2248> getStrippedBlocks() {
        // Mixin generates the body that reads the target field when the mixin is applied, so this
        // return is not what callers get.
        return null;
    }

}
