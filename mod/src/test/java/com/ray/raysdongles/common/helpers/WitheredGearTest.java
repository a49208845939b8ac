/*
 * Checks the withered gear. A withered weapon gives Wither on a hit, withered tools take no wear,
 * and a full withered armour set grants flight that a network payload toggles. hitWith, inFullSet
 * and toggleFlight each start from a freshly joined player. toggleFlight feeds the toggle payload
 * straight to the server connection and returns the overlay message it leaves, which the tests
 * compare with message keys. Flight abilities are read only after a server tick.
 */
package com.ray.raysdongles.common.helpers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ray.raysdongles.TestGame;
import com.ray.raysdongles.core.init.ModItems;
import com.ray.raysdongles.network.payload.ToggleWitheredFlightPayload;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.pig.Pig;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;

import org.junit.jupiter.api.Test;

/** Withered tools (WitheredATKBuffHelper, WitheredDurabilityResetHelper) and armour (ArmorProtWitheredHelper). */
class WitheredGearTest {
    /**
     * Spawns a pig at a fixed spot and attacks it once with a fresh stack of the weapon. The
     * returned pig carries whatever effect the hit applied.
     */
    private static Pig hitWith(Item weapon) {
        ServerPlayer player = TestGame.join(TestGame.server());
        Pig pig = new Pig(EntityType.PIG, player.level());
        pig.setPos(0.5D, 64.0D, 2.0D);
        player.level().addFreshEntity(pig);
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(weapon));
        player.attack(pig);
        return pig;
    }

    private static ServerPlayer inFullSet(MinecraftServer server) {
        ServerPlayer player = TestGame.join(server);
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.WITHERED_HELMET.get()));
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ModItems.WITHERED_CHESTPLATE.get()));
        player.setItemSlot(EquipmentSlot.LEGS, new ItemStack(ModItems.WITHERED_LEGGINGS.get()));
        player.setItemSlot(EquipmentSlot.FEET, new ItemStack(ModItems.WITHERED_BOOTS.get()));
        return player;
    }

    private static String toggleFlight(ServerPlayer player) {
        player.connection.handleCustomPayload(ToggleWitheredFlightPayload.INSTANCE);
        return player.getLastOverlayMessage().getString();
    }

    @Test
    void aWitheredWeaponGivesWitherIOnAHit() {
        MobEffectInstance wither = hitWith(ModItems.WITHERED_SWORD.get()).getEffect(MobEffects.WITHER);
        // Amplifier 0 is Wither I, and 100 ticks is 5 seconds at 20 ticks per second.
        assertEquals(0, wither.getAmplifier());
        assertEquals(100, wither.getDuration());

        // A hit with an iron axe must leave no Wither, so the effect comes from the withered item,
        // not from melee hits in general.
        assertNull(hitWith(Items.IRON_AXE).getEffect(MobEffects.WITHER));
    }

    @Test
    void witheredToolsDoNotWear() {
        ServerPlayer player = TestGame.join(TestGame.server());
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.WITHERED_PICKAXE.get()));
        // Breaks five blocks at y 63 along x -2..2. The damage must stay 0, and the item must
        // report itself as not damageable.
        for (int x = -2; x <= 2; x++) {
            player.gameMode.destroyBlock(new BlockPos(x, 63, 2));
        }
        assertEquals(0, player.getMainHandItem().getDamageValue());
        assertFalse(player.getMainHandItem().isDamageableItem());
    }

    @Test
    void aFullSetLetsThePlayerFlyAndTheToggleTurnsItOffAndOn() {
        MinecraftServer server = TestGame.server();
        ServerPlayer player = inFullSet(server);
        server.tickServer();
        assertTrue(player.getAbilities().mayfly);

        // Flying is switched on first, so the toggle has to end a flight in progress, not only
        // remove the permission.
        player.getAbilities().flying = true;
        // The message comes back at once, but mayfly and flying are checked only after the next
        // tick.
        assertEquals("message.raysdongles.withered_flight.disabled", toggleFlight(player));
        server.tickServer();
        assertFalse(player.getAbilities().mayfly);
        assertFalse(player.getAbilities().flying);

        assertEquals("message.raysdongles.withered_flight.enabled", toggleFlight(player));
        server.tickServer();
        assertTrue(player.getAbilities().mayfly);
    }

    @Test
    void withoutTheFullSetThereIsNoFlightToToggle() {
        MinecraftServer server = TestGame.server();
        ServerPlayer player = inFullSet(server);
        server.tickServer();
        // Removing the boots breaks the set, and one tick later mayfly is gone.
        player.setItemSlot(EquipmentSlot.FEET, ItemStack.EMPTY);
        server.tickServer();
        assertFalse(player.getAbilities().mayfly);

        // Without a full set the toggle answers with the no_full_set key. Flight returns one tick
        // after the boots go back on, so that toggle press did not switch flight off.
        assertEquals("message.raysdongles.withered_flight.no_full_set", toggleFlight(player));
        player.setItemSlot(EquipmentSlot.FEET, new ItemStack(ModItems.WITHERED_BOOTS.get()));
        server.tickServer();
        assertTrue(player.getAbilities().mayfly);
    }

    @Test
    void backFromCreativeTheSetFliesAgainAndTakingOffAPieceInCreativeLeavesCreativeFlight() {
        MinecraftServer server = TestGame.server();
        ServerPlayer player = inFullSet(server);
        server.tickServer();
        // The player goes to creative and back to survival, and on the next tick the set must
        // grant mayfly again.
        player.setGameMode(GameType.CREATIVE);
        server.tickServer();
        player.setGameMode(GameType.SURVIVAL);
        server.tickServer();
        assertTrue(player.getAbilities().mayfly, "survival again resets flight, and the set gives it back");

        player.setGameMode(GameType.CREATIVE);
        // Removing a piece while in creative must leave mayfly on, which creative mode gives by
        // itself.
        player.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
        server.tickServer();
        assertTrue(player.getAbilities().mayfly);
    }
}
