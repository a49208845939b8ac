package com.ray.raysdongles.common.charms;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class NightVisionCharm extends CharmItem {
    public NightVisionCharm(Item.Properties properties) {
        super(properties);
    }


    @Override
    public boolean onTick(ItemStack stack, Player living, Level world) {
        // canTick is not overridden, so a fresh MobEffectInstance is applied on every call. Only
        // the NIGHT_VISION argument differs from FireCharm.
        if (!canTick(stack)) {
            living.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 600, 0, false, false));
        }
        return false;
    }

    @Override
    public Rarity getRarity(ItemStack stack) {
        return Rarity.RARE;
    }

}
