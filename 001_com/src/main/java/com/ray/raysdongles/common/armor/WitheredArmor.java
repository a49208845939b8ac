/*
 * Item that keeps the equipment slot passed to its constructor and returns it from
 * getEquipmentSlot.
 */
package com.ray.raysdongles.common.armor;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;

public class WitheredArmor extends Item {
    private final EquipmentSlot slot;
    public WitheredArmor(EquipmentSlot slot, Properties settings) {
        super(settings);
        this.slot = slot;
    }
    public EquipmentSlot getEquipmentSlot() {
        return slot;
    }

}
