// Stand-in of Minecraft: a player: inventory, abilities, hunger, the open menu; picks up items it touches.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    public final InventoryMenu inventoryMenu;
    public AbstractContainerMenu containerMenu;
    private Component overlayMessage;

    protected Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
        this.inventoryMenu = new InventoryMenu(inventory);
        this.containerMenu = inventoryMenu;
    }

    public Component getName() {
        return Component.literal(name);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public void onUpdateAbilities() {
    }

    public abstract boolean isCreative();

    public abstract boolean isSpectator();

    @Override
    public boolean hasInfiniteMaterials() {
        return abilities.instabuild;
    }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? inventory.getSelectedItem() : super.getItemBySlot(slot);
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) {
            inventory.getNonEquipmentItems().set(inventory.getSelectedSlot(), stack);
        } else {
            super.setItemSlot(slot, stack);
        }
    }

    public FoodData getFoodData() {
        return foodData;
    }

    public boolean canEat(boolean alwaysEdible) {
        return abilities.invulnerable || alwaysEdible || foodData.needsFood();
    }

    @Override
    public void eat(FoodProperties food) {
        foodData.eat(food);
    }

    /** Shows a line above the hotbar. */
    public void sendOverlayMessage(Component message) {
        // The message is only stored for getLastOverlayMessage and nothing is shown, unlike
        // Minecraft's action-bar display.
        this.overlayMessage = message;
    }

    public Component getLastOverlayMessage() {
        return overlayMessage;
    }

    public OptionalInt openMenu(MenuProvider provider) {
        return OptionalInt.empty();
    }

    public void closeContainer() {
        containerMenu.removed(this);
        containerMenu = inventoryMenu;
    }

    public boolean canInteractWithBlock(BlockPos pos, double extraReach) {
        // This uses a fixed 4.5 reach and the block's centre, where Minecraft uses the
        // interaction-range attribute and the distance to the block's box.
        return getEyePosition().distanceToSqr(Vec3.atCenterOf(pos)) < (4.5D + extraReach) * (4.5D + extraReach);
    }

    /** Hits with the main-hand attack damage: one, plus the item's modifiers. */
    public void attack(Entity target) {
        // This attack has no cooldown, critical hit, sweep, enchantment bonus or knockback, unlike
        // Minecraft's.
        ItemAttributeModifiers modifiers = getMainHandItem().getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY);
        float damage = (float) (Attributes.ATTACK_DAMAGE.defaultValue() + modifiers.total(Attributes.ATTACK_DAMAGE, EquipmentSlot.MAINHAND));
        if (target instanceof LivingEntity living && level() instanceof ServerLevel serverLevel) {
            living.hurtServer(serverLevel, DamageSource.playerAttack(this), damage);
        }
    }

    @Override
    public void tick() {
        super.tick();
        inventory.tick();
        if (!level().isClientSide()) {
            for (ItemEntity item : level().getEntitiesOfClass(ItemEntity.class, getBoundingBox().inflate(1.0D, 0.5D, 1.0D), Entity::isAlive)) {
                item.playerTouch(this);
            }
        }
    }
}
