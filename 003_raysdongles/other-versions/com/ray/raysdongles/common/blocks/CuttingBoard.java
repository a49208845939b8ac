/*
 * Defines a cutting board block that keeps a FACING property on each state and opens a
 * CuttingBoardMenu when used. FACING gets a default in the constructor, is set from the placement
 * context, and is remapped by the rotate and mirror overrides. Its outline is a flat board plus
 * seven small raised boxes, combined into one shape on every request. Use with or without an item
 * goes through openCuttingBoardMenu. That method opens the menu bound to the block's world and
 * position only when its player and world checks pass, while the interaction methods return their
 * fixed result regardless.
 */
package com.ray.raysdongles.common.blocks;

import com.mojang.serialization.MapCodec;
import com.ray.raysdongles.common.menu.CuttingBoardMenu;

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

public class CuttingBoard extends class_2248 {

    /**
     * The codec is built from the constructor reference; method_53969 returns it.
     */
    public static final MapCodec<CuttingBoard> CODEC = method_54094(CuttingBoard::new);
    public static final class_2754<class_2350> FACING = class_2741.field_12481;


    public CuttingBoard(class_4970.class_2251 properties) {
        super(properties);
        // Sets FACING on the default state, which depends on method_9515 registering FACING.
        this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11035));
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    @Nullable
    public class_2680 method_9605(class_1750 context) {
        // Copies the default state and replaces only FACING with a direction derived from the
        // placement context.
        return this.method_9564().method_11657(FACING, context.method_8042().method_10153());
    }

    @Override
    public @NotNull class_265 method_9530(class_2680 state, @NotNull class_1922 worldIn, @NotNull class_2338 pos, @NotNull class_3726 context) {
        // These eight boxes are built anew and combined on every call, rather than kept in a
        // shared field. The board's second and fifth numbers span 0–1 and every part spans 1–2, so
        // all seven parts sit in the layer just above the board. part4 and part5 overlap where
        // their third-number ranges 2–4 and 3–5 meet, and part2 and part3 touch at 4.
        class_265 board = class_2248.method_9541(0, 0, 1, 13, 1, 16);
        class_265 part1 = class_2248.method_9541(8, 1, 1, 9, 2, 2);
        class_265 part2 = class_2248.method_9541(6, 1, 3, 7, 2, 4);
        class_265 part3 = class_2248.method_9541(6, 1, 4, 7, 2, 5);
        class_265 part4 = class_2248.method_9541(7, 1, 2, 9, 2, 4);
        class_265 part5 = class_2248.method_9541(7, 1, 3, 9, 2, 5);
        class_265 part6 = class_2248.method_9541(5, 1, 5, 9, 2, 12);
        class_265 part7 = class_2248.method_9541(7, 1, 12, 9, 2, 16);
        // method_17786 joins the board and all seven parts into the single shape returned for
        // every state and position.
        return class_259.method_17786(board, part1, part2, part3, part4, part5, part6, part7);
    }

    @Override
    public @NotNull class_2464 method_9604(@NotNull class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public @NotNull class_2680 method_9598(@NotNull class_2680 state, @NotNull class_2470 rotation) {
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    public @NotNull class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // Mirroring is expressed as a rotation derived from the current FACING and applied through
        // method_9598, so only FACING changes.
        return method_9598(state, mirror.method_10345(state.method_11654(FACING)));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // FACING is the only property added; the constructor, placement, rotate and mirror all set
        // it.
        builder.method_11667(FACING);
    }

    @Override
    protected @NotNull class_9062 method_55765(@NotNull class_1799 stack, @NotNull class_2680 state, class_1937 world, @NotNull class_2338 blockPos, @NotNull class_1657 player, @NotNull class_1268 hand, @NotNull class_3965 hit) {
        // Same action as the item-less path: the stack and hand play no part.
        openCuttingBoardMenu(world, blockPos, player);
        return class_9062.field_47728;
    }

    @Override
    protected class_1269 method_55766(@NotNull class_2680 state, @NotNull class_1937 world, @NotNull class_2338 blockPos, @NotNull class_1657 player, @NotNull class_3965 hit) {
        openCuttingBoardMenu(world, blockPos, player);
        return class_1269.field_5812;
    }

    private static void openCuttingBoardMenu(class_1937 world, class_2338 blockPos, class_1657 player) {
        // The menu opens only if the player is a class_3222 and method_8608 returns false; in any
        // other case the call does nothing.
        if (player instanceof class_3222 serverPlayer && !world.method_8608()) {
            // The factory ignores its third argument, binds the menu to this world and position
            // via method_17392, and takes its title from the cutting board's translation key.
            serverPlayer.method_17355(
                    new class_747(
                            (containerId, inventory, openPlayer) -> new CuttingBoardMenu(containerId, inventory, class_3914.method_17392(world, blockPos)),
                            class_2561.method_43471("container.raysdongles.cutting_board")
                    )
            );
        }
    }

}
