/*
 * Draws a backpack item on a player's back. At render time, submit looks up the rendered entity in
 * the client level by the render state's id. It then picks a backpack stack through findBackpack,
 * resolves that stack's item model into a reused render state, and submits it in the body part's
 * pose space. A backpack in the chest equipment slot wins over one in the "back" slots returned by
 * CuriosIntegrationHelper. registerPlayerLayers adds one instance of the layer to each player
 * skin's renderer.
 */
package com.ray.raysdongles.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.ray.raysdongles.common.helpers.CuriosIntegrationHelper;
import com.ray.raysdongles.common.items.BackpackItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.PlayerModelType;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

public class BackpackBackRenderLayer extends RenderLayer<AvatarRenderState, PlayerModel> {
    private final ItemModelResolver itemModelResolver;
    /**
     * A single render state is reused for every player this layer draws. It is filled and
     * submitted within one submit call.
     */
    private final ItemStackRenderState backpackRenderState = new ItemStackRenderState();

    public BackpackBackRenderLayer(RenderLayerParent<AvatarRenderState, PlayerModel> renderer, ItemModelResolver itemModelResolver) {
        super(renderer);
        this.itemModelResolver = itemModelResolver;
    }

    /**
     * Adds the layer to the renderer of each skin type the event offers, and skips any skin whose
     * renderer is null.
     */
    public static void registerPlayerLayers(EntityRenderersEvent.AddLayers event) {
        for (PlayerModelType playerSkin : event.getSkins()) {
            AvatarRenderer<AbstractClientPlayer> playerRenderer = event.getPlayerRenderer(playerSkin);
            if (playerRenderer != null) {
                playerRenderer.addLayer(new BackpackBackRenderLayer(playerRenderer, event.getContext().getItemModelResolver()));
            }
        }
    }

    @Override
    public void submit(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int packedLight,
                       AvatarRenderState renderState, float yRot, float xRot) {
        // The render state carries only an entity id, so the entity comes from the client level.
        // The result is null when there is no level or the id is unknown, and the instanceof check
        // rejects null too.
        Entity renderedEntity = getRenderedEntity(renderState);
        if (!(renderedEntity instanceof LivingEntity livingEntity)) {
            return;
        }

        ItemStack backpackStack = findBackpack(renderedEntity);
        if (backpackStack.isEmpty()) {
            return;
        }

        // The state is cleared before the update so nothing from the previously drawn player
        // remains.
        backpackRenderState.clear();
        itemModelResolver.updateForLiving(backpackRenderState, backpackStack, ItemDisplayContext.FIXED, livingEntity);
        // The resolver can leave the state empty; in that case there is nothing to draw.
        if (backpackRenderState.isEmpty()) {
            return;
        }

        // Push and pop keep these transforms local to this layer.
        poseStack.pushPose();
        // Moves into the body part's space, so the item follows the body's pose.
        this.getParentModel().body.translateAndRotate(poseStack);
        // Offsets 0.35 on Y and 0.23 on Z, turns 180 degrees about Y, and scales to 70 percent.
        // The offsets are applied before scaling, so they are not shrunk.
        poseStack.translate(0.0F, 0.35F, 0.23F);
        poseStack.rotateDegrees(Axis.YP, 180.0F);
        poseStack.scale(0.7F, 0.7F, 0.7F);
        backpackRenderState.submit(poseStack, submitNodeCollector, packedLight, OverlayTexture.NO_OVERLAY, renderState.outlineColor);
        poseStack.popPose();
    }

    /**
     * Returns the first match: the chest slot first, then the "back" stacks in the order the
     * helper returns them. Returns ItemStack.EMPTY when nothing matches, which the caller checks
     * with isEmpty.
     */
    private static ItemStack findBackpack(Entity entity) {
        if (entity instanceof LivingEntity livingEntity) {
            ItemStack chestStack = livingEntity.getItemBySlot(EquipmentSlot.CHEST);
            if (chestStack.getItem() instanceof BackpackItem) {
                return chestStack;
            }
        }

        // Only Player entities reach the back-slot lookup.
        if (entity instanceof Player player) {
            for (ItemStack stack : CuriosIntegrationHelper.getEquippedStacks(player, "back")) {
                if (stack.getItem() instanceof BackpackItem) {
                    return stack;
                }
            }
        }

        return ItemStack.EMPTY;
    }

    /**
     * Returns null when no client level is loaded.
     */
    private static Entity getRenderedEntity(AvatarRenderState renderState) {
        ClientLevel level = Minecraft.getInstance().level;
        return level == null ? null : level.getEntity(renderState.id);
    }
}
