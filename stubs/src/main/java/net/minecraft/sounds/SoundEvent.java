// Stand-in of Minecraft: a sound; the stand-in plays nothing.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public record SoundEvent(Identifier location) {
}
