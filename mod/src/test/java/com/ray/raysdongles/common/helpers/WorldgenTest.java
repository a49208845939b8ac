/*
 * Checks the mod's overworld vegetation features and how the lemon bush placement follows
 * Common.toml. commonToml starts the test game, writes the given text as the config file and
 * reloads all configs, so it has to run before the world is built and features are placed.
 * grassWorld lays a grass floor at y 63, and count scans y 64 over the same area for bushes.
 */
package com.ray.raysdongles.common.helpers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ray.raysdongles.TestGame;
import com.ray.raysdongles.core.config.RaysConfigBootstrap;
import com.ray.raysdongles.core.init.ModCrops;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

import org.junit.jupiter.api.Test;

/** WorldgenHelper's features in the overworld, and FruitBushPlacement following Common.toml. */
class WorldgenTest {
    private static ResourceKey<PlacedFeature> placed(String path) {
        return ResourceKey.create(Registries.PLACED_FEATURE, Identifier.fromNamespaceAndPath("rays-dongles", path));
    }

    /**
     * Files.writeString replaces the whole file, so a setting from an earlier call does not carry
     * over unless it is written again.
     */
    private static void commonToml(String text) throws IOException {
        TestGame.start();
        Files.writeString(TestGame.configDir().resolve("Common.toml"), text);
        RaysConfigBootstrap.loadAll();
    }

    /** A fresh overworld with a grass floor at y 63 over x -8..(16 * chunks + 8), z -8..24. */
    private static ServerLevel grassWorld(int chunks) {
        ServerLevel level = TestGame.server().overworld();
        // With chunks = 1, x runs from -8 to 23 and z from -8 to 23, a 32 x 32 area: one chunk
        // plus an 8-block margin on each side.
        for (int x = -8; x < 16 * chunks + 8; x++) {
            for (int z = -8; z < 24; z++) {
                level.setBlock(new BlockPos(x, 63, z), Blocks.GRASS_BLOCK.defaultBlockState(), 3);
            }
        }
        return level;
    }

    private static int count(ServerLevel level, Block block, int chunks) {
        int found = 0;
        for (int x = -8; x < 16 * chunks + 8; x++) {
            for (int z = -8; z < 24; z++) {
                // Only y 64, just above the floor, is scanned, so a bush at any other height is
                // not counted.
                found += level.getBlockState(new BlockPos(x, 64, z)).is(block) ? 1 : 0;
            }
        }
        return found;
    }

    /** Places the lemon bush feature once in each of ten chunks and counts the bushes. */
    private static int lemonBushes(boolean enabled, int rarity, int attempts) throws IOException {
        commonToml("[Bushes.lemon]\nenabled = " + enabled + "\nrarity = " + rarity + "\nattempts = " + attempts + "\n");
        ServerLevel level = grassWorld(10);
        PlacedFeature lemon = PlacedFeature.load(placed("lemon_bush_placed"));
        for (int chunk = 0; chunk < 10; chunk++) {
            // Seeding each chunk's random with its index keeps the counts repeatable from run to
            // run. The origin is at the chunk's corner x and at the world's minimum height.
            lemon.place(level, RandomSource.create(chunk), new BlockPos(16 * chunk, level.getMinY(), 0));
        }
        return count(level, ModCrops.LEMON_BUSH.get(), 10);
    }

    @Test
    void overworldBiomesGetTheThreeFeaturesAndOthersNone() {
        List<ResourceKey<PlacedFeature>> ours = List.of(placed("lemon_bush_placed"), placed("orange_bush_placed"), placed("wild_crops_placed"));
        for (Biome biome : TestGame.server().getBiomes()) {
            List<ResourceKey<PlacedFeature>> features = biome.getFeatures(GenerationStep.Decoration.VEGETAL_DECORATION);
            // The expected list is ordered, so each overworld biome must list exactly these three
            // features in this order, and every other biome none. The biome key is used as the
            // failure message.
            assertEquals(biome.isOverworld() ? ours : List.of(), features, biome.key().toString());
        }
    }

    @Test
    void decoratingAChunkGrowsLemonAndOrangeBushes() throws IOException {
        commonToml("[Bushes.lemon]\nenabled = true\nrarity = 1\n[Bushes.orange]\nenabled = true\nrarity = 1\n");
        ServerLevel level = grassWorld(1);
        // With rarity 1 for both bushes, decorating chunk (0, 0) must place at least one of each.
        level.decorateChunk(0, 0);
        assertTrue(count(level, ModCrops.LEMON_BUSH.get(), 1) > 0);
        assertTrue(count(level, ModCrops.ORANGE_BUSH.get(), 1) > 0);
    }

    @Test
    void fruitBushPlacementFollowsEnabledAttemptsAndRarity() throws IOException {
        // Rarity 1 with 1 attempt gives exactly one bush per chunk, so 10 across ten chunks. 8
        // attempts give more than 10. Disabled gives 0, and rarity 10000 gives none on any of the
        // ten seeds.
        assertEquals(10, lemonBushes(true, 1, 1));
        assertTrue(lemonBushes(true, 1, 8) > 10);
        assertEquals(0, lemonBushes(false, 1, 8));
        assertEquals(0, lemonBushes(true, 10000, 8));
    }
}
