/*
 * Spins paxel items held in third person by taking the place of the vanilla held-item layer on
 * each player renderer. For any other item, when the config flag is off, or when spin progress is
 * not positive, it defers to the inherited submitArmWithItem. Otherwise it places the item at the
 * hand itself and adds a Z-axis turn about a fixed pivot, eased by a sine of the progress.
 * Registration removes the existing held-item layers first and then adds this one.
 */
package com.ray.raysdongles.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.ray.raysdongles.client.model.PaxelClientAnimation;
import com.ray.raysdongles.client.model.TargetingWoodItemProperty;
import com.ray.raysdongles.core.config.CommonConfig;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.PlayerItemInHandLayer;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.PlayerModelType;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

public class PaxelPlayerItemInHandLayer extends PlayerItemInHandLayer<AvatarRenderState, PlayerModel> {
    /**
     * These are pivot offsets in item space. They are applied before the spin and undone after it,
     * so the item turns about this point instead of the hand origin.
     */
    private static final float THIRD_PERSON_SPIN_PIVOT_Y = 0.25F;
    private static final float THIRD_PERSON_SPIN_PIVOT_Z = -0.18F;

    public PaxelPlayerItemInHandLayer(RenderLayerParent<AvatarRenderState, PlayerModel> renderer) {
        super(renderer);
    }

    /**
     * Removal runs before adding. isReplaceableHeldItemLayer excludes this class, so a layer added
     * earlier is kept.
     */
    public static void registerPlayerLayers(EntityRenderersEvent.AddLayers event) {
        for (PlayerModelType playerSkin : event.getSkins()) {
            AvatarRenderer<AbstractClientPlayer> playerRenderer = event.getPlayerRenderer(playerSkin);
            if (playerRenderer != null) {
                replaceVanillaHeldItemLayer(playerRenderer);
                playerRenderer.addLayer(new PaxelPlayerItemInHandLayer(playerRenderer));
            }
        }
    }

    @Override
    protected void submitArmWithItem(AvatarRenderState renderState, ItemStackRenderState itemState, ItemStack itemStack,
                                    HumanoidArm arm, PoseStack poseStack, SubmitNodeCollector submitNodeCollector,
                                    int packedLight) {
        // Maps the arm to a hand using the player's main arm. For a left-handed player, the LEFT
        // arm gives MAIN_HAND.
        InteractionHand hand = arm == renderState.mainArm ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
        // Progress is 0 when the animation is turned off or the item is not a paxel. The
        // short-circuit skips the animation query in those cases.
        float spinProgress = CommonConfig.showPaxelMaterialAnimation() && TargetingWoodItemProperty.isPaxel(itemStack)
                ? PaxelClientAnimation.spinProgress(hand, renderState.partialTick)
                : 0.0F;
        // Treating anything at or below zero as idle sends zero and negative values down the
        // normal path.
        if (spinProgress <= 0.0F) {
            super.submitArmWithItem(renderState, itemState, itemStack, arm, poseStack, submitNodeCollector, packedLight);
            return;
        }

        poseStack.pushPose();
        // Places the item at the hand: -90 degrees about X, 180 degrees about Y, then 1/16
        // sideways (negative for the left hand), 0.125 on Y and -0.625 on Z.
        this.getParentModel().translateToHand(renderState, arm, poseStack);
        poseStack.rotateDegrees(Axis.XP, -90.0F);
        poseStack.rotateDegrees(Axis.YP, 180.0F);
        boolean isLeftHand = arm == HumanoidArm.LEFT;
        poseStack.translate((isLeftHand ? -1 : 1) / 16.0F, 0.125F, -0.625F);

        // The right arm spins in the positive direction and the left arm in the negative, so the
        // two hands mirror each other.
        int direction = arm == HumanoidArm.RIGHT ? 1 : -1;
        // The ease is sin(p·π/2). At p=0 it is 0, at p=0.5 about 0.707, and at p=1 it is 1. For
        // the right hand at p=0.5 the angle is about 254.6 degrees, and p=1 gives a full turn.
        float ease = Mth.sin(spinProgress * Mth.PI * 0.5F);
        // Translate, rotate, translate back: this rotates about the pivot rather than the current
        // origin.
        poseStack.translate(0.0F, THIRD_PERSON_SPIN_PIVOT_Y, THIRD_PERSON_SPIN_PIVOT_Z);
        poseStack.rotateDegrees(Axis.ZP, direction * 360.0F * ease);
        poseStack.translate(0.0F, -THIRD_PERSON_SPIN_PIVOT_Y, -THIRD_PERSON_SPIN_PIVOT_Z);
        itemState.submit(poseStack, submitNodeCollector, packedLight, OverlayTexture.NO_OVERLAY, renderState.outlineColor);
        poseStack.popPose();
    }

    // Removes the vanilla held-item layer so this layer can take its place.
    private static void replaceVanillaHeldItemLayer(AvatarRenderer<AbstractClientPlayer> renderer) {
        // Reads the "layers" field declared on LivingEntityRenderer through reflection. If a
        // reflective error occurs, the list is left untouched.
        try {
            Field layersField = LivingEntityRenderer.class.getDeclaredField("layers");
            layersField.setAccessible(true);
            Object layers = layersField.get(renderer);
            // Edits the list only when the field's value is a List.
            if (layers instanceof List<?> layerList) {
                layerList.removeIf(PaxelPlayerItemInHandLayer::isReplaceableHeldItemLayer);
            }
        } catch (ReflectiveOperationException ignored) {
        }
    }

    /**
     * Matches any PlayerItemInHandLayer except instances of this class.
     */
    private static boolean isReplaceableHeldItemLayer(Object layer) {
        return layer instanceof PlayerItemInHandLayer<?, ?> && !(layer instanceof PaxelPlayerItemInHandLayer);
    }
}
