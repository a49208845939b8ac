// Stand-in of Minecraft: collects what a frame draws in the level; it records each outline box in level coordinates.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SubmitNodeCollector {
    private final Vec3 camera;
    private final List<ShapeOutline> outlines = new ArrayList<>();

    public SubmitNodeCollector(Vec3 camera) {
        this.camera = camera;
    }

    /**
     * Nothing is drawn: each box is only recorded, moved into level coordinates by adding the
     * camera position, and the translucent flag is ignored.
     */
    public void submitShapeOutline(PoseStack poseStack, VoxelShape shape, RenderType renderType, int color, float lineWidth, boolean translucent) {
        for (AABB box : shape.toAabbs()) {
            Vec3 min = poseStack.transform(box.minX(), box.minY(), box.minZ()).add(camera);
            Vec3 max = poseStack.transform(box.maxX(), box.maxY(), box.maxZ()).add(camera);
            outlines.add(new ShapeOutline(new AABB(Math.min(min.x, max.x), Math.min(min.y, max.y), Math.min(min.z, max.z),
                    Math.max(min.x, max.x), Math.max(min.y, max.y), Math.max(min.z, max.z)), renderType, color, lineWidth));
        }
    }

    public List<ShapeOutline> outlines() {
        return List.copyOf(outlines);
    }

    public record ShapeOutline(AABB box, RenderType renderType, int color, float lineWidth) {
    }
}
