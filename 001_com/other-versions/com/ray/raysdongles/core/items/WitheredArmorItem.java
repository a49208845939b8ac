/*
 * Armor whose per-tick hook sets field_7478 for a player wearing all four ModItems WITHERED pieces
 * and clears it otherwise, which is the flight the tooltip promises. method_7888 runs for each
 * carried stack of this class, so every piece repeats the full-set check each tick.
 */
package com.ray.raysdongles.core.items;

import com.ray.raysdongles.init.ModItems;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1836;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WitheredArmorItem extends class_1738 {
    public WitheredArmorItem(class_1741 material, class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(material, type, settings);
    }

    @Override
    public void method_7888(class_1799 itemstack, class_1937 world, class_1297 entity, int slotinv, boolean selected) {

        if (entity instanceof class_1657 player) {
            player.method_6118(class_1304.field_6169);
            // Slots are compared by item identity with each set piece's item form, so any missing
            // or foreign piece sends control to the else branch.
            if (player.method_6118(class_1304.field_6169).method_7909() == ModItems.WITHERED_HELMET.method_8389()
                    && player.method_6118(class_1304.field_6174).method_7909() == ModItems.WITHERED_CHEST.method_8389()
                    && player.method_6118(class_1304.field_6172).method_7909() == ModItems.WITHERED_LEGGINGS.method_8389()
                    && player.method_6118(class_1304.field_6166).method_7909() == ModItems.WITHERED_BOOTS.method_8389()) {
                // Players for whom method_7337 is true are skipped, and the flag is written only
                // while it is still false.
                if (!player.method_7337() && !player.method_31549().field_7478) player.method_31549().field_7478 = true;
            } else {
                // Both field_7479 and field_7478 are cleared, so taking off one piece while
                // another is still carried ends the effect on the next tick for a player who is
                // not method_7337.
                if(!player.method_7337()) {
                    player.method_31549().field_7479 = false;
                    player.method_31549().field_7478 = false;
                }
            }
        }
    }
    @NotNull
    @Override
    public class_1814 method_7862(@NotNull class_1799 stack) {
        return class_1814.field_8904;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("Wearing this armor as a SET grants flight").method_27692(class_124.field_1075));
        super.method_7851(stack, world, tooltip, context);
    }

    public void method_7843(class_1799 stack, class_1937 world, class_1657 player) {
        // Adds class_1893.field_9111 at level 4 to the stack passed in.
        stack.method_7978(class_1893.field_9111, 4);
    }
}
