/*
 * Exposes each powered block entity's own energy storage as its block energy capability. The
 * queried side is ignored, so every face reaches the same storage, and both types must already be
 * registered.
 */
package com.ray.raysdongles.core.init;

import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

public class ModCapabilities {
	public static void register(RegisterCapabilitiesEvent event) {
		event.registerBlockEntity(Capabilities.Energy.BLOCK, ModBlockEntities.COAL_GENERATOR.get(), (blockEntity, side) -> blockEntity.getEnergyStorage());
		event.registerBlockEntity(Capabilities.Energy.BLOCK, ModBlockEntities.POWERED_FURNACE.get(), (blockEntity, side) -> blockEntity.getEnergyStorage());
	}
}
