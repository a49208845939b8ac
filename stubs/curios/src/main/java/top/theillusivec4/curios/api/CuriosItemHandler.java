// Stand-in of the Curios API: one necklace slot and one belt slot.
package top.theillusivec4.curios.api;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public final class CuriosItemHandler implements ICuriosItemHandler {
    private final Map<String, ICurioStacksHandler> curios = new LinkedHashMap<>();

    /**
     * The slot types are fixed here at one necklace slot and one belt slot, whereas real Curios
     * takes them from slot data.
     */
    CuriosItemHandler() {
        curios.put("necklace", new Slots(1));
        curios.put("belt", new Slots(1));
    }

    @Override
    public Map<String, ICurioStacksHandler> getCurios() {
        return curios;
    }

    public static final class Slots implements ICurioStacksHandler, IDynamicStackHandler {
        private final NonNullList<ItemStack> stacks;

        Slots(int size) {
            this.stacks = NonNullList.withSize(size, ItemStack.EMPTY);
        }

        @Override
        public IDynamicStackHandler getStacks() {
            return this;
        }

        @Override
        public int getSlots() {
            return stacks.size();
        }

        @Override
        public ItemStack getStackInSlot(int slot) {
            return stacks.get(slot);
        }

        @Override
        public void setStackInSlot(int slot, ItemStack stack) {
            stacks.set(slot, stack);
        }
    }
}
