// Stand-in for the game's FriendlyByteBuf: the bytes of one network message.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class FriendlyByteBuf {
    private final ByteBuffer bytes = ByteBuffer.allocate(1024);
    private int readerIndex;

    public void writeInt(int value) {
        bytes.putInt(value);
    }

    public int readInt() {
        int value = bytes.getInt(readerIndex);
        readerIndex += Integer.BYTES;
        return value;
    }

    public int writerIndex() {
        return bytes.position();
    }
}
