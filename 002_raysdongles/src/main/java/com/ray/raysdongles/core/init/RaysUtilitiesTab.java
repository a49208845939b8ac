/*
 * Declares the mod's one creative tab and its contents through a deferred register under the
 * "raysdongles" namespace. The builder lambda and the icon supplier run only when the registry and
 * the tab ask for them, so the items they name are resolved after item registration rather than at
 * class load. register must be called on the mod event bus during startup; until the registry
 * event fires, RAYS_UTILITIES holds no value.
 */
package com.ray.raysdongles.core.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class RaysUtilitiesTab {
    /**
     * Entries are keyed under the "raysdongles" namespace, so the tab's id becomes
     * raysdongles:raysdongles_tab_1.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TAB =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "raysdongles");

    /**
     * The title string is used as a translation key; when no language entry matches it, the key
     * text itself is shown, so the tab reads exactly as written. The icon is a supplier so the
     * diamond paxel is looked up only when the tab is drawn.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> RAYS_UTILITIES =
            CREATIVE_MODE_TAB.register("raysdongles_tab_1", () ->
                    CreativeModeTab.builder()
                            .title(Component.translatable("Ray's Dongles Tools & Utilities"))
                            .icon(() -> ModItems.DIAMOND_PAXEL.get().getDefaultInstance())
                            .displayItems((parameters, itemDisplay) -> {
                                // The order of accept calls is the order items appear in the tab,
                                // and an item left out of this list stays registered but is
                                // missing from the tab. The charms here and the tools further down
                                // are passed as holders without get(), which compiles because
                                // accept takes an item-like.
                                itemDisplay.accept(ModItems.FIRE_CHARM);
                                itemDisplay.accept(ModItems.NIGHT_VISION_CHARM);
                                itemDisplay.accept(ModItems.REGENERATION_CHARM);
                                itemDisplay.accept(ModItems.REGENERATION_CHARM_TIER_2);
                                itemDisplay.accept(ModItems.SPEED_CHARM);
                                itemDisplay.accept(ModItems.SPEED_CHARM_TIER_2);
                                itemDisplay.accept(ModItems.STRENGTH_CHARM);
                                itemDisplay.accept(ModItems.STRENGTH_CHARM_TIER_2);
                                itemDisplay.accept(ModItems.WATER_BREATHING_CHARM);
                                // From here the upgrades and single items are unwrapped with
                                // get(); either form adds the item's default stack.
                                itemDisplay.accept(ModItems.VME_UPGRADE.get());
                                itemDisplay.accept(ModItems.VMH_UPGRADE.get());
                                itemDisplay.accept(ModItems.VMP_UPGRADE.get());
                                itemDisplay.accept(ModItems.CONNECTED_CLUSTERS_UPGRADE.get());
                                itemDisplay.accept(ModItems.TREE_FELLING_UPGRADE.get());
                                itemDisplay.accept(ModItems.BLACKSMITH_HAMMER.get());
                                itemDisplay.accept(ModItems.BLACKSMITH_REPAIR_KIT.get());
                                itemDisplay.accept(ModItems.STAIRCASE_DONGLE.get());
                                // Magnets, and the backpacks after them, run by tier: copper,
                                // iron, gold, diamond.
                                itemDisplay.accept(ModItems.COPPER_MAGNET.get());
                                itemDisplay.accept(ModItems.IRON_MAGNET.get());
                                itemDisplay.accept(ModItems.GOLD_MAGNET.get());
                                itemDisplay.accept(ModItems.DIAMOND_MAGNET.get());
                                itemDisplay.accept(ModItems.COPPER_BACKPACK.get());
                                itemDisplay.accept(ModItems.IRON_BACKPACK.get());
                                itemDisplay.accept(ModItems.GOLD_BACKPACK.get());
                                itemDisplay.accept(ModItems.DIAMOND_BACKPACK.get());
                                // Withered armor goes head to feet, followed by the VM tools and
                                // then the withered tool set.
                                itemDisplay.accept(ModItems.WITHERED_HELMET.get());
                                itemDisplay.accept(ModItems.WITHERED_CHESTPLATE.get());
                                itemDisplay.accept(ModItems.WITHERED_LEGGINGS.get());
                                itemDisplay.accept(ModItems.WITHERED_BOOTS.get());
                                itemDisplay.accept(ModItems.VM_EXCAVATOR.get());
                                itemDisplay.accept(ModItems.VM_HAMMER.get());
                                itemDisplay.accept(ModItems.VM_PICK.get());
                                itemDisplay.accept(ModItems.WITHERED_AXE.get());
                                itemDisplay.accept(ModItems.WITHERED_EXCAVATOR.get());
                                itemDisplay.accept(ModItems.WITHERED_HAMMER.get());
                                itemDisplay.accept(ModItems.WITHERED_HOE.get());
                                itemDisplay.accept(ModItems.WITHERED_PICKAXE.get());
                                itemDisplay.accept(ModItems.WITHERED_SHOVEL.get());
                                itemDisplay.accept(ModItems.WITHERED_SWORD.get());
                                itemDisplay.accept(ModItems.WITHERED_PAXEL.get());
                                // Material tools are grouped by material name in alphabetical
                                // order, each group listing excavator, hammer, then paxel.
                                itemDisplay.accept(ModItems.COPPER_EXCAVATOR);
                                itemDisplay.accept(ModItems.COPPER_HAMMER);
                                itemDisplay.accept(ModItems.COPPER_PAXEL);
                                itemDisplay.accept(ModItems.DIAMOND_EXCAVATOR);
                                itemDisplay.accept(ModItems.DIAMOND_HAMMER);
                                itemDisplay.accept(ModItems.DIAMOND_PAXEL);
                                itemDisplay.accept(ModItems.GOLD_EXCAVATOR);
                                itemDisplay.accept(ModItems.GOLD_HAMMER);
                                itemDisplay.accept(ModItems.GOLD_PAXEL);
                                itemDisplay.accept(ModItems.IRON_EXCAVATOR);
                                itemDisplay.accept(ModItems.IRON_HAMMER);
                                itemDisplay.accept(ModItems.IRON_PAXEL);
                                itemDisplay.accept(ModItems.NETHERITE_EXCAVATOR);
                                itemDisplay.accept(ModItems.NETHERITE_HAMMER);
                                itemDisplay.accept(ModItems.NETHERITE_PAXEL);
                                itemDisplay.accept(ModItems.STONE_EXCAVATOR);
                                itemDisplay.accept(ModItems.STONE_HAMMER);
                                itemDisplay.accept(ModItems.STONE_PAXEL);
                                itemDisplay.accept(ModItems.WOODEN_EXCAVATOR);
                                itemDisplay.accept(ModItems.WOODEN_HAMMER);
                                itemDisplay.accept(ModItems.WOODEN_PAXEL);
                            }).build());

    /**
     * Attaches the deferred register to the given bus; without this call the tab is never created
     * and RAYS_UTILITIES has nothing to return.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TAB.register(eventBus);
    }
}
