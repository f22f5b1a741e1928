/*
 * Wraps raw frame bytes in a Decoder made at construction; the Decoder keeps the same ByteBuffer
 * object.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class FrameLoader {
    public final Decoder decoder;

    public FrameLoader(ByteBuffer rawData) {
        this.decoder = new Decoder(rawData);
    }

    public static final class Decoder {
        public final ByteBuffer rawData;

        public Decoder(ByteBuffer rawData) {
            this.rawData = rawData;
        }
    }
}
