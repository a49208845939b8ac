/*
 * Spins a held paxel once about the Z axis whenever its model flips between the axe texture and
 * its other texture. A client tick handler samples both hands and keeps per-hand history in three
 * static arrays indexed by hand ordinal. When it sees a flip, it arms an eight-tick countdown. The
 * hand-transform hook reads that countdown every frame, and only while it runs does it replace the
 * default first-person hand transform with a copy of it plus the spin. Turning the config option
 * off, or having no player, clears all state.
 */
package com.ray.raysdongles.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.ray.raysdongles.core.config.CommonConfig;
import com.ray.raysdongles.core.init.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.state.level.PlayerRenderState;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;

@EventBusSubscriber(modid = "raysdongles", value = Dist.CLIENT)
public final class PaxelClientAnimation implements IClientItemExtensions {
    private static final int ANIMATION_TICKS = 8;
    private static final boolean[] WAS_PAXEL = new boolean[InteractionHand.values().length];
    private static final boolean[] WAS_AXE_TEXTURE = new boolean[InteractionHand.values().length];
    private static final int[] SPIN_TICKS = new int[InteractionHand.values().length];

    private PaxelClientAnimation() {
    }

    /**
     * One shared instance serves all eight paxel tiers, and because its per-hand state is static
     * it does not depend on which item is being drawn.
     */
    public static void registerClientExtensions(RegisterClientExtensionsEvent event) {
        event.registerItem(new PaxelClientAnimation(),
                ModItems.WOODEN_PAXEL.get(),
                ModItems.STONE_PAXEL.get(),
                ModItems.COPPER_PAXEL.get(),
                ModItems.IRON_PAXEL.get(),
                ModItems.GOLD_PAXEL.get(),
                ModItems.DIAMOND_PAXEL.get(),
                ModItems.NETHERITE_PAXEL.get(),
                ModItems.WITHERED_PAXEL.get());
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;
        // Clearing here means that turning the option back on, or joining a world again, never
        // starts with a countdown left over from before.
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

        // The decrement runs before the flip check, so a flip stores the full 8 and the countdown
        // starts from there on the next tick, giving 8 ticks of spin.
        if (SPIN_TICKS[index] > 0) {
            SPIN_TICKS[index]--;
        }

        // Both this tick and the previous one must hold a paxel, so switching to a paxel from
        // another item never spins, even if it shows the axe texture. A flip during a spin
        // restarts it from zero progress.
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

    @Override
    public boolean applyForgeHandTransform(PoseStack poseStack, PlayerRenderState state, HumanoidArm arm,
            ItemStack itemInHand, float partialTick, float equipProcess, float swingProcess) {
        // Returning false leaves the default hand transform in place.
        if (!CommonConfig.showPaxelMaterialAnimation()) {
            return false;
        }

        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) {
            return false;
        }

        // The arm is mapped to a hand by comparing it with the main arm, so for a left-handed
        // player the right arm counts as the off hand.
        InteractionHand hand = arm == player.getMainArm() ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
        float spinProgress = spinProgress(hand, partialTick);
        if (spinProgress <= 0.0F) {
            return false;
        }

        // Returning true suppresses the default transform, so the equip offset and swing are
        // rebuilt here before the extra rotation.
        int invert = arm == HumanoidArm.RIGHT ? 1 : -1;
        applyItemArmTransform(poseStack, arm, equipProcess);
        swingArm(swingProcess, poseStack, invert, arm);
        // The sin(p·π/2) easing starts fast and slows near the end. For example, p = 0.5 gives
        // about 0.707, which is about 255 degrees, mirrored for the left arm.
        float easedProgress = Mth.sin(spinProgress * Mth.PI * 0.5F);
        poseStack.rotateDegrees(Axis.ZP, invert * 360.0F * easedProgress);
        return true;
    }

    public static float spinProgress(InteractionHand hand, float partialTick) {
        int ticks = SPIN_TICKS[hand.ordinal()];
        if (ticks <= 0) {
            return 0.0F;
        }

        // Elapsed time is the whole ticks since the flip plus the partial tick. With ticks = 8 and
        // partialTick = 0.5, progress is 0.5/8 = 0.0625. With ticks = 1 and partialTick = 1, it is
        // 8/8 = 1.0.
        float elapsed = ANIMATION_TICKS - ticks + partialTick;
        return Mth.clamp(elapsed / ANIMATION_TICKS, 0.0F, 1.0F);
    }

    private static void applyItemArmTransform(PoseStack poseStack, HumanoidArm arm, float inverseArmHeight) {
        int invert = arm == HumanoidArm.RIGHT ? 1 : -1;
        poseStack.translate(invert * 0.56F, -0.52F + inverseArmHeight * -0.6F, -0.72F);
    }

    private static void swingArm(float attack, PoseStack poseStack, int invert, HumanoidArm arm) {
        // Each sine term is zero at attack 0 and 1, so the swing adds no offset at the start or
        // end of a swing.
        float xSwingPosition = -0.4F * Mth.sin(Mth.sqrt(attack) * Mth.PI);
        float ySwingPosition = 0.2F * Mth.sin(Mth.sqrt(attack) * Mth.TWO_PI);
        float zSwingPosition = -0.2F * Mth.sin(attack * Mth.PI);
        poseStack.translate(invert * xSwingPosition, ySwingPosition, zSwingPosition);
        applyItemArmAttackTransform(poseStack, arm, attack);
    }

    private static void applyItemArmAttackTransform(PoseStack poseStack, HumanoidArm arm, float attackValue) {
        int invert = arm == HumanoidArm.RIGHT ? 1 : -1;
        float ySwingRotation = Mth.sin(attackValue * attackValue * Mth.PI);
        // At attack 0 the middle rotations are zero, so the trailing -45 degree yaw cancels this
        // one and leaves the item unrotated.
        poseStack.rotateDegrees(Axis.YP, invert * (45.0F + ySwingRotation * -20.0F));
        float xzSwingRotation = Mth.sin(Mth.sqrt(attackValue) * Mth.PI);
        poseStack.rotateDegrees(Axis.ZP, invert * xzSwingRotation * -20.0F);
        poseStack.rotateDegrees(Axis.XP, xzSwingRotation * -80.0F);
        poseStack.rotateDegrees(Axis.YP, invert * -45.0F);
    }
}
