// Stand-in of Minecraft: a packet buffer that may also carry registry entries.
package net.minecraft.network;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
}
