/*
 * Replaces a file's contents with a byte buffer's bytes.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.StandardOpenOption;

public final class BufferFiles {
    private BufferFiles() {
    }

    /** Writes all the buffer's bytes, from its start, to the file; the buffer's position is not moved. */
    public static void writeToFile(ByteBuffer buffer, File file) throws IOException {
        // The duplicate shares the bytes but has its own position, rewound to zero, so bytes up to
        // the limit are written.
        ByteBuffer bytes = buffer.duplicate().rewind();
        try (FileChannel channel = FileChannel.open(file.toPath(), StandardOpenOption.CREATE, StandardOpenOption.WRITE, StandardOpenOption.TRUNCATE_EXISTING)) {
            // One write may take only part of the bytes, so it loops.
            while (bytes.hasRemaining()) {
                channel.write(bytes);
            }
        }
    }
}
