/*
 * Tooltip data carrying a list of item stacks and a count of hidden stacks.
 */
package com.ray.raysdongles.common.tooltip;

import java.util.List;

import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;

public record BackpackContentsTooltip(List<ItemStack> items, int hiddenStacks) implements TooltipComponent {
}
