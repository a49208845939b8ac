/*
 * Holds the withered armor material as one static constant for armor items to share. The last
 * argument keys its equipment assets under raysdongles:withered, so the worn look is found by that
 * id.
 */
package com.ray.raysdongles.common;

import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAssets;

public final class RaysArmorMaterials {
    /**
     * Durability 0 gives the pieces no durability at all; there is no repair item.
     */
    public static final ArmorMaterial WITHERED = new ArmorMaterial(0,
            Map.of(ArmorType.BOOTS, 4, ArmorType.LEGGINGS, 7, ArmorType.CHESTPLATE, 9, ArmorType.HELMET, 4),
            15, SoundEvents.ARMOR_EQUIP_NETHERITE, 3.0F, 0.1F, null,
            ResourceKey.create(EquipmentAssets.ROOT_ID, Identifier.fromNamespaceAndPath("raysdongles", "withered")));

    /**
     * Private, so the class is only a holder and never instantiated.
     */
    private RaysArmorMaterials() {
    }
}
