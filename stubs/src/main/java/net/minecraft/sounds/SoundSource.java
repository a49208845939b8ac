// Stand-in of Minecraft: sound categories.
package net.minecraft.sounds;

public enum SoundSource {
    MASTER,
    BLOCKS,
    PLAYERS,
    NEUTRAL
}
