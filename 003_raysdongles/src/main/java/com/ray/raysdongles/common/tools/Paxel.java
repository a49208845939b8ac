package com.ray.raysdongles.common.tools;

import com.ray.raysdongles.common.helpers.PaxelTagHelper;

import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1743;
import net.minecraft.class_1766;
import net.minecraft.class_1792;
import net.minecraft.class_1794;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1821;
import net.minecraft.class_1832;
import net.minecraft.class_1838;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3481;
import net.minecraft.class_9334;
import net.minecraft.class_9424;

/**
 * The tool component and attribute modifiers are attached to properties before super is called, so
 * the superclass constructor receives them along with the rest of properties.
 */
public class Paxel extends class_1792 {
    private final class_1832 material;

    public Paxel(class_1832 material, float attackDamageModifier, float attackSpeedModifier, class_1792.class_1793 properties) {
        super(properties
                .method_57349(class_9334.field_50077, createPaxelToolProperties(material))
                .method_57348(class_1766.method_57346(material, attackDamageModifier, attackSpeedModifier)));
        this.material = material;
    }

    /**
     * There are four rules: the first is built from material.method_58419(), and the three tag
     * rules all use material.method_8027(). The rules are kept in list order.
     */
    private static class_9424 createPaxelToolProperties(class_1832 material) {
        return new class_9424(
                List.of(
                        class_9424.class_9425.method_58427(material.method_58419()),
                        class_9424.class_9425.method_58428(class_3481.field_33715, material.method_8027()),
                        class_9424.class_9425.method_58428(class_3481.field_33713, material.method_8027()),
                        class_9424.class_9425.method_58428(class_3481.field_33716, material.method_8027())
                ),
                1.0F,
                1
        );
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        // A use on the class_2350.field_11033 face returns field_5811 at once, and none of the
        // delegates below are tried.
        if (context.method_8038() == class_2350.field_11033) {
            return class_1269.field_5811;
        }

        class_1657 player = context.method_8036();
        // A null player counts as not sneaking.
        boolean shiftHeld = player != null && player.method_5715();

        // Delegates are tried in the order hoe (only while sneaking), axe, shovel. The first
        // result whose method_23665 is true is returned, so an axe action always wins over a
        // shovel action on the same target.
        if (shiftHeld) {
            class_1269 hoeResult = ((class_1794) class_1802.field_8167).method_7884(context);
            if (hoeResult.method_23665()) {
                return hoeResult;
            }
        }

        class_1269 axeResult = ((class_1743) class_1802.field_8406).method_7884(context);
        if (axeResult.method_23665()) {
            return axeResult;
        }

        class_1269 shovelResult = ((class_1821) class_1802.field_8876).method_7884(context);
        if (shovelResult.method_23665()) {
            return shovelResult;
        }

        return class_1269.field_5811;
    }

    @Override
    public float method_58404(class_1799 stack, class_2680 state) {
        // States in PAXEL_MINEABLE use material.method_8027(). Every other state gets 1.0f.
        return state.method_26164(PaxelTagHelper.PAXEL_MINEABLE)
                ? material.method_8027()
                : 1.0f;
    }
}
