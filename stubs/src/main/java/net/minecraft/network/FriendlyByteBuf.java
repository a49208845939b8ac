// Stand-in of Minecraft: the buffer a packet is written to; the mod's payloads carry no data, so it holds none.
package net.minecraft.network;

public class FriendlyByteBuf {
}
