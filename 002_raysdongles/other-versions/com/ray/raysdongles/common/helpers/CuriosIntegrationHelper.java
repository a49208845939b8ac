/*
 * Reads a player's equipped Curios stacks through reflection alone, so there is no compile-time
 * dependency on Curios. getEquippedStacks first checks that Curios is loaded, then fetches the
 * player's curios inventory from the API class. It walks the inventory's slot map and each slot's
 * stack handler, collecting non-empty stacks. On a reflective or runtime failure it returns
 * whatever was collected before the failure, and only the first failure is logged.
 */
package com.ray.raysdongles.common.helpers;

import com.ray.raysdongles.RaysDongles;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModList;

public class CuriosIntegrationHelper {
    /**
     * Set after the first warning, so later failures are not logged again.
     */
    private static boolean loggedReflectionFailure;

    private CuriosIntegrationHelper() {
    }

    public static List<ItemStack> getEquippedStacks(Player player) {
        return getEquippedStacks(player, null);
    }

    /**
     * A null slotIdentifier collects every slot type; otherwise only the map entry whose key
     * equals it. Each call returns a new list, which is empty when Curios is not loaded.
     */
    public static List<ItemStack> getEquippedStacks(Player player, @Nullable String slotIdentifier) {
        List<ItemStack> stacks = new ArrayList<>();
        if (!ModList.get().isLoaded("curios")) {
            return stacks;
        }

        try {
            Object curiosInventory = getCuriosInventory(player);
            if (curiosInventory == null) {
                return stacks;
            }

            collectFromCuriosMap(curiosInventory, slotIdentifier, stacks);
        } catch (ReflectiveOperationException | RuntimeException exception) {
            if (!loggedReflectionFailure) {
                RaysDongles.LOGGER.warn("Unable to read Curios inventory for Ray's Dongles integration.", exception);
                loggedReflectionFailure = true;
            }
        }

        return stacks;
    }

    @Nullable
    private static Object getCuriosInventory(Player player) throws ReflectiveOperationException {
        Class<?> curiosApi = Class.forName("top.theillusivec4.curios.api.CuriosApi");
        Object inventory = invokeCompatibleStatic(curiosApi, "getCuriosInventory", player);
        // Accepts either return shape: an Optional is unwrapped, and a non-null object is used
        // directly. A null result falls back to getCuriosInventoryOrNull, and if that method is
        // missing the result is null.
        if (inventory instanceof Optional<?> optional) {
            return optional.orElse(null);
        }

        if (inventory != null) {
            return inventory;
        }

        try {
            return invokeCompatibleStatic(curiosApi, "getCuriosInventoryOrNull", player);
        } catch (NoSuchMethodException ignored) {
            return null;
        }
    }

    private static void collectFromCuriosMap(
            Object curiosInventory, @Nullable String slotIdentifier, List<ItemStack> stacks)
            throws ReflectiveOperationException {
        Object curiosMap = invokeNoArg(curiosInventory, "getCurios");
        if (!(curiosMap instanceof Map<?, ?> map)) {
            return;
        }

        for (Map.Entry<?, ?> entry : map.entrySet()) {
            // Keys are compared with equals, for example "ring" selects only the ring entry.
            if (slotIdentifier != null && !slotIdentifier.equals(entry.getKey())) {
                continue;
            }

            Object stackHandler = invokeNoArg(entry.getValue(), "getStacks");
            // The cast expects an Integer; any other result throws ClassCastException, which the
            // caller catches as a RuntimeException.
            int slots = (Integer) invokeNoArg(stackHandler, "getSlots");
            for (int slot = 0; slot < slots; slot++) {
                Object stack = invoke(stackHandler, "getStackInSlot", new Class<?>[] {int.class}, slot);
                if (stack instanceof ItemStack itemStack && !itemStack.isEmpty()) {
                    stacks.add(itemStack);
                }
            }
        }
    }

    private static Object invokeCompatibleStatic(Class<?> owner, String name, Object argument) throws ReflectiveOperationException {
        // Takes the first public method with this name whose single parameter accepts the
        // argument's runtime class, so either a Player or a broader entity parameter matches.
        // getMethods gives no defined order.
        for (Method method : owner.getMethods()) {
            if (method.getName().equals(name)
                    && method.getParameterCount() == 1
                    && method.getParameterTypes()[0].isAssignableFrom(argument.getClass())) {
                method.setAccessible(true);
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
        // getMethod finds only public methods, inherited ones included, by exact parameter types.
        // setAccessible lets the call go through when the runtime class itself is not public.
        Method method = target.getClass().getMethod(name, parameterTypes);
        method.setAccessible(true);
        return method.invoke(target, args);
    }
}
