/*
 * Defines a blender block whose states carry a FACING property. FACING gets a default in the
 * constructor, is set from the placement context, and is remapped by the rotate and mirror
 * overrides. Its outline is one shape built once from three boxes and returned for every state and
 * position. Using the block, with or without an item, goes through openBlenderMenu. That method
 * opens a BlenderMenu bound to the block's world and position, titled from a translation key, and
 * only when its player and world checks pass. Both interaction methods return their fixed result
 * either way.
 */
package com.ray.raysdongles.common.blocks;

import com.mojang.serialization.MapCodec;
import com.ray.raysdongles.common.menu.BlenderMenu;

import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2464;
import net.minecraft.class_247;
import net.minecraft.class_2470;
import net.minecraft.class_2561;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_3222;
import net.minecraft.class_3726;
import net.minecraft.class_3914;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_747;
import net.minecraft.class_9062;

import org.jetbrains.annotations.NotNull;

public class BlenderBlock extends class_2248 {

    /**
     * The codec is built from the constructor reference, so it rebuilds the block from its
     * properties; method_53969 hands out this instance.
     */
    public static final MapCodec<BlenderBlock> CODEC = method_54094(BlenderBlock::new);
    public static final class_2754<class_2350> FACING = class_2741.field_12481;
    /**
     * Built once when the class loads and shared by every state. In each box the second and fifth
     * numbers give the ranges 0–5, 5–15 and 15–16, so the three parts meet end to end. The reduce
     * merges them pairwise with field_1366, and get() always has a value because the stream holds
     * three elements.
     */
    protected static final class_265 SHAPE = Stream.of(
            class_2248.method_9541(4, 5, 4, 12, 15, 12),
            class_2248.method_9541(5, 15, 5, 11, 16, 11),
            class_2248.method_9541(5, 0, 5, 11, 5, 11)
    ).reduce((v1, v2) -> class_259.method_1072(v1, v2, class_247.field_1366)).get();

    public BlenderBlock(class_4970.class_2251 properties) {
        super(properties);
        // Sets FACING on the default state, which relies on method_9515 having registered FACING.
        this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11035));
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    @Nullable
    public class_2680 method_9605(class_1750 context) {
        // Starts from the default state and replaces only FACING with a direction derived from the
        // context, so placement varies nothing else.
        return this.method_9564().method_11657(FACING, context.method_8042().method_10153());
    }

    @Override
    public @NotNull class_265 method_9530(class_2680 state, @NotNull class_1922 worldIn, @NotNull class_2338 pos, @NotNull class_3726 context) {
        return SHAPE;
    }

    @Override
    public @NotNull class_2680 method_9598(@NotNull class_2680 state, @NotNull class_2470 rotation) {
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    public @NotNull class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // The mirror is turned into a rotation computed from the current FACING and then applied
        // through method_9598, so mirroring also changes only FACING.
        return method_9598(state, mirror.method_10345(state.method_11654(FACING)));
    }

    @Override
    public @NotNull class_2464 method_9604(@NotNull class_2680 state) {
        return class_2464.field_11458;
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // FACING is the only property registered here; the constructor, placement, rotate and
        // mirror all set it on states.
        builder.method_11667(FACING);
    }

    @Override
    protected @NotNull class_9062 method_55765(@NotNull class_1799 stack, @NotNull class_2680 state, class_1937 world, @NotNull class_2338 blockPos, @NotNull class_1657 player, @NotNull class_1268 hand, @NotNull class_3965 hit) {
        // Same action as the item-less path below: the held stack and hand are ignored.
        openBlenderMenu(world, blockPos, player);
        return class_9062.field_47728;
    }

    @Override
    protected class_1269 method_55766(@NotNull class_2680 state, @NotNull class_1937 world, @NotNull class_2338 blockPos, @NotNull class_1657 player, @NotNull class_3965 hit) {
        openBlenderMenu(world, blockPos, player);
        return class_1269.field_5812;
    }

    private static void openBlenderMenu(class_1937 world, class_2338 blockPos, class_1657 player) {
        // Both checks must pass: the player must be a class_3222 and method_8608 must return
        // false. Otherwise nothing opens, though the callers still return their fixed result.
        if (player instanceof class_3222 serverPlayer && !world.method_8608()) {
            // The factory ignores its third argument and ties the menu to this world and position
            // through method_17392; the title comes from the blender's translation key.
            serverPlayer.method_17355(
                    new class_747(
                            (containerId, inventory, openPlayer) -> new BlenderMenu(containerId, inventory, class_3914.method_17392(world, blockPos)),
                            class_2561.method_43471("container.raysdongles.blender")
                    )
            );
        }
    }

}
