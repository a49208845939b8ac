/*
 * Holds the merged backpack stacks that the tooltip renders, as an unmodifiable list that rejects
 * null entries.
 */
package com.ray.raysdongles.common.items;

import java.util.List;

import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;

public record BackpackTooltipComponent(List<ItemStack> items) implements TooltipComponent {
    public BackpackTooltipComponent {
        items = List.copyOf(items);
    }
}
