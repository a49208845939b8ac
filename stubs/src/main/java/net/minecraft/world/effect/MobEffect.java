// Stand-in of Minecraft: a status effect type.
package net.minecraft.world.effect;

public record MobEffect(String name) {
}
