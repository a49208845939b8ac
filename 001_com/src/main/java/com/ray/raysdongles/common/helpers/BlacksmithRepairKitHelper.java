/*
 * Slowly repairs damaged items while the player carries a Blacksmith's Repair Kit. On each level's
 * end tick, every player in that level is checked, but work only happens once every 20 of that
 * player's own ticks. With a kit in the non-equipment inventory or a Curios "belt" slot, each
 * damaged stack there loses one point of damage per pass. When Sophisticated Backpacks is loaded,
 * each backpack stack is opened through reflection, and if that backpack holds its own kit, its
 * contents are repaired too, whether or not the player carries one.
 */
package com.ray.raysdongles.common.helpers;

import com.ray.raysdongles.RaysDongles;
import com.ray.raysdongles.core.init.ModItems;

import java.lang.reflect.Method;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public final class BlacksmithRepairKitHelper {
    /**
     * At the usual 20 ticks per second this is one pass a second, so a stack with 30 damage is
     * fully repaired after 30 passes.
     */
    private static final int REPAIR_INTERVAL_TICKS = 20;

    /**
     * Makes the backpack failure warning appear only once per run instead of on every pass.
     */
    private static boolean loggedSophisticatedBackpacksFailure;

    private BlacksmithRepairKitHelper() {
    }

    public static void register() {
        ServerTickEvents.END_LEVEL_TICK.register(BlacksmithRepairKitHelper::onLevelTick);
    }

    private static void onLevelTick(ServerLevel level) {
        for (ServerPlayer player : level.players()) {
            repairPlayerInventory(player);
        }
    }

    private static void repairPlayerInventory(ServerPlayer player) {
        // tickCount belongs to each player, so different players are repaired on different ticks:
        // a count of 40 runs a pass, 41 skips it.
        if (player.tickCount % REPAIR_INTERVAL_TICKS != 0) {
            return;
        }

        boolean hasRepairKit = hasRepairKit(player);
        boolean repairedAnyItem = false;

        for (ItemStack stack : player.getInventory().getNonEquipmentItems()) {
            if (stack.is(ModItems.BLACKSMITH_REPAIR_KIT.get())) {
                continue;
            }

            if (hasRepairKit && stack.isDamaged()) {
                // Math.max keeps the damage from going below zero: a damage of 1 becomes 0, and
                // the stack no longer reports as damaged.
                stack.setDamageValue(Math.max(0, stack.getDamageValue() - 1));
                repairedAnyItem = true;
            }

            // The backpack check runs even when the player has no kit, because it depends only on
            // a kit inside the backpack.
            if (repairSophisticatedBackpackContents(stack)) {
                repairedAnyItem = true;
            }
        }

        // The inventory is marked changed and the open menu broadcasts, so the client gets the new
        // durability values.
        if (repairedAnyItem) {
            player.getInventory().setChanged();
            player.containerMenu.broadcastChanges();
        }
    }

    private static boolean hasRepairKit(ServerPlayer player) {
        for (ItemStack stack : player.getInventory().getNonEquipmentItems()) {
            if (stack.is(ModItems.BLACKSMITH_REPAIR_KIT.get())) {
                return true;
            }
        }

        for (ItemStack stack : CuriosIntegrationHelper.getEquippedStacks(player, "belt")) {
            if (stack.is(ModItems.BLACKSMITH_REPAIR_KIT.get())) {
                return true;
            }
        }

        return false;
    }

    private static boolean repairSophisticatedBackpackContents(ItemStack backpackStack) {
        // Returns early when the mod is absent, so none of the reflective class lookups below are
        // attempted.
        if (!FabricLoader.getInstance().isModLoaded("sophisticatedbackpacks") || backpackStack.isEmpty()) {
            return false;
        }

        try {
            Class<?> backpackItemClass = Class.forName("net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackItem");
            if (!backpackItemClass.isInstance(backpackStack.getItem())) {
                return false;
            }

            Class<?> backpackWrapperClass = Class.forName("net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.BackpackWrapper");
            Object backpackWrapper = invokeStatic(backpackWrapperClass, "fromStack", new Class<?>[] { ItemStack.class }, backpackStack);
            Object inventoryHandler = invokeNoArg(backpackWrapper, "getInventoryHandler");
            int slots = getSlotCount(inventoryHandler);

            // The backpack must contain a kit in one of its own slots.
            if (!hasRepairKit(inventoryHandler, slots)) {
                return false;
            }

            boolean repairedAnyItem = false;
            for (int slot = 0; slot < slots; slot++) {
                ItemStack containedStack = getStackInSlot(inventoryHandler, slot);
                if (containedStack.isEmpty() || containedStack.is(ModItems.BLACKSMITH_REPAIR_KIT.get())) {
                    continue;
                }

                if (containedStack.isDamaged()) {
                    containedStack.setDamageValue(Math.max(0, containedStack.getDamageValue() - 1));
                    // The changed stack is written back through setStackInSlot so the handler
                    // records the change.
                    invoke(inventoryHandler, "setStackInSlot", new Class<?>[] { int.class, ItemStack.class }, slot, containedStack);
                    repairedAnyItem = true;
                }
            }

            if (repairedAnyItem) {
                // saveInventory is called only when something was repaired.
                invokeNoArg(inventoryHandler, "saveInventory");
            }

            return repairedAnyItem;
        } catch (ReflectiveOperationException | RuntimeException exception) {
            if (!loggedSophisticatedBackpacksFailure) {
                RaysDongles.LOGGER.warn("Unable to repair Sophisticated Backpacks contents with Blacksmith's Repair Kit.", exception);
                loggedSophisticatedBackpacksFailure = true;
            }
            return false;
        }
    }

    private static boolean hasRepairKit(Object inventoryHandler, int slots) throws ReflectiveOperationException {
        for (int slot = 0; slot < slots; slot++) {
            if (getStackInSlot(inventoryHandler, slot).is(ModItems.BLACKSMITH_REPAIR_KIT.get())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The handler's slot count is read from size(), or from getSlots() if size() does not exist.
     */
    private static int getSlotCount(Object inventoryHandler) throws ReflectiveOperationException {
        try {
            return (Integer) invokeNoArg(inventoryHandler, "size");
        } catch (NoSuchMethodException ignored) {
            return (Integer) invokeNoArg(inventoryHandler, "getSlots");
        }
    }

    private static ItemStack getStackInSlot(Object inventoryHandler, int slot) throws ReflectiveOperationException {
        Object stack = invoke(inventoryHandler, "getStackInSlot", new Class<?>[] { int.class }, slot);
        // A null or non-ItemStack result is treated as an empty slot.
        return stack instanceof ItemStack itemStack ? itemStack : ItemStack.EMPTY;
    }

    private static Object invokeStatic(Class<?> owner, String name, Class<?>[] parameterTypes, Object... args)
            throws ReflectiveOperationException {
        Method method = owner.getMethod(name, parameterTypes);
        method.setAccessible(true);
        return method.invoke(null, args);
    }

    private static Object invokeNoArg(Object target, String name) throws ReflectiveOperationException {
        return invoke(target, name, new Class<?>[0]);
    }

    private static Object invoke(Object target, String name, Class<?>[] parameterTypes, Object... args)
            throws ReflectiveOperationException {
        // getMethod finds public methods only, including inherited ones, and is looked up on the
        // target's runtime class.
        Method method = target.getClass().getMethod(name, parameterTypes);
        method.setAccessible(true);
        return method.invoke(target, args);
    }
}
