/*
 * A fuel-burning generator block entity with one fuel slot and an energy buffer. Each call to the
 * static tick starts a new burn once the previous one has ended and storage is not full. It then
 * burns at 20 energy per tick, offers up to 200 energy to each neighbour exposing an energy
 * capability, and syncs the block's GAUGE property to the remaining burn fraction. The same object
 * serves as the Container for its slot and as the MenuProvider, handing CoalGeneratorMenu an
 * indexed ContainerData view of energy, capacity, burn time and max burn time. Fuel values come
 * from getFuelBurnTime, which both tick and canPlaceItem use.
 */
package com.ray.raysdongles.common.blockentities;

import com.ray.raysdongles.common.blocks.CoalGeneratorBlock;
import com.ray.raysdongles.common.energy.MachineEnergyStorage;
import com.ray.raysdongles.common.menu.CoalGeneratorMenu;
import com.ray.raysdongles.core.init.ModBlockEntities;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CookingFuel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.providers.number.ints.ResolvableInt;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.transfer.energy.EnergyHandler;
import net.neoforged.neoforge.transfer.transaction.Transaction;

import org.jetbrains.annotations.Nullable;

public class CoalGeneratorBlockEntity extends BlockEntity implements MenuProvider, Container {
    public static final int ENERGY_CAPACITY = 50000;
    public static final int ENERGY_PER_TICK = 20;
    /**
     * Burn lengths are in ticks: coal yields 1600 × 20 = 32000 energy and a coal block 320000,
     * more than the 50000 capacity, so a block burn outlasts one full buffer.
     */
    public static final int COAL_BURN_TIME = 1600;
    public static final int COAL_BLOCK_BURN_TIME = 16000;

    /**
     * Items in this tag burn as long as a coal block.
     */
    public static final TagKey<Item> CHARCOAL_BLOCKS = ItemTags.create(Identifier.fromNamespaceAndPath("raysdongles", "charcoal_blocks"));

    private final NonNullList<ItemStack> items = NonNullList.withSize(1, ItemStack.EMPTY);
    private final MachineEnergyStorage energy = new MachineEnergyStorage(ENERGY_CAPACITY, 200, 200, this::setChanged);

    /**
     * burnTime counts down the ticks left in the current burn; maxBurnTime holds that burn's full
     * length and is the denominator for the gauge.
     */
    private int burnTime;
    private int maxBurnTime;

    /**
     * The index order 0 energy, 1 capacity, 2 burnTime, 3 maxBurnTime is what the menu reads, and
     * getCount must stay at 4 to match.
     */
    private final ContainerData data = new ContainerData() {
        @Override
        public int get(int index) {
            return switch (index) {
                case 0 -> CoalGeneratorBlockEntity.this.energy.getEnergyStored();
                case 1 -> CoalGeneratorBlockEntity.this.energy.getMaxEnergyStored();
                case 2 -> CoalGeneratorBlockEntity.this.burnTime;
                case 3 -> CoalGeneratorBlockEntity.this.maxBurnTime;
                default -> 0;
            };
        }

        @Override
        public void set(int index, int value) {
            // Index 1 and unknown indices are ignored, because the capacity is fixed.
            switch (index) {
                case 0 -> CoalGeneratorBlockEntity.this.energy.setEnergy(value);
                case 2 -> CoalGeneratorBlockEntity.this.burnTime = value;
                case 3 -> CoalGeneratorBlockEntity.this.maxBurnTime = value;
            }
        }

        @Override
        public int getCount() {
            return 4;
        }
    };

    public CoalGeneratorBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.COAL_GENERATOR.get(), pos, state);
    }

    public EnergyHandler getEnergyStorage() {
        return energy;
    }

    public ContainerData getData() {
        return data;
    }

    public static void tick(Level level, BlockPos pos, BlockState state, CoalGeneratorBlockEntity blockEntity) {
        boolean changed = false;
        // The burn time is read before the stack is shrunk, from the item about to be consumed.
        int fuelBurnTime = getFuelBurnTime(blockEntity.items.get(0), level);

        // A new item is consumed only once the previous burn has ended and storage is not full. A
        // full generator therefore keeps its fuel in the slot. A fuel with a container, such as a
        // lava bucket, leaves that container in the slot once it is used up, as a furnace does.
        if (blockEntity.burnTime <= 0 && blockEntity.energy.getEnergyStored() < blockEntity.energy.getMaxEnergyStored() && fuelBurnTime > 0) {
            // The remainder is read before shrinking because a stack emptied by shrink no longer
            // reports its item.
            ItemStack remainder = blockEntity.items.get(0).getCraftingRemainder();
            blockEntity.items.get(0).shrink(1);
            // The remainder only replaces the slot once the stack has run out.
            if (blockEntity.items.get(0).isEmpty()) {
                blockEntity.items.set(0, remainder);
            }
            blockEntity.burnTime = fuelBurnTime;
            blockEntity.maxBurnTime = fuelBurnTime;
            changed = true;
        }

        // This also runs on the tick a burn starts. While storage is full the countdown pauses, so
        // fuel time is not spent without adding energy.
        if (blockEntity.burnTime > 0 && blockEntity.energy.getEnergyStored() < blockEntity.energy.getMaxEnergyStored()) {
            blockEntity.burnTime--;
            blockEntity.energy.addEnergy(ENERGY_PER_TICK);
            changed = true;
        }

        // Energy is pushed every tick, whether or not the generator is burning.
        if (blockEntity.pushEnergy(level, pos)) {
            changed = true;
        }

        int gauge = blockEntity.getGauge();
        if (state.getValue(CoalGeneratorBlock.GAUGE) != gauge) {
            // Flag 3 notifies neighbours and sends the new state to clients.
            level.setBlock(pos, state.setValue(CoalGeneratorBlock.GAUGE, gauge), 3);
            changed = true;
        }

        if (changed) {
            blockEntity.setChanged();
        }
    }

    // Remaining burn fraction rounded up to a gauge level of 1-7; 0 when not burning.
    private int getGauge() {
        if (this.burnTime <= 0 || this.maxBurnTime <= 0) {
            return 0;
        }
        // This is the ceiling of burnTime × 7 / maxBurnTime. A fresh 1600 burn gives 7, 800 left
        // gives (5600 + 1599) / 1600 = 4, and 1 tick left gives 1.
        return Math.max(1, (this.burnTime * 7 + this.maxBurnTime - 1) / this.maxBurnTime);
    }

    private boolean pushEnergy(Level level, BlockPos pos) {
        if (this.energy.getEnergyStored() <= 0) {
            return false;
        }

        boolean moved = false;
        // Each of the six sides is tried in turn, so up to 1200 energy can leave per tick.
        for (Direction direction : Direction.values()) {
            // The neighbour is asked for its handler on the face pointing back at this generator.
            EnergyHandler target = level.getCapability(Capabilities.Energy.BLOCK, pos.relative(direction), direction.getOpposite());
            if (target == null) {
                continue;
            }

            // The neighbour's insert only sticks if the transaction is committed; when nothing is
            // accepted, closing it uncommitted rolls the insert back.
            try (Transaction transaction = Transaction.openRoot()) {
                // The offer is recomputed per side, so later neighbours see what earlier ones
                // already took.
                int offered = Math.min(200, this.energy.getEnergyStored());
                int accepted = target.insert(offered, transaction);
                if (accepted > 0) {
                    this.energy.removeEnergy(accepted);
                    transaction.commit();
                    moved = true;
                }
            }
        }

        return moved;
    }

    public static int getFuelBurnTime(ItemStack stack, Level level) {
        if (stack.isEmpty()) {
            return 0;
        }
        // Coal blocks are checked before the coal tag, so a block that is also in that tag still
        // gets the longer time.
        if (stack.is(Items.COAL_BLOCK) || stack.is(CHARCOAL_BLOCKS)) {
            return COAL_BLOCK_BURN_TIME;
        }
        if (stack.is(ItemTags.COALS)) {
            return COAL_BURN_TIME;
        }

        // Other fuels come from the cooking-fuel data component, resolved through a loot context
        // that needs a ServerLevel. On a client level, anything except the coal items above
        // reports 0.
        if (level instanceof ServerLevel serverLevel) {
            LootParams params = new LootParams.Builder(serverLevel)
                    .withParameter(LootContextParams.ORIGIN, Vec3.atCenterOf(BlockPos.ZERO))
                    .withParameter(LootContextParams.TOOL, stack)
                    .create(LootContextParamSets.HIT_BLOCK);
            LootContext context = new LootContext.Builder(params).create(Optional.empty());
            // An item without the component burns for 0, which marks it as not a fuel.
            return ResolvableInt.getFromItem(stack, DataComponents.COOKING_FUEL, CookingFuel::burnTime, context, 0);
        }
        return 0;
    }

    public static int getFuelEnergy(int burnTime) {
        // For example, 1600 ticks × 20 = 32000 energy.
        return burnTime * ENERGY_PER_TICK;
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        ContainerHelper.saveAllItems(output, items);
        // These keys must match the ones read in loadAdditional.
        output.putInt("energy", this.energy.getEnergyStored());
        output.putInt("burnTime", this.burnTime);
        output.putInt("maxBurnTime", this.maxBurnTime);
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        ContainerHelper.loadAllItems(input, items);
        // Missing keys load as 0, leaving an idle, empty generator.
        this.energy.setEnergy(input.getIntOr("energy", 0));
        this.burnTime = input.getIntOr("burnTime", 0);
        this.maxBurnTime = input.getIntOr("maxBurnTime", 0);
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("container.raysdongles.coal_generator");
    }

    @Override
    public @Nullable AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player) {
        // The menu gets the same live data object, so its values track this block entity.
        return new CoalGeneratorMenu(containerId, playerInventory, this, data);
    }

    @Override
    public int getContainerSize() {
        return items.size();
    }

    @Override
    public boolean isEmpty() {
        // Only slot 0 exists, so it alone decides emptiness.
        return items.get(0).isEmpty();
    }

    @Override
    public ItemStack getItem(int slot) {
        return items.get(slot);
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        ItemStack stack = ContainerHelper.removeItem(items, slot, amount);
        if (!stack.isEmpty()) {
            setChanged();
        }
        return stack;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        return ContainerHelper.takeItem(items, slot);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        items.set(slot, stack);
        // The stored stack is trimmed in place to the slot's maximum stack size.
        stack.limitSize(getMaxStackSize(stack));
        setChanged();
    }

    @Override
    public boolean stillValid(Player player) {
        return Container.stillValidBlockEntity(this, player);
    }

    @Override
    public boolean canPlaceItem(int slot, ItemStack stack) {
        // With no level, which happens before the entity is placed, every item is refused.
        return level != null && getFuelBurnTime(stack, level) > 0;
    }

    @Override
    public void clearContent() {
        // NonNullList.clear resets each entry to the empty stack, so the slot count stays at one.
        items.clear();
    }
}
