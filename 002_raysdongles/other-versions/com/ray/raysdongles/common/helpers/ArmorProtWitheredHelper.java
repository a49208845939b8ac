/*
 * Gives the withered armor set two behaviours: every piece is made unbreakable through its default
 * components, and wearing all four pieces grants flight through a transient modifier on the
 * NeoForge creative flight attribute. A server tick handler keeps that modifier in step with the
 * worn set and with a per-player disable flag stored in the player's persistent data.
 * toggleWitheredFlight flips that flag and applies the change at once rather than waiting for the
 * next tick. Both paths use one modifier id and check for it first, so the modifier is never added
 * twice.
 */
package com.ray.raysdongles.common.helpers;

import com.ray.raysdongles.core.init.ModItems;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Unit;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.event.ModifyDefaultComponentsEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "raysdongles")
public class ArmorProtWitheredHelper {
    /**
     * The tick handler and the toggle both look up, add and remove the flight modifier by this id,
     * so they must keep using the same value.
     */
    private static final Identifier WITHERED_FLIGHT_MODIFIER_ID = Identifier.fromNamespaceAndPath("raysdongles", "withered_flight");
    /**
     * An absent key reads as false, so flight is enabled by default until the player first toggles
     * it off.
     */
    private static final String WITHERED_FLIGHT_DISABLED_KEY = "raysdongles_withered_flight_disabled";

    //Negates any and all damage to wither armor by modifying the default components at load
    @SubscribeEvent
    public static void handleWitheredDamage(ModifyDefaultComponentsEvent event) {
        event.modify(ModItems.WITHERED_HELMET.get(), (components, context, item) -> {
            components.set(DataComponents.UNBREAKABLE, Unit.INSTANCE);
        });
        event.modify(ModItems.WITHERED_CHESTPLATE.get(), (components, context, item) -> {
            components.set(DataComponents.UNBREAKABLE, Unit.INSTANCE);
        });
        event.modify(ModItems.WITHERED_LEGGINGS.get(), (components, context, item) -> {
            components.set(DataComponents.UNBREAKABLE, Unit.INSTANCE);
        });
        event.modify(ModItems.WITHERED_BOOTS.get(), (components, context, item) -> {
            components.set(DataComponents.UNBREAKABLE, Unit.INSTANCE);
        });
    }

    @SubscribeEvent
    public static void handleWitheredFlight(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        // Only the server changes the attribute and the abilities; onUpdateAbilities then sends
        // the new state to the client.
        if (player.level().isClientSide()) {
            return;
        }

        boolean fullSet = hasFullWitheredSet(player);
        AttributeInstance creativeFlight = player.getAttribute(NeoForgeMod.CREATIVE_FLIGHT);
        // A player without this attribute is left untouched.
        if (creativeFlight == null) {
            return;
        }

        boolean hasWitheredFlight = creativeFlight.hasModifier(WITHERED_FLIGHT_MODIFIER_ID);
        boolean changed = false;
        // Grant branch: the full set is worn, flight is not disabled and the modifier is not yet
        // present. Without the last check, every tick would try to add the same id again.
        // ADD_VALUE with 1.0 raises the attribute by one.
        if (fullSet && !isWitheredFlightDisabled(player) && !hasWitheredFlight) {
            creativeFlight.addTransientModifier(new AttributeModifier(
                    WITHERED_FLIGHT_MODIFIER_ID,
                    1.0,
                    AttributeModifier.Operation.ADD_VALUE
            ));
            changed = true;
        } else if ((!fullSet || isWitheredFlightDisabled(player)) && hasWitheredFlight) {
            creativeFlight.removeModifier(WITHERED_FLIGHT_MODIFIER_ID);
            changed = true;

            // mayFly is checked after the modifier is removed, so a player in mid-air only stops
            // flying when creative mode and every other flight source are also absent.
            if (!player.isCreative() && player.getAbilities().flying && !player.mayFly()) {
                player.getAbilities().flying = false;
            }
        }

        // Abilities are re-sent only on ticks where the modifier actually changed.
        if (changed) {
            player.onUpdateAbilities();
        }
    }

    /**
     * Without the full set this only shows a message and leaves the stored flag as it was.
     * Otherwise it flips the flag and adds or removes the modifier immediately, using the same
     * rules as the tick handler.
     */
    public static void toggleWitheredFlight(ServerPlayer player) {
        if (!hasFullWitheredSet(player)) {
            player.sendOverlayMessage(Component.translatable("message.raysdongles.withered_flight.no_full_set"));
            return;
        }

        // The new value is the inverse of the stored one. For example, an absent key reads false,
        // so the first toggle stores true and disables flight.
        boolean disabled = !isWitheredFlightDisabled(player);
        player.getPersistentData().putBoolean(WITHERED_FLIGHT_DISABLED_KEY, disabled);

        AttributeInstance creativeFlight = player.getAttribute(NeoForgeMod.CREATIVE_FLIGHT);
        if (creativeFlight != null) {
            boolean hasWitheredFlight = creativeFlight.hasModifier(WITHERED_FLIGHT_MODIFIER_ID);
            // Disabling removes the modifier and ends current flight under the same mayFly rule
            // the tick handler uses. Enabling adds it only if it is missing.
            if (disabled && hasWitheredFlight) {
                creativeFlight.removeModifier(WITHERED_FLIGHT_MODIFIER_ID);
                if (!player.isCreative() && player.getAbilities().flying && !player.mayFly()) {
                    player.getAbilities().flying = false;
                }
                player.onUpdateAbilities();
            } else if (!disabled && !hasWitheredFlight) {
                creativeFlight.addTransientModifier(new AttributeModifier(
                        WITHERED_FLIGHT_MODIFIER_ID,
                        1.0,
                        AttributeModifier.Operation.ADD_VALUE
                ));
                player.onUpdateAbilities();
            }
        }

        // The message follows the new flag value, so the player sees "disabled" right after
        // switching flight off.
        player.sendOverlayMessage(Component.translatable(disabled
                ? "message.raysdongles.withered_flight.disabled"
                : "message.raysdongles.withered_flight.enabled"));
    }

    /**
     * Each of the four armor slots must hold exactly its withered item; an empty slot or any other
     * item fails the check.
     */
    public static boolean hasFullWitheredSet(Player player) {
        return player.getItemBySlot(EquipmentSlot.HEAD).getItem() == ModItems.WITHERED_HELMET.get()
                && player.getItemBySlot(EquipmentSlot.CHEST).getItem() == ModItems.WITHERED_CHESTPLATE.get()
                && player.getItemBySlot(EquipmentSlot.LEGS).getItem() == ModItems.WITHERED_LEGGINGS.get()
                && player.getItemBySlot(EquipmentSlot.FEET).getItem() == ModItems.WITHERED_BOOTS.get();
    }

    /**
     * Missing data counts as enabled, matching the default described for the key.
     */
    private static boolean isWitheredFlightDisabled(Player player) {
        return player.getPersistentData().getBooleanOr(WITHERED_FLIGHT_DISABLED_KEY, false);
    }

    @SubscribeEvent
    public static void addWitheredArmorTooltip(ItemTooltipEvent event) {
        Item item = event.getItemStack().getItem();
        if (item == ModItems.WITHERED_HELMET.get()
                || item == ModItems.WITHERED_CHESTPLATE.get()
                || item == ModItems.WITHERED_LEGGINGS.get()
                || item == ModItems.WITHERED_BOOTS.get()) {
            event.getToolTip().add(Component.translatable(
                    "tooltip.raysdongles.withered_armor.flight",
                    Component.keybind("key.raysdongles.toggle_withered_flight")
            ).withStyle(ChatFormatting.GREEN));
        }
    }
}
