// Stand-in for the game's packet buffer, with VarInts.
package net.minecraft.network;

public class FriendlyByteBuf {
    public final java.nio.ByteBuffer bytes = java.nio.ByteBuffer.allocate(256);

    public FriendlyByteBuf m_130130_(int value) {
        for (; (value & ~0x7F) != 0; value >>>= 7) bytes.put((byte) (value & 0x7F | 0x80));
        bytes.put((byte) value);
        return this;
    }

    /**
     * Lacks the game's VarInt-too-big check past five bytes.
     */
    public int m_130242_() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = bytes.get();
            value |= (b & 0x7F) << shift;
            if (b >= 0) return value;
        }
    }
}
