package com.ray.raysdongles.common.charms;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class RegenerationCharm extends CharmItem {
    public RegenerationCharm(Item.Properties properties) {
        super(properties);
    }


    @Override
    public boolean onTick(ItemStack stack, Player living, Level world) {
        // Heals 0.5 only when getGameTime() is a multiple of 45 and getHealth() is below
        // getMaxHealth(). Over 360 steps that gives 8 heals, 4.0 in total.
        if (living != null && world.getGameTime() % 45 == 0) {
            if (living.getHealth() < living.getMaxHealth()) {
                if (!canTick(stack)) {
                    living.heal(0.5F);
                }
            }
        }
        return false;
    }

    @Override
    public Rarity getRarity(ItemStack stack) {
        return Rarity.RARE;
    }

}
