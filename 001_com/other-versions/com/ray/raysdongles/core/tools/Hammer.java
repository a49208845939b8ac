/*
 * A mining tool that, after a block is broken, asks HammahUtil to break the neighbouring blocks
 * too, unless the player is sneaking or the held item cannot harvest the block's state. It decides
 * suitability by deferring to a reference item. The obsidianFlag field is set just before each
 * neighbour-break call and passed to the helper.
 */
package com.ray.raysdongles.core.tools;

import com.ray.util.HammahUtil;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1810;
import net.minecraft.class_1832;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

public class Hammer extends class_1810 {

    /**
     * Rewritten on each qualifying break before use, so a value left from an earlier break is
     * never read here.
     */
    boolean obsidianFlag;
    public Hammer(class_1832 material, int attackDamageIn, float attackSpeedIn, class_1792.class_1793 builder) {
        super(material, attackDamageIn, attackSpeedIn, builder);
    }

    @Override
    public boolean method_7885(class_2680 pState, class_1937 pLevel, class_2338 pPos, class_1657 pPlayer) {
        // Sneaking mines a single block; otherwise the surrounding blocks are broken as well
        if (!pPlayer.method_5715() && pPlayer.method_6047().method_7951(pLevel.method_8320(pPos))) {
            // True only for one of two specific blocks; the helper receives it as its last
            // argument.
            obsidianFlag = pState.method_26204() == class_2246.field_10540 || pState.method_26204() == class_2246.field_22423;
            // Passes 1 and the tag "hammer" unchanged to the helper.
            HammahUtil.attemptBreakNeighbors(pLevel, pPlayer, 1, "hammer", obsidianFlag);
        }

        // Returns true whether or not any neighbours were broken.
        return true;
    }

    // Suitable for every block the reference pickaxe handles or mines faster than by hand
    @Override
    public boolean method_7856(class_2680 pState) {
        if (class_1802.field_8377.method_7856(pState)) {
            return true;
        }
        else {
            // Queries the reference item's speed with a null stack; a value of exactly 1.0F counts
            // as unsuitable.
            return class_1802.field_8377.method_7865(null, pState) > 1.0F;
        }
    }

}
