package unnamed;

import java.io.File;

/**
 * Writes a resource to a file, reporting success, and names its strategy.
 */
public interface ResourceFileEncoder {
    boolean encode(Object resource, File file, EncodeOptions options);

    int getEncodeStrategy(EncodeOptions options);
}
