/*
 * Creates the placement modifier type for BushCountPlacement under the raysdongles namespace with
 * a deferred register. register(bus) must run during mod setup before BUSH_COUNT.get() is called
 * from BushCountPlacement.type().
 */
package com.ray.raysdongles.core.init;

import com.ray.raysdongles.common.worldgen.BushCountPlacement;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.placement.PlacementModifierType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModPlacementModifiers {

    private static final DeferredRegister<PlacementModifierType<?>> TYPES = DeferredRegister.create(Registries.PLACEMENT_MODIFIER_TYPE, "raysdongles");

    public static final Supplier<PlacementModifierType<BushCountPlacement>> BUSH_COUNT = TYPES.register(
            "bush_count",
            () -> () -> BushCountPlacement.CODEC
    );

    private ModPlacementModifiers() {
    }

    public static void register(IEventBus bus) {
        TYPES.register(bus);
    }
}
