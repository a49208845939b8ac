/*
 * An item that keeps the equipment slot it was constructed with and returns it from
 * getEquipmentSlot.
 */
package com.ray.raysdongles.common.armor;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;

public class WitheredArmor extends Item {
    private final EquipmentSlot slot;

    public WitheredArmor(EquipmentSlot slot, Properties props) {
        super(props);
        this.slot = slot;
    }

    public EquipmentSlot getEquipmentSlot() {
        return this.slot;
    }
}
