package com.ray.raysdongles.common.blocks;

import com.mojang.serialization.MapCodec;
import com.ray.raysdongles.core.init.ModFood;

import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3830;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5712;
import net.minecraft.class_5819;

public class LemonBush extends class_3830 {

    public static final MapCodec<LemonBush> CODEC = method_54094(LemonBush::new);

    public LemonBush(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    public MapCodec<class_3830> method_53969() {
        return class_3830.field_46468;
    }

    @Override
    public class_1799 method_9574(class_4538 level, class_2338 pos, class_2680 state) {
        // Picking the block gives a single lemon.
        return new class_1799(ModFood.LEMON.get());
    }

    @Override
    protected boolean method_9695(class_2680 state, class_1922 level, class_2338 pos) {
        // Only the two named blocks count as ground.
        return state.method_27852(class_2246.field_10566) || state.method_27852(class_2246.field_10219);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hitResult) {
        int age = state.method_11654(field_17000);
        // Harvest works at ages 2 and 3, and only age 3 adds the extra lemon.
        boolean fullyGrown = age == 3;

        if (age > 1) {
            class_5819 random = level.method_8409();
            // The count is 1 or 2, so age 2 drops 1 to 2 lemons and age 3 drops 2 to 3.
            int count = 1 + random.method_43048(2);
            method_9577(level, pos, new class_1799(ModFood.LEMON.get(), count + (fullyGrown ? 1 : 0)));
            // Pitch ranges from 0.8 up to 1.2.
            level.method_8396(null, pos, class_3417.field_17617, class_3419.field_15245, 1.0F, 0.8F + random.method_43057() * 0.4F);
            // Resets to 1 rather than 0, so one growth step makes the bush harvestable again.
            class_2680 newState = state.method_11657(field_17000, 1);
            level.method_8652(pos, newState, 2);
            level.method_43276(class_5712.field_28733, pos, class_5712.class_7397.method_43286(player, newState));
            return class_1269.field_5812;
        }
        // Ages 0 and 1 fall through to super.
        return super.method_55766(state, level, pos, player, hitResult);
    }

    @Override
    protected void method_9548(class_2680 state, class_1937 level, class_2338 pos, class_1297 entity) {
        // Players skip super's entity handling; all other entities still get it.
        if (entity instanceof class_1657) {
            return;
        }
        super.method_9548(state, level, pos, entity);
    }


    @Override
    protected void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        // Super's tick runs first. The growth below reads the state passed in, not any state super
        // wrote.
        super.method_9588(state, level, pos, random);
        // Read the light level at the bush and its current age
        int lightLevel = level.method_22339(pos);
        int age = state.method_11654(field_17000);

        // Only grow if it's bright enough and not fully grown
        if (lightLevel >= 8 && age < 3) {
            // One-in-five chance to advance one growth stage
            if (random.method_43048(5) == 0) {
                // age + 1 never exceeds 3 because of the age < 3 check.
                level.method_8652(pos, state.method_11657(field_17000, age + 1), 2);
            }
        }
    }
}
