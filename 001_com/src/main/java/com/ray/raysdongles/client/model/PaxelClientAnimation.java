/*
 * Watches each hand for a held paxel whose axe/pickaxe texture choice flips, and on a flip starts
 * an eight-tick countdown. At render time that countdown becomes a full eased spin about the Z
 * axis, layered on top of a first-person arm placement and swing. The tick handler writes three
 * arrays indexed by hand ordinal, and spinProgress and applyForgeHandTransform only read them.
 * Turning the config option off, or having no player, clears all state so a half-finished spin
 * cannot resume later.
 */
package com.ray.raysdongles.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.ray.raysdongles.core.config.CommonConfig;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;

public final class PaxelClientAnimation {
    /**
     * Serves both as the countdown's start value and as the divisor that turns remaining ticks
     * into progress.
     */
    private static final int ANIMATION_TICKS = 8;
    /**
     * Sized to the InteractionHand enum and indexed by ordinal, so each hand keeps its own
     * readings from the previous tick.
     */
    private static final boolean[] WAS_PAXEL = new boolean[InteractionHand.values().length];
    private static final boolean[] WAS_AXE_TEXTURE = new boolean[InteractionHand.values().length];
    private static final int[] SPIN_TICKS = new int[InteractionHand.values().length];

    private PaxelClientAnimation() {
    }

    /**
     * Also registers the item model property, so the texture and this animation use the same
     * axe-texture decision.
     */
    public static void register() {
        TargetingWoodItemProperty.register();
        ClientTickEvents.END_CLIENT_TICK.register(client -> onClientTick());
    }

    public static void onClientTick() {
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;
        if (player == null || !CommonConfig.showPaxelMaterialAnimation()) {
            reset();
            return;
        }

        updateHand(player, InteractionHand.MAIN_HAND);
        updateHand(player, InteractionHand.OFF_HAND);
    }

    private static void updateHand(LocalPlayer player, InteractionHand hand) {
        int index = hand.ordinal();
        ItemStack stack = player.getItemInHand(hand);
        boolean isPaxel = TargetingWoodItemProperty.isPaxel(stack);
        boolean isAxeTexture = isPaxel && TargetingWoodItemProperty.shouldUseAxeTexture(stack, player);

        // The countdown steps down before the new flip check, so a flip during a running spin
        // restarts it at the full eight ticks.
        if (SPIN_TICKS[index] > 0) {
            SPIN_TICKS[index]--;
        }

        // Start a spin when a held paxel switches between its axe and pickaxe textures
        if (isPaxel && WAS_PAXEL[index] && isAxeTexture != WAS_AXE_TEXTURE[index]) {
            SPIN_TICKS[index] = ANIMATION_TICKS;
        }

        WAS_PAXEL[index] = isPaxel;
        WAS_AXE_TEXTURE[index] = isAxeTexture;
    }

    private static void reset() {
        for (InteractionHand hand : InteractionHand.values()) {
            int index = hand.ordinal();
            WAS_PAXEL[index] = false;
            WAS_AXE_TEXTURE[index] = false;
            SPIN_TICKS[index] = 0;
        }
    }

    /**
     * Returns false to leave rendering to the caller when the feature is off or no spin is
     * running; true means the whole placement, swing and spin have already been applied to
     * poseStack.
     */
    public static boolean applyForgeHandTransform(
        PoseStack poseStack,
        HumanoidArm arm,
        InteractionHand hand,
        float partialTick,
        float equipProcess,
        float swingProcess
    ) {
        if (!CommonConfig.showPaxelMaterialAnimation()) {
            return false;
        }

        float spinProgress = spinProgress(hand, partialTick);
        if (spinProgress <= 0.0F) {
            return false;
        }

        // Mirrors the x offsets and the spin direction for the left arm.
        int invert = arm == HumanoidArm.RIGHT ? 1 : -1;
        applyItemArmTransform(poseStack, arm, equipProcess);
        swingArm(swingProcess, poseStack, invert, arm);

        // sin(p·π/2) eases out: at p = 0.5 the factor is about 0.707, so the item is near 254.6
        // degrees halfway through, and p = 1 gives 360 degrees, which looks the same as the start.
        float easedProgress = Mth.sin(spinProgress * (float) Math.PI * 0.5F);
        poseStack.rotateDegrees(Axis.ZP, invert * 360.0F * easedProgress);
        return true;
    }

    public static float spinProgress(InteractionHand hand, float partialTick) {
        int ticks = SPIN_TICKS[hand.ordinal()];
        if (ticks <= 0) {
            return 0.0F;
        }

        // Example: right after a flip SPIN_TICKS is 8, so partialTick 0.5 gives elapsed 0.5 and
        // progress 0.0625; with 1 tick left and partialTick 1.0, elapsed is 8 and progress is 1.0.
        // The clamp keeps progress within 0..1.
        float elapsed = ANIMATION_TICKS - ticks + partialTick;
        return Mth.clamp(elapsed / ANIMATION_TICKS, 0.0F, 1.0F);
    }

    /**
     * inverseArmHeight receives equipProcess; each unit lowers the item by 0.6 below its base
     * height of -0.52.
     */
    private static void applyItemArmTransform(PoseStack poseStack, HumanoidArm arm, float inverseArmHeight) {
        int invert = arm == HumanoidArm.RIGHT ? 1 : -1;
        poseStack.translate(invert * 0.56F, -0.52F + inverseArmHeight * -0.6F, -0.72F);
    }

    /**
     * attack is the swing progress; taking its square root makes the early part of the swing move
     * faster. The x and z offsets are zero at both 0 and 1.
     */
    private static void swingArm(float attack, PoseStack poseStack, int invert, HumanoidArm arm) {
        float xSwingPosition = -0.4F * Mth.sin(Mth.sqrt(attack) * (float) Math.PI);
        float ySwingPosition = 0.2F * Mth.sin(Mth.sqrt(attack) * (float) (Math.PI * 2));
        float zSwingPosition = -0.2F * Mth.sin(attack * (float) Math.PI);
        poseStack.translate(invert * xSwingPosition, ySwingPosition, zSwingPosition);
        applyItemArmAttackTransform(poseStack, arm, attack);
    }

    private static void applyItemArmAttackTransform(PoseStack poseStack, HumanoidArm arm, float attackValue) {
        int invert = arm == HumanoidArm.RIGHT ? 1 : -1;
        float ySwingRotation = Mth.sin(attackValue * attackValue * (float) Math.PI);
        poseStack.rotateDegrees(Axis.YP, invert * (45.0F + ySwingRotation * -20.0F));

        float xzSwingRotation = Mth.sin(Mth.sqrt(attackValue) * (float) Math.PI);
        poseStack.rotateDegrees(Axis.ZP, invert * xzSwingRotation * -20.0F);
        poseStack.rotateDegrees(Axis.XP, xzSwingRotation * -80.0F);
        // At attackValue 0 the Z and X turns are zero and this -45 cancels the first +45, so a
        // resting arm ends up with no net rotation.
        poseStack.rotateDegrees(Axis.YP, invert * -45.0F);
    }
}
