/*
 * Defines a tool item that mines blocks tagged RaysBlockTags.PAXEL_MINEABLE and, when used on a
 * block, applies the first conversion that fits. It first tries three replacements in a fixed
 * order: the axe stripping table, class_5955 scraping, then the class_5953 map, each with its own
 * sound. If none applies and the clicked face is not class_2350.field_11033, it tries the shovel
 * path table and then clearing the class_3922.field_17352 flag. A successful change sets the new
 * state, damages the held stack by one and returns a side-dependent result; otherwise it returns
 * class_1269.field_5811.
 */
package com.ray.raysdongles.core.tools;

import com.ray.util.RaysBlockTags;

import java.util.Map;
import java.util.Optional;

import net.fabricmc.fabric.mixin.content.registry.AxeItemAccessor;
import net.fabricmc.fabric.mixin.content.registry.ShovelItemAccessor;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_174;
import net.minecraft.class_1766;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1832;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2465;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3922;
import net.minecraft.class_5953;
import net.minecraft.class_5955;

public class Paxel extends class_1766 {

    public Paxel(class_1832 material, float attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        // The superclass takes damage and speed before the material and the mining tag, which
        // differs from this constructor's order.
        super(attackDamage, attackSpeed, material, RaysBlockTags.PAXEL_MINEABLE, settings);
    }

    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 blockPos = context.method_8037();
        class_1657 playerEntity = context.method_8036();
        class_2680 blockState = world.method_8320(blockPos);
        // All three candidate states are computed up front, and the chain below takes the first
        // present one in the order stripped, scraped, class_5953.
        Optional<class_2680> strippedState = getStrippedState(blockState);
        Optional<class_2680> scrapedState = class_5955.method_34735(blockState);
        // A block with no entry in the field_29561 map yields empty; otherwise method_34725
        // derives the new state from the current one.
        Optional<class_2680> deoxidizedState = Optional.ofNullable(class_5953.field_29561.get().get(blockState.method_26204())).map(block -> block.method_34725(blockState));
        class_1799 itemStack = context.method_8041();
        Optional<class_2680> newState = Optional.empty();
        if (strippedState.isPresent()) {
            world.method_8396(playerEntity, blockPos, class_3417.field_14675, class_3419.field_15245, 1.0F, 1.0F);
            newState = strippedState;
        } else if (scrapedState.isPresent()) {
            world.method_8396(playerEntity, blockPos, class_3417.field_29541, class_3419.field_15245, 1.0F, 1.0F);
            world.method_8444(playerEntity, 3005, blockPos, 0);
            newState = scrapedState;
        } else if (deoxidizedState.isPresent()) {
            world.method_8396(playerEntity, blockPos, class_3417.field_29542, class_3419.field_15245, 1.0F, 1.0F);
            world.method_8444(playerEntity, 3004, blockPos, 0);
            newState = deoxidizedState;
        }
        if (newState.isPresent()) {
            // Only a class_3222 player fires the class_174.field_24478 trigger, while the block
            // change below happens with any player or none.
            if (playerEntity instanceof class_3222) {
                class_174.field_24478.method_23889((class_3222)playerEntity, blockPos, itemStack);
            }
            world.method_8652(blockPos, newState.get(), 11);
            if (playerEntity != null) {
                // Damaging the item needs a player, so a use without one changes the block but
                // leaves the stack unworn; the callback passes the hand taken from the context.
                itemStack.method_7956(1, playerEntity, p -> p.method_20236(context.method_20287()));
            }
            return class_1269.method_29236(world.field_9236);
        } else if (context.method_8038() == class_2350.field_11033) {
            return class_1269.field_5811;
        } else {
            class_2680 pathState = PATH_STATES.get(blockState.method_26204());
            class_2680 resultState = null;
            if (pathState != null && world.method_8320(blockPos.method_10084()).method_26215()) {
                world.method_8396(playerEntity, blockPos, class_3417.field_14616, class_3419.field_15245, 1.0F, 1.0F);
                resultState = pathState;
            } else if (blockState.method_26204() instanceof class_3922 && blockState.method_11654(class_3922.field_17352)) {
                if (!world.method_8608()) {
                    world.method_8444(null, 1009, blockPos, 0);
                }
                class_3922.method_29288(context.method_8036(), world, blockPos, blockState);
                resultState = blockState.method_11657(class_3922.field_17352, false);
            }
            if (resultState != null) {
                // Unlike the first group, the block change and item damage here run only when
                // field_9236 is false, but the result is returned on both sides.
                if (!world.field_9236) {
                    world.method_8652(blockPos, resultState, 11);
                    if (playerEntity != null) {
                        context.method_8041().method_7956(1, playerEntity, p -> p.method_20236(context.method_20287()));
                    }
                }
                return class_1269.method_29236(world.field_9236);
            } else {
                return class_1269.field_5811;
            }
        }
    }

    private Optional<class_2680> getStrippedState(class_2680 state) {
        // Takes the default state of the mapped block and copies class_2465.field_11459 over from
        // the old state, so that value is kept across the swap.
        return Optional.ofNullable(STRIPPED_BLOCKS.get(state.method_26204())).map(block -> block.method_9564().method_11657(class_2465.field_11459, state.method_11654(class_2465.field_11459)));
    }

    /**
     * Both tables are fetched once through Fabric accessors when the class initialises, before any
     * instance can call method_7884.
     */
    private static final Map<class_2248, class_2248> STRIPPED_BLOCKS = AxeItemAccessor.getStrippedBlocks();
    private static final Map<class_2248, class_2680> PATH_STATES = ShovelItemAccessor.getPathStates();

}
