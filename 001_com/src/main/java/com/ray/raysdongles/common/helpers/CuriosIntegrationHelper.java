/*
 * Reads the item stacks a server player has in Curios slots through reflection, so the code needs
 * no Curios classes at compile time. getEquippedStacks checks that the mod is loaded and finds the
 * player's inventory through CuriosApi. It then walks the inventory's slot map and each slot's
 * stack handler, keeping the non-empty stacks. On any reflective or runtime failure it returns
 * whatever was collected so far, and a shared static flag means only the first failure is logged.
 */
package com.ray.raysdongles.common.helpers;

import com.ray.raysdongles.RaysDongles;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Nullable;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class CuriosIntegrationHelper {
	/**
	 * Set after the first logged failure, so later failures are swallowed without output.
	 */
	private static boolean loggedReflectionFailure;

	private CuriosIntegrationHelper() {
	}

	public static List<ItemStack> getEquippedStacks(ServerPlayer player) {
		// A null slot identifier means stacks from every slot type are collected.
		return getEquippedStacks(player, null);
	}

	public static List<ItemStack> getEquippedStacks(ServerPlayer player, @Nullable String slotIdentifier) {
		List<ItemStack> stacks = new ArrayList<>();
		if (!FabricLoader.getInstance().isModLoaded("curios")) {
			return stacks;
		}

		try {
			Object curiosInventory = getCuriosInventory(player);
			if (curiosInventory == null) {
				return stacks;
			}

			collectFromCuriosMap(curiosInventory, slotIdentifier, stacks);
		} catch (ReflectiveOperationException | RuntimeException e) {
			if (!loggedReflectionFailure) {
				RaysDongles.LOGGER.warn("Unable to read Curios inventory for Ray's Dongles integration.", e);
				loggedReflectionFailure = true;
			}
		}

		return stacks;
	}

	@Nullable
	private static Object getCuriosInventory(ServerPlayer player) throws ReflectiveOperationException {
		Class<?> curiosApi = Class.forName("top.theillusivec4.curios.api.CuriosApi");
		// A missing getCuriosInventory throws NoSuchMethodException, which the caller catches and
		// logs. An empty Optional yields null without trying the fallback.
		Object inventory = invokeCompatibleStatic(curiosApi, "getCuriosInventory", player);
		if (inventory instanceof Optional<?> optional) {
			return optional.orElse(null);
		}

		if (inventory != null) {
			return inventory;
		}

		// Reached only when the first call returned null directly; if the fallback method is
		// missing, there is simply no inventory.
		try {
			return invokeCompatibleStatic(curiosApi, "getCuriosInventoryOrNull", player);
		} catch (NoSuchMethodException ignored) {
			return null;
		}
	}

	private static void collectFromCuriosMap(
		Object curiosInventory,
		@Nullable String slotIdentifier,
		List<ItemStack> stacks)
		throws ReflectiveOperationException {
		Object curiosMap = invokeNoArg(curiosInventory, "getCurios");
		if (!(curiosMap instanceof Map<?, ?> map)) {
			return;
		}

		for (Map.Entry<?, ?> entry : map.entrySet()) {
			// Keys are compared with equals against the given string, so a key of another type
			// never matches a filter.
			if (slotIdentifier != null && !slotIdentifier.equals(entry.getKey())) {
				continue;
			}

			Object stackHandler = invokeNoArg(entry.getValue(), "getStacks");
			// A null or non-Integer result throws during unboxing and is caught by
			// getEquippedStacks.
			int slots = (Integer) invokeNoArg(stackHandler, "getSlots");
			for (int slot = 0; slot < slots; slot++) {
				Object stack = invoke(stackHandler, "getStackInSlot", new Class<?>[] { int.class }, slot);
				if (stack instanceof ItemStack itemStack && !itemStack.isEmpty()) {
					stacks.add(itemStack);
				}
			}
		}
	}

	private static Object invokeCompatibleStatic(Class<?> owner, String name, Object argument)
		throws ReflectiveOperationException {
		// Takes the first public method with this name whose single parameter accepts the
		// argument's runtime class; for example, a parameter typed Player accepts a ServerPlayer.
		for (Method method : owner.getMethods()) {
			if (method.getName().equals(name)
				&& method.getParameterCount() == 1
				&& method.getParameterTypes()[0].isAssignableFrom(argument.getClass())) {
				method.setAccessible(true);
				// The receiver is null because the matched method is static.
				return method.invoke(null, argument);
			}
		}

		throw new NoSuchMethodException(owner.getName() + "#" + name);
	}

	private static Object invokeNoArg(Object target, String name) throws ReflectiveOperationException {
		return invoke(target, name, new Class<?>[0]);
	}

	private static Object invoke(Object target, String name, Class<?>[] parameterTypes, Object... args)
		throws ReflectiveOperationException {
		// Searches only public methods of the runtime class with exact parameter types, so
		// getStackInSlot must declare a primitive int.
		Method method = target.getClass().getMethod(name, parameterTypes);
		method.setAccessible(true);
		return method.invoke(target, args);
	}
}
