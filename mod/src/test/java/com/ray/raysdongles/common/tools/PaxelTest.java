/*
 * Checks the paxel tool on a live server. holding joins a new player with the stack in the main
 * hand and lays the given blocks in a row at y 63 from x = 1; use right-clicks a block face with
 * it, and at reads the block at a given x. The tests cover stripping logs, making paths, tilling
 * grass when sneaking, and the PASS cases. They also cover destroy speed per tier, which drops
 * each tier allows, and the durability each successful action costs.
 */
package com.ray.raysdongles.common.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ray.raysdongles.TestGame;
import com.ray.raysdongles.common.materials.CustomTiers;
import com.ray.raysdongles.core.init.ModItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class PaxelTest {
    private static InteractionResult use(ServerPlayer player, BlockPos pos, Direction face) {
        return TestGame.useItemOn(player, pos, face);
    }

    /**
     * row[0] goes to x = 1, so at(player, 1) reads the first given block.
     */
    private static ServerPlayer holding(ItemStack stack, Block... row) {
        ServerPlayer player = TestGame.join(TestGame.server());
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        for (int x = 0; x < row.length; x++) {
            player.level().setBlock(new BlockPos(x + 1, 63, 0), row[x].defaultBlockState(), Block.UPDATE_ALL);
        }
        return player;
    }

    private static Block at(ServerPlayer player, int x) {
        return player.level().getBlockState(new BlockPos(x, 63, 0)).getBlock();
    }

    @Test
    void rightClickStripsLogsMakesPathsAndTillsWhenSneakingAndWearsThePaxel() {
        ItemStack paxel = new ItemStack(ModItems.IRON_PAXEL.get());
        ServerPlayer player = holding(paxel, Blocks.OAK_LOG, Blocks.GRASS_BLOCK, Blocks.GRASS_BLOCK);

        // Without sneaking, the log is stripped and the grass becomes a path; sneaking turns the
        // next grass into farmland.
        assertEquals(InteractionResult.SUCCESS, use(player, new BlockPos(1, 63, 0), Direction.UP));
        assertEquals(InteractionResult.SUCCESS, use(player, new BlockPos(2, 63, 0), Direction.UP));
        player.setShiftKeyDown(true);
        assertEquals(InteractionResult.SUCCESS, use(player, new BlockPos(3, 63, 0), Direction.UP));

        assertEquals(Blocks.STRIPPED_OAK_LOG, at(player, 1));
        assertEquals(Blocks.DIRT_PATH, at(player, 2));
        assertEquals(Blocks.FARMLAND, at(player, 3));
        // Three successful uses cost one durability each.
        assertEquals(3, paxel.getDamageValue());
    }

    @Test
    void downFaceAndBlocksWithNoActionPassAndSneakingStillStripsLogs() {
        ItemStack paxel = new ItemStack(ModItems.WOODEN_PAXEL.get());
        ServerPlayer player = holding(paxel, Blocks.OAK_LOG, Blocks.STONE, Blocks.OAK_LOG);

        // Using the bottom face of a log passes and leaves it unchanged.
        assertEquals(InteractionResult.PASS, use(player, new BlockPos(1, 63, 0), Direction.DOWN));
        player.setShiftKeyDown(true);
        // Sneaking on stone passes, yet sneaking on a log's north face still strips it, so only
        // one use costs durability.
        assertEquals(InteractionResult.PASS, use(player, new BlockPos(2, 63, 0), Direction.UP));
        assertEquals(InteractionResult.SUCCESS, use(player, new BlockPos(3, 63, 0), Direction.NORTH));

        assertEquals(Blocks.OAK_LOG, at(player, 1));
        assertEquals(Blocks.STONE, at(player, 2));
        assertEquals(Blocks.STRIPPED_OAK_LOG, at(player, 3));
        assertEquals(1, paxel.getDamageValue());
    }

    @Test
    void minesTaggedBlocksAtItsTierSpeedOthersAtOneAndDropsOnlyWhatItsTierAllows() {
        ItemStack diamond = new ItemStack(ModItems.DIAMOND_PAXEL.get());
        for (Block block : new Block[] {Blocks.STONE, Blocks.OAK_LOG, Blocks.DIRT}) {
            // Stone, oak log and dirt all mine at the diamond tier's speed; glass, outside these,
            // mines at 1.0.
            assertEquals(CustomTiers.DIAMOND_PAXEL.speed(), diamond.getDestroySpeed(block.defaultBlockState()), block.toString());
        }
        assertEquals(1.0F, diamond.getDestroySpeed(Blocks.GLASS.defaultBlockState()));

        ItemStack wooden = new ItemStack(ModItems.WOODEN_PAXEL.get());
        ServerPlayer player = holding(wooden, Blocks.IRON_ORE, Blocks.STONE);
        // Both breaks succeed with the wooden paxel; the diamond paxel then breaks a fresh iron
        // ore in the same spot.
        assertTrue(player.gameMode.destroyBlock(new BlockPos(1, 63, 0)));
        assertTrue(player.gameMode.destroyBlock(new BlockPos(2, 63, 0)));
        player.setItemInHand(InteractionHand.MAIN_HAND, diamond);
        player.level().setBlock(new BlockPos(1, 63, 0), Blocks.IRON_ORE.defaultBlockState(), Block.UPDATE_ALL);
        assertTrue(player.gameMode.destroyBlock(new BlockPos(1, 63, 0)));

        List<Item> dropped = player.level().getAllEntities().stream().filter(e -> e instanceof ItemEntity)
                .map(e -> ((ItemEntity) e).getItem().getItem()).toList();
        // The expected list is cobblestone from the stone, then iron ore from the diamond break;
        // the wooden paxel's iron ore break leaves no item.
        assertEquals(List.of(Items.COBBLESTONE, Items.IRON_ORE), dropped);
        // Each break costs one durability: two for the wooden paxel, one for the diamond.
        assertEquals(2, wooden.getDamageValue());
        assertEquals(1, diamond.getDamageValue());
    }
}
