// Stand-in of Minecraft: the attribute modifiers an item gives while held or worn.
package net.minecraft.world.item.component;

import java.util.List;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;

public record ItemAttributeModifiers(List<Entry> modifiers) {
    public static final ItemAttributeModifiers EMPTY = new ItemAttributeModifiers(List.of());

    /** The sum of the modifiers for this attribute in this slot. */
    public double total(Attribute attribute, EquipmentSlot slot) {
        double total = 0.0D;
        for (Entry entry : modifiers) {
            if (entry.attribute() == attribute && entry.slot() == slot) {
                total += entry.amount();
            }
        }
        return total;
    }

    public record Entry(Attribute attribute, double amount, EquipmentSlot slot) {
    }
}
