/*
 * Makes the eight withered tools unbreakable by default. In Fabric's default item component modify
 * event, each of these items gets the UNBREAKABLE component in its default components, so stacks
 * that keep those defaults take no durability damage.
 */
package com.ray.raysdongles.common.helpers;

import com.ray.raysdongles.core.init.ModItems;

import net.fabricmc.fabric.api.item.v1.DefaultItemComponentEvents;
import net.minecraft.core.component.DataComponents;
import net.minecraft.util.Unit;

public final class WitheredDurabilityResetHelper {
    private WitheredDurabilityResetHelper() {
    }

    public static void register() {
        DefaultItemComponentEvents.MODIFY.register(WitheredDurabilityResetHelper::handleWitheredDamage);
    }

    private static void handleWitheredDamage(DefaultItemComponentEvents.ModifyContext context) {
        // UNBREAKABLE carries no data, so Unit.INSTANCE is its only value; having the component is
        // what makes the item unbreakable.
        context.modify(ModItems.WITHERED_AXE.get(), b -> b.set(DataComponents.UNBREAKABLE, Unit.INSTANCE));
        context.modify(ModItems.WITHERED_EXCAVATOR.get(), b -> b.set(DataComponents.UNBREAKABLE, Unit.INSTANCE));
        context.modify(ModItems.WITHERED_HAMMER.get(), b -> b.set(DataComponents.UNBREAKABLE, Unit.INSTANCE));
        context.modify(ModItems.WITHERED_HOE.get(), b -> b.set(DataComponents.UNBREAKABLE, Unit.INSTANCE));
        context.modify(ModItems.WITHERED_PICKAXE.get(), b -> b.set(DataComponents.UNBREAKABLE, Unit.INSTANCE));
        context.modify(ModItems.WITHERED_SHOVEL.get(), b -> b.set(DataComponents.UNBREAKABLE, Unit.INSTANCE));
        context.modify(ModItems.WITHERED_SWORD.get(), b -> b.set(DataComponents.UNBREAKABLE, Unit.INSTANCE));
        context.modify(ModItems.WITHERED_PAXEL.get(), b -> b.set(DataComponents.UNBREAKABLE, Unit.INSTANCE));
    }
}
