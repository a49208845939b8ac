// Stand-in of Minecraft: what the frame being drawn knows of the level; here, its camera.
package net.minecraft.client.renderer.state;

public class LevelRenderState {
    public final CameraRenderState cameraRenderState = new CameraRenderState();
}
