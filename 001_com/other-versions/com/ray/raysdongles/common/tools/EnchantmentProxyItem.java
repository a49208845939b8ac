/*
 * Makes an item take its enchantment rules from another item: both checks ask a default stack of
 * the proxy item and ignore the stack they are given.
 */
package com.ray.raysdongles.common.tools;

import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

public class EnchantmentProxyItem extends Item {

    private final Item enchantmentProxy;

    public EnchantmentProxyItem(Properties properties, Item enchantmentProxy) {
        super(properties);
        this.enchantmentProxy = enchantmentProxy;
    }

    @Override
    public boolean supportsEnchantment(ItemStack stack, Holder<Enchantment> enchantment) {
        // The stack argument is unused, so every stack of this item gets the same answer for a
        // given enchantment.
        return enchantmentProxy.getDefaultInstance().supportsEnchantment(enchantment);
    }

    @Override
    public boolean isPrimaryItemFor(ItemStack stack, Holder<Enchantment> enchantment) {
        return enchantmentProxy.getDefaultInstance().isPrimaryItemFor(enchantment);
    }
}
