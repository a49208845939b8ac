// Stand-in of Minecraft: writes a value to a packet buffer and reads it back.
package net.minecraft.network.codec;

public interface StreamCodec<B, V> {
    /** Writes nothing and always reads back the given value. */
    static <B, V> StreamCodec<B, V> unit(V value) {
        return new StreamCodec<>() {
            @Override
            public V decode(B buffer) {
                return value;
            }

            @Override
            public void encode(B buffer, V encoded) {
                if (!encoded.equals(value)) {
                    throw new IllegalStateException("Can't encode '" + encoded + "', expected '" + value + "'");
                }
            }
        };
    }

    V decode(B buffer);

    void encode(B buffer, V value);
}
