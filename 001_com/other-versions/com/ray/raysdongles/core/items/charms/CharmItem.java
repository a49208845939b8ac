/*
 * Abstract base for charms: the per-tick method_7888 forwards to the subclass onTick only when the
 * holder is a class_1657. The shown subclasses act only while canTick is false, and here it
 * returns false.
 */
package com.ray.raysdongles.core.items.charms;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

import org.jetbrains.annotations.NotNull;

public abstract class CharmItem extends class_1792 {

    public CharmItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public void method_7888(@NotNull class_1799 stack, @NotNull class_1937 level, @NotNull class_1297 entity, int slot, boolean isSelected) {
        if (entity instanceof class_1657) {
            onTick(stack, (class_1657)entity, level);
        }
    }

    public boolean canTick(class_1799 stack){
        return false;
    }

    public abstract boolean onTick(class_1799 stack, class_1657 living, class_1937 world);
}
