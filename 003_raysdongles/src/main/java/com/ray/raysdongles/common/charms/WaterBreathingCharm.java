package com.ray.raysdongles.common.charms;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class WaterBreathingCharm extends CharmItem {
    public WaterBreathingCharm(Item.Properties properties) {
        super(properties);
    }

    @Override
    public boolean onTick(ItemStack stack, Player living, Level world) {
        // Applied on every call because canTick stays false. WATER_BREATHING is the only argument
        // that differs from FireCharm and NightVisionCharm.
        if (!canTick(stack)) {
            living.addEffect(new MobEffectInstance(MobEffects.WATER_BREATHING, 600, 0, false, false));

        }
        return false;
    }

    @Override
    public Rarity getRarity(ItemStack stack) {
        return Rarity.RARE;
    }

}
