// Stand-in of Minecraft: the registries commands are built against; the stand-in's commands read none.
package net.minecraft.commands;

public interface CommandBuildContext {
}
