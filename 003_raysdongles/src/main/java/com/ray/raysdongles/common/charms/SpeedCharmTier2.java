/*
 * Gives the player Speed at amplifier 1, which is level II, on every forwarded inventory tick
 * while canTick returns false. The effect is refreshed for as long as the charm keeps ticking, and
 * the stack always renders with the glint.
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

public class SpeedCharmTier2 extends CharmItem {
    public SpeedCharmTier2(Item.Properties properties) {
        super(properties);
    }

    @Override
    public boolean onTick(ItemStack stack, Player living, Level world) {
        if (!canTick(stack)) {
            // The two false flags make the effect non-ambient and hide its particles. 600 ticks is
            // 30 seconds at 20 ticks per second, so Speed lasts up to that long after ticking
            // stops.
            living.addEffect(new MobEffectInstance(MobEffects.SPEED, 600, 1, false, false));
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
