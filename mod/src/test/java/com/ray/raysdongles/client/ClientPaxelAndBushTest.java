/*
 * Client tests for two visual features. A paxel held in first person switches to its axe model and
 * spins when the crosshair is on wood, and both stop once `Common.toml` turns the material
 * animation off and the config is reloaded. Looking at a lemon or orange bush shows its name on
 * the HUD, and looking at stone shows nothing. The helper `target` swaps the floor block under a
 * downward-looking player, then ticks the client so the crosshair target is recomputed before
 * anything is checked.
 */
package com.ray.raysdongles.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ray.raysdongles.ClientTestGame;
import com.ray.raysdongles.TestGame;
import com.ray.raysdongles.client.model.PaxelClientAnimation;
import com.ray.raysdongles.core.config.RaysConfigBootstrap;
import com.ray.raysdongles.core.init.ModCrops;
import com.ray.raysdongles.core.init.ModItems;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.item.properties.conditional.ConditionalItemModelProperties;
import net.minecraft.client.renderer.item.properties.conditional.ConditionalItemModelProperty;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class ClientPaxelAndBushTest {
    private static final Minecraft MC = ClientTestGame.start();
    private static final BlockPos BELOW = new BlockPos(0, 63, 0);

    /** Turns the floor block the player looks at into the block, then runs a client tick. */
    private static void target(ServerPlayer player, Block block) {
        player.level().setBlock(BELOW, block.defaultBlockState(), 3);
        // Without this tick the client keeps its previous crosshair target, so the checks would
        // see the old block.
        MC.tick();
    }

    @Test
    void paxelTakesItsAxeModelAndSpinsOnWoodFollowingCommonToml() throws IOException {
        ServerPlayer player = ClientTestGame.join();
        ItemStack paxel = new ItemStack(ModItems.STONE_PAXEL.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, paxel);
        MC.player.setXRot(90.0F);
        // The conditional model property registered under this id decides whether the paxel draws
        // its axe model.
        ConditionalItemModelProperty axeModel = ConditionalItemModelProperties.get(Identifier.fromNamespaceAndPath("rays-dongles", "paxel_axe_target"));

        target(player, Blocks.STONE);
        assertFalse(axeModel.get(paxel, MC.level, MC.player, 0, ItemDisplayContext.FIRST_PERSON_RIGHT_HAND));
        target(player, Blocks.OAK_LOG);
        assertTrue(axeModel.get(paxel, MC.level, MC.player, 0, ItemDisplayContext.FIRST_PERSON_RIGHT_HAND));
        // The same stack in a ground display context gets no axe model, so the property depends on
        // being held in first person.
        assertFalse(axeModel.get(paxel, MC.level, MC.player, 0, ItemDisplayContext.GROUND));
        // A spin value above zero at partial tick 0.5 shows the animation has started on wood.
        assertTrue(PaxelClientAnimation.spinProgress(InteractionHand.MAIN_HAND, 0.5F) > 0.0F);

        Path common = TestGame.configDir().resolve("Common.toml");
        // The text replacement only has an effect if the file holds this exact line; `loadAll`
        // then re-reads every config file from disk.
        Files.writeString(common, Files.readString(common).replace("show_paxel_material_animation = true", "show_paxel_material_animation = false"));
        RaysConfigBootstrap.loadAll();
        // The target goes to stone and back to the log so the paxel sees wood again after the
        // reload, rather than keeping the state it had before.
        target(player, Blocks.STONE);
        target(player, Blocks.OAK_LOG);
        assertFalse(axeModel.get(paxel, MC.level, MC.player, 0, ItemDisplayContext.FIRST_PERSON_RIGHT_HAND));
        assertEquals(0.0F, PaxelClientAnimation.spinProgress(InteractionHand.MAIN_HAND, 0.5F));
    }

    @Test
    void lemonAndOrangeBushNamesShowWhenTheCrosshairIsOnOne() {
        ServerPlayer player = ClientTestGame.join();
        MC.player.setXRot(90.0F);
        target(player, ModCrops.LEMON_BUSH.get());
        // The rendered HUD holds exactly one text, the bush's name, with no other strings.
        assertEquals(List.of("Lemon Bush"), MC.renderFrame(0, 0).gui().texts());
        target(player, ModCrops.ORANGE_BUSH.get());
        assertEquals(List.of("Orange Bush"), MC.renderFrame(0, 0).gui().texts());
        target(player, Blocks.STONE);
        assertEquals(List.of(), MC.renderFrame(0, 0).gui().texts());
    }
}
