/*
 * Heals the player by 1.0 whenever a forwarded inventory tick falls on a game time divisible by 40
 * and the player is below max health, while canTick stays false. The stack also always shows the
 * enchantment glint.
 */
package com.ray.raysdongles.common.charms;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class RegenerationCharmTier2 extends CharmItem {
    public RegenerationCharmTier2(Item.Properties properties) {
        super(properties);
    }


    @Override
    public boolean onTick(ItemStack stack, Player living, Level world) {
        // For game times 0 to 359, the ticks at 0, 40, ..., 320 pass, giving 9 heals and 9.0
        // health in total. A tick on which onTick isn't called is simply missed. A null player
        // stops before getGameTime's result is used.
        if (living != null && world.getGameTime() % 40 == 0) {
            if (living.getHealth() < living.getMaxHealth()) {
                if (!canTick(stack)) {
                    living.heal(1.0F);
                }
            }
        }
        return false;
    }

    @Override
    public Rarity getRarity(ItemStack stack) {
        return Rarity.RARE;
    }


    @Override
    public boolean isFoil(@NotNull ItemStack stack) {
        // The glint is shown for every stack, whether or not it carries enchantments.
        return true;
    }
}
