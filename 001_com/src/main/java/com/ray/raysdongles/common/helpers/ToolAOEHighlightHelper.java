package com.ray.raysdongles.common.helpers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.ray.raysdongles.common.tools.Excavator;
import com.ray.raysdongles.common.tools.Hammer;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Client hook that runs at the end of the main level render pass.
 */
public final class ToolAOEHighlightHelper {
    private ToolAOEHighlightHelper() {
    }

    public static void register() {
        LevelRenderEvents.END_MAIN.register(ToolAOEHighlightHelper::onWorldRender);
    }

    private static void onWorldRender(LevelRenderContext context) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        // With no player, no level or no targeted block, there is nothing to outline.
        if (player == null || mc.level == null || !(mc.hitResult instanceof BlockHitResult hit) || hit.getType() != HitResult.Type.BLOCK) return;

        ItemStack heldItem = player.getMainHandItem();
        BlockPos centerBlock = hit.getBlockPos();
        List<BlockPos> targets;

        // Only Hammer and Excavator items get the area preview. Any other held item returns here
        // and leaves just the normal outline.
        if (heldItem.getItem() instanceof Hammer) {
            targets = Hammer.getBlocksToBeDestroyed(1, centerBlock, player);
        } else if (heldItem.getItem() instanceof Excavator) {
            targets = Excavator.getBlocksToBeDestroyed(1, centerBlock, player);
        } else {
            return;
        }

        Vec3 cameraPos = context.levelState().cameraRenderState.pos;
        PoseStack poseStack = context.poseStack();
        for (BlockPos pos : targets) {
            BlockState state = mc.level.getBlockState(pos);

            // The targeted block keeps its normal outline, so it is not drawn twice.
            if (state.isAir() || pos.equals(centerBlock)) continue;
            // Only blocks the held tool is correct for are outlined.
            if (!heldItem.getItem().isCorrectToolForDrops(heldItem, state)) continue;

            // Translate the pose stack to the block's location, relative to the camera
            poseStack.pushPose();
            poseStack.translate(pos.getX() - cameraPos.x, pos.getY() - cameraPos.y, pos.getZ() - cameraPos.z);
            context.commandQueue().submitShapeOutline(poseStack, state.getShape(mc.level, pos), RenderTypes.lines(), 1711276032, 2.5F, false);
            poseStack.popPose();
        }
    }
}
