package com.ray.raysdongles.common.charms;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class StrengthCharm extends CharmItem {
    public StrengthCharm(Item.Properties properties) {
        super(properties);
    }

    @Override
    public boolean onTick(ItemStack stack, Player living, Level world) {
        // canTick is not overridden, so the MobEffectInstance is applied again on every call.
        // StrengthCharmTier2 differs only by passing 1 instead of 0.
        if (!canTick(stack)) {
            living.addEffect(new MobEffectInstance(MobEffects.STRENGTH, 600, 0, false, false));
        }
        return false;
    }

    @Override
    public Rarity getRarity(ItemStack stack) {
        return Rarity.RARE;
    }
}
