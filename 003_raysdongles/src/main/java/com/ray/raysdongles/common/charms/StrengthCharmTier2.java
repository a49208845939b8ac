/*
 * Gives the player Strength at amplifier 1 (level II) on each forwarded inventory tick while
 * canTick returns false, keeping the effect topped up while the charm ticks. The stack always
 * renders with the glint.
 */
package com.ray.raysdongles.common.charms;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class StrengthCharmTier2 extends CharmItem {
    public StrengthCharmTier2(Item.Properties properties) {
        super(properties);
    }

    @Override
    public boolean onTick(ItemStack stack, Player living, Level world) {
        if (!canTick(stack)) {
            // Amplifier 1 is one level above StrengthCharm's 0. The false flags mean non-ambient
            // with no particles, and 600 ticks at 20 per second leaves up to 30 seconds of the
            // effect once ticking stops.
            living.addEffect(new MobEffectInstance(MobEffects.STRENGTH, 600, 1, false, false));
        }
        return false;
    }

    @Override
    public Rarity getRarity(ItemStack stack) {
        return Rarity.RARE;
    }


    @Override
    public boolean isFoil(@NotNull ItemStack stack) {
        return true;
    }
}
