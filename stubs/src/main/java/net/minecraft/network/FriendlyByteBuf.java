// Stand-in of Minecraft: a growable byte buffer that packets are written to and read from.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private byte[] readable = new byte[0];
    private int readerIndex;

    public FriendlyByteBuf writeByte(int value) {
        out.write(value);
        return this;
    }

    public FriendlyByteBuf writeInt(int value) {
        for (int shift = 24; shift >= 0; shift -= 8) {
            out.write(value >>> shift);
        }
        return this;
    }

    public FriendlyByteBuf writeUtf(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeInt(bytes.length);
        out.writeBytes(bytes);
        return this;
    }

    private void flip() {
        if (out.size() > 0) {
            byte[] pending = out.toByteArray();
            byte[] merged = new byte[readable.length - readerIndex + pending.length];
            System.arraycopy(readable, readerIndex, merged, 0, readable.length - readerIndex);
            System.arraycopy(pending, 0, merged, readable.length - readerIndex, pending.length);
            readable = merged;
            readerIndex = 0;
            out.reset();
        }
    }

    public byte readByte() {
        flip();
        return readable[readerIndex++];
    }

    public int readInt() {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value = (value << 8) | (readByte() & 0xFF);
        }
        return value;
    }

    public String readUtf() {
        int length = readInt();
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = readByte();
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public int readableBytes() {
        flip();
        return readable.length - readerIndex;
    }
}
