/*
 * Keeps a per-stack on/off switch for the connected-clusters and tree-felling upgrades as a flag
 * in the stack's custom data. The "active" checks need both an installed upgrade and the switch
 * on, and toggling writes the inverse of the current state.
 */
package com.ray.raysdongles.common.helpers;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public final class UpgradeModeHelper {
    private static final String DISABLED_KEY = "raysdongles_upgrades_disabled";

    private UpgradeModeHelper() {
    }

    public static boolean hasToggleableUpgrade(ItemStack stack) {
        return ConnectedClustersUpgradeHelper.hasUpgrade(stack) || TreeFellingUpgradeHelper.hasUpgrade(stack);
    }

    public static boolean areUpgradesEnabled(ItemStack stack) {
        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        // A stack with no custom data, or without the key, counts as enabled, so upgrades start on
        // by default.
        return customData == null || !customData.copyTag().getBooleanOr(DISABLED_KEY, false);
    }

    public static boolean hasActiveConnectedClustersUpgrade(ItemStack stack) {
        return ConnectedClustersUpgradeHelper.hasUpgrade(stack) && areUpgradesEnabled(stack);
    }

    public static boolean hasActiveTreeFellingUpgrade(ItemStack stack) {
        return TreeFellingUpgradeHelper.hasUpgrade(stack) && areUpgradesEnabled(stack);
    }

    public static boolean toggleUpgrades(ItemStack stack) {
        // For example, an enabled stack writes the flag and returns false.
        boolean enabled = !areUpgradesEnabled(stack);
        setUpgradesEnabled(stack, enabled);
        return enabled;
    }

    public static void setUpgradesEnabled(ItemStack stack, boolean enabled) {
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> {
            if (enabled) {
                // Enabling removes the key instead of storing false, so enabled stacks carry no
                // flag.
                tag.remove(DISABLED_KEY);
            } else {
                tag.putBoolean(DISABLED_KEY, true);
            }
        });
    }
}
