/*
 * Exposes the static map field named PATH_STATES on class_1821 through a Mixin accessor, mapping
 * class_2248 keys to class_2680 values.
 */
package com.ray.raysdongles.mixin;

import java.util.Map;

import net.minecraft.class_1821;
import net.minecraft.class_2248;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1821.class)
public interface ShovelItemAccessor {

    @Accessor("PATH_STATES")
    static Map<class_2248, class_2680> getPathStates() {
        // Mixin generates the body that reads the target field when applied, so callers do not
        // receive this return value.
        return null;
    }

}
