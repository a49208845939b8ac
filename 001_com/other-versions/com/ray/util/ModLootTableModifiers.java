/*
 * Extends two vanilla loot tables by registering one listener on Fabric's LootTableEvents.MODIFY.
 * The listener runs for each loaded table and compares its id: for minecraft:blocks/grass it
 * appends six pools, one each for cabbage, corn seed, lemon, orange, strawberry and tomato, and
 * for minecraft:entities/pig it appends one raw bacon pool. Every other table passes through
 * unchanged. Because each registration adds another listener, modifyLootTables should run once; a
 * second call would append every pool again.
 */
package com.ray.util;

import com.ray.raysdongles.init.ModFoods;

import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.minecraft.class_141;
import net.minecraft.class_219;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_55;
import net.minecraft.class_5662;
import net.minecraft.class_77;

public class ModLootTableModifiers {

    /**
     * Matched with equals against each table id, so only the exact id minecraft:blocks/grass gets
     * the extra pools.
     */
    private static final class_2960 GRASS_BLOCK_ID =
            new class_2960("minecraft", "blocks/grass");
    private static final class_2960 PIG_ID =
            new class_2960("minecraft", "entities/pig");

    public static void modifyLootTables() {
        // The source argument is never checked, so the pools are added whatever the table's source
        // is.
        LootTableEvents.MODIFY.register((resourceManager, lootManager, id, tableBuilder, source) -> {
            // Each of these six checks builds its own pool, and loot pools are rolled
            // independently, so a single grass drop can yield several of these items at once.
            if (GRASS_BLOCK_ID.equals(id)) {
                // Every grass pool uses the same settings: 1.0 for method_352, 0.05 for
                // method_356, and a 1 to 2 range in the applied function; only the item differs.
                class_55.class_56 poolBuilder = class_55.method_347()
                        .method_352(class_44.method_32448(1.0f))
                        .method_356(class_219.method_932(0.05f))
                        .method_351(class_77.method_411(ModFoods.CABBAGE))
                        .apply(class_141.method_621(class_5662.method_32462(1f, 2f)).method_515());

                // Appends the built pool after the table's existing pools rather than replacing
                // them.
                tableBuilder.pool(poolBuilder.method_355());
            }

            // Same id test as above; changing the grass settings means editing all six blocks
            // alike.
            if (GRASS_BLOCK_ID.equals(id)) {
                class_55.class_56 poolBuilder = class_55.method_347()
                        .method_352(class_44.method_32448(1.0f))
                        .method_356(class_219.method_932(0.05f))
                        .method_351(class_77.method_411(ModFoods.CORN_SEED))
                        .apply(class_141.method_621(class_5662.method_32462(1f, 2f)).method_515());

                tableBuilder.pool(poolBuilder.method_355());
            }

            if (GRASS_BLOCK_ID.equals(id)) {
                class_55.class_56 poolBuilder = class_55.method_347()
                        .method_352(class_44.method_32448(1.0f))
                        .method_356(class_219.method_932(0.05f))
                        .method_351(class_77.method_411(ModFoods.LEMON))
                        .apply(class_141.method_621(class_5662.method_32462(1f, 2f)).method_515());

                tableBuilder.pool(poolBuilder.method_355());
            }

            if (GRASS_BLOCK_ID.equals(id)) {
                class_55.class_56 poolBuilder = class_55.method_347()
                        .method_352(class_44.method_32448(1.0f))
                        .method_356(class_219.method_932(0.05f))
                        .method_351(class_77.method_411(ModFoods.ORANGE))
                        .apply(class_141.method_621(class_5662.method_32462(1f, 2f)).method_515());

                tableBuilder.pool(poolBuilder.method_355());
            }

            if (GRASS_BLOCK_ID.equals(id)) {
                class_55.class_56 poolBuilder = class_55.method_347()
                        .method_352(class_44.method_32448(1.0f))
                        .method_356(class_219.method_932(0.05f))
                        .method_351(class_77.method_411(ModFoods.STRAWBERRY))
                        .apply(class_141.method_621(class_5662.method_32462(1f, 2f)).method_515());

                tableBuilder.pool(poolBuilder.method_355());
            }

            if (GRASS_BLOCK_ID.equals(id)) {
                class_55.class_56 poolBuilder = class_55.method_347()
                        .method_352(class_44.method_32448(1.0f))
                        .method_356(class_219.method_932(0.05f))
                        .method_351(class_77.method_411(ModFoods.TOMATO))
                        .apply(class_141.method_621(class_5662.method_32462(1f, 2f)).method_515());

                tableBuilder.pool(poolBuilder.method_355());
            }

            // The pig pool follows the grass pattern but passes 0.45 instead of 0.05 and a 2 to 3
            // range instead of 1 to 2.
            if (PIG_ID.equals(id)) {
                class_55.class_56 poolBuilder = class_55.method_347() // Use LootPool's builder
                        .method_352(class_44.method_32448(1.0f))
                        .method_356(class_219.method_932(0.45f))
                        .method_351(class_77.method_411(ModFoods.RAW_BACON))
                        .apply(class_141.method_621(
                                class_5662.method_32462(2f, 3f)).method_515());
                tableBuilder.pool(poolBuilder.method_355());
            }
        });
    }
}
