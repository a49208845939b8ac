/*
 * Base class for charm items. On each inventory tick in a server level, it checks whether the
 * stack belongs to a Player and, if so, calls the subclass's onTick. Subclass effects only run
 * while canTick(stack) is false, and this class returns false, so a subclass that keeps it acts on
 * every forwarded tick.
 */
package com.ray.raysdongles.common.charms;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class CharmItem extends Item {
    public CharmItem(Item.Properties properties) {
        super(properties);
    }


    /**
     * Only Player entities reach onTick. The slot argument is ignored, and the returned boolean is
     * discarded.
     */
    @Override
    public void inventoryTick(@NotNull ItemStack stack, @NotNull ServerLevel level, @NotNull Entity entity, @Nullable EquipmentSlot slot) {
        if (entity instanceof Player player) {
            this.onTick(stack, player, level);
        }
    }

    /**
     * Returns false unconditionally here, so an effect guarded by !canTick(stack) is never skipped
     * unless a subclass overrides this.
     */
    public boolean canTick(ItemStack stack) {
        return false;
    }

    public abstract boolean onTick(ItemStack stack, Player living, Level world);


    /**
     * Every charm subclass returns Rarity.RARE here, whatever the stack holds.
     */
    public abstract Rarity getRarity(ItemStack stack);

}
