/*
 * Draws extra block outlines on the client around the targeted block while the main hand holds a
 * Hammer or Excavator. On each outline extraction event it asks the tool class which positions its
 * area break covers around that block. It then adds a custom renderer that outlines each of those
 * blocks, skipping air, the targeted block itself and blocks the held tool cannot harvest for
 * drops.
 */
package com.ray.raysdongles.common.helpers;

import com.ray.raysdongles.common.tools.Excavator;
import com.ray.raysdongles.common.tools.Hammer;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ExtractBlockOutlineRenderStateEvent;

@EventBusSubscriber(modid = "raysdongles", value = Dist.CLIENT)
public class ToolAOEHighlightHelper {

    @SubscribeEvent
    public static void onExtractBlockOutline(ExtractBlockOutlineRenderStateEvent event) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        // Without a player or a loaded level there is nothing to outline, so the event is left
        // untouched.
        if (player == null || mc.level == null) return;

        ItemStack heldItem = player.getMainHandItem();
        if (heldItem.isEmpty()) return;

        List<BlockPos> targets;

        if (heldItem.getItem() instanceof Hammer) {
            targets = Hammer.getBlocksToBeDestroyed(1, event.getBlockPos(), player);
        } else if (heldItem.getItem() instanceof Excavator) {
            targets = Excavator.getBlocksToBeDestroyed(1, event.getBlockPos(), player);
        } else {
            return;
        }

        // An empty list means no custom renderer is added, so only the normal outline remains.
        if (targets.isEmpty()) return;

        BlockPos centerBlock = event.getBlockPos();

        event.addCustomRenderer((renderState, submitNodeCollector, poseStack, levelRenderState) -> {
            Vec3 cameraPos = levelRenderState.cameraRenderState.pos;
            boolean highContrast = renderState.highContrast();

            for (BlockPos pos : targets) {
                BlockState state = mc.level.getBlockState(pos);

                // The targeted block is skipped so it gets only its normal outline.
                if (state.isAir() || pos.equals(centerBlock)) continue;
                if (!heldItem.getItem().isCorrectToolForDrops(heldItem, state)) continue;

                // Calculate position relative to the camera
                double x = pos.getX() - cameraPos.x;
                double y = pos.getY() - cameraPos.y;
                double z = pos.getZ() - cameraPos.z;

                // Translate the pose stack to the block's location
                poseStack.pushPose();
                // The shape is in block-local coordinates, so the pose moves to the block's corner
                // relative to the camera; for example, block x 10 with camera x 8.5 gives an
                // offset of 1.5.
                poseStack.translate(x, y, z);

                // Submit the outline for this specific block using its own shape
                if (highContrast) {
                    // In high-contrast mode a wider line is submitted first, so the thinner
                    // coloured outline below is drawn over it.
                    submitNodeCollector.submitShapeOutline(
                            poseStack,
                            state.getShape(mc.level, pos, event.getCollisionContext()),
                            RenderTypes.secondaryBlockOutline(),
                            -16777216,
                            7.0F,
                            renderState.isTranslucent()
                    );
                }

                int outlineColor = highContrast ? -11010079 : 1711276032;
                submitNodeCollector.submitShapeOutline(
                        poseStack,
                        state.getShape(mc.level, pos, event.getCollisionContext()),
                        RenderTypes.lines(),
                        outlineColor,
                        2.5F,
                        renderState.isTranslucent()
                );

                // Popping undoes this block's translation, so the next block's offset starts from
                // the same base and does not add to it.
                poseStack.popPose();
            }
            return false;
        });
    }
}
