// Stand-in of Minecraft: extra tooltip content drawn by a client component.
package net.minecraft.world.inventory.tooltip;

public interface TooltipComponent {
}
