/*
 * Defines four material constants, each holding a namespaced name, a durability multiplier, a
 * per-slot protection map, an enchantment value, a sound, toughness, knockback resistance and a
 * deferred repair ingredient. The interface overrides return these fields directly, except
 * durability, which multiplies a slot's entry in the shared BASE_DURABILITY table by the
 * constant's multiplier. Each per-slot map is built by passing a fresh EnumMap and a lambda that
 * fills it to class_156.method_654, and the constant keeps the result.
 */
package com.ray.raysdongles.core.materials;

import com.ray.raysdongles.init.ModItems;

import java.util.EnumMap;
import java.util.function.Supplier;

import net.minecraft.class_156;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_1935;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3528;

import org.jetbrains.annotations.NotNull;

public enum RaysArmorMaterials implements class_1741 {
    /**
     * The integer after the name is the durability multiplier. For AMETHYST, 35 times the 13
     * stored for field_41937 in BASE_DURABILITY makes method_48402 return 455.
     */
    AMETHYST("raysdongles:amethyst", 35, class_156.method_654(new EnumMap<>(class_1738.class_8051.class), map -> {
        map.put(class_1738.class_8051.field_41937, 3);
        map.put(class_1738.class_8051.field_41936, 6);
        map.put(class_1738.class_8051.field_41935, 8);
        map.put(class_1738.class_8051.field_41934, 3);
    }), 13, class_3417.field_15103, 2.5F, 0F, () -> class_1856.method_8091(new class_1935[]{class_1802.field_27063})),
    RUBY("raysdongles:ruby", 17, class_156.method_654(new EnumMap<>(class_1738.class_8051.class), map -> {
        map.put(class_1738.class_8051.field_41937, 2);
        map.put(class_1738.class_8051.field_41936, 6);
        map.put(class_1738.class_8051.field_41935, 6);
        map.put(class_1738.class_8051.field_41934, 3);
    }), 10, class_3417.field_14862, 0F, 0F, () -> class_1856.method_8091(new class_1935[]{ModItems.RUBY})),
    TOPAZ("raysdongles:topaz", 33, class_156.method_654(new EnumMap<>(class_1738.class_8051.class), map -> {
        map.put(class_1738.class_8051.field_41937, 3);
        map.put(class_1738.class_8051.field_41936, 6);
        map.put(class_1738.class_8051.field_41935, 8);
        map.put(class_1738.class_8051.field_41934, 3);
    }), 11, class_3417.field_15103, 2F, 0F, () -> class_1856.method_8091(new class_1935[]{ModItems.TOPAZ})),
    /**
     * A multiplier of 0 makes method_48402 return 0 for every slot of WITHERED, whatever
     * BASE_DURABILITY holds. It is also the only constant with nonzero knockback resistance (0.1).
     */
    WITHERED("raysdongles:withered", 0, class_156.method_654(new EnumMap<>(class_1738.class_8051.class), map -> {
        map.put(class_1738.class_8051.field_41937, 4);
        map.put(class_1738.class_8051.field_41936, 7);
        map.put(class_1738.class_8051.field_41935, 9);
        map.put(class_1738.class_8051.field_41934, 4);
    }), 15, class_3417.field_21866, 3F, 0.1F, () -> class_1856.method_8091(null)),

    ; // boots, leggings, chestplate, helmet


    /**
     * All constants share this table. As an enum static declared after the constants, it is filled
     * only after they are built, so the constructor cannot rely on it; method_48402 reads it at
     * call time. Because the map is raw-typed, that read needs an Integer cast.
     */
    private final static EnumMap BASE_DURABILITY = class_156.method_654(new EnumMap<>(class_1738.class_8051.class), map -> {
        map.put(class_1738.class_8051.field_41937, 13);
        map.put(class_1738.class_8051.field_41936, 15);
        map.put(class_1738.class_8051.field_41935, 16);
        map.put(class_1738.class_8051.field_41934, 11);
    });

    private final String name;
    private final int durabilityMultiplier;
    private final EnumMap<class_1738.class_8051, Integer> protectionFunctionForType;
    private final int enchantmentValue;
    private final class_3414 sound;
    private final float toughness;
    private final float knockbackResistance;
    private final class_3528<class_1856> repairIngredientSupplier;

    /**
     * The repair supplier is wrapped in class_3528 and not invoked here, so the constructor itself
     * never evaluates lambdas such as the one reading ModItems.RUBY.
     */
    RaysArmorMaterials(java.lang.String pName, int pDurabilityMultiplier, EnumMap<class_1738.class_8051, Integer> protectionMap, int pEnchantmentValue, class_3414 pSound, float pToughness, float pKnockbackResistance, Supplier repairIngredientSupplier) {
        this.name = pName;
        this.durabilityMultiplier = pDurabilityMultiplier;
        this.enchantmentValue = pEnchantmentValue;
        this.sound = pSound;
        this.toughness = pToughness;
        this.knockbackResistance = pKnockbackResistance;
        this.repairIngredientSupplier = new class_3528(repairIngredientSupplier);
        this.protectionFunctionForType = protectionMap;
    }

    @Override
    public int method_48402(class_1738.class_8051 type) {
        // The slot must be a key of BASE_DURABILITY, because a missing key returns null and the
        // unboxing cast throws. For example, RUBY with field_41935 gives 16 * 17 = 272.
        return (Integer)BASE_DURABILITY.get(type) * this.durabilityMultiplier;
    }

    @Override
    public int method_48403(class_1738.class_8051 type) {
        // This unboxes the constant's own map entry, so any slot requested must have been put in
        // that constant's map.
        return this.protectionFunctionForType.get(type);
    }

    @Override
    public int method_7699() {
        return this.enchantmentValue;
    }

    @Override
    public @NotNull class_3414 method_7698() {
        return this.sound;
    }

    @Override
    public @NotNull class_1856 method_7695() {
        // The ingredient is obtained from the class_3528 wrapper through method_15332, not from
        // the raw supplier.
        return this.repairIngredientSupplier.method_15332();
    }

    @Override
    public @NotNull java.lang.String method_7694() {
        return this.name;
    }

    @Override
    public float method_7700() {
        return this.toughness;
    }

    @Override
    public float method_24355() {
        return this.knockbackResistance;
    }
}
