/*
 * Wraps an untyped kotlin Triple; callers must cast each of its three parts.
 */
package unnamed;

import kotlin.Triple;

/**
 * A class file's metadata header: (metadata version, multifile facade name, HeaderKind).
 */
public final class MetadataEntry {
    public final Triple header;

    public MetadataEntry(Triple header) {
        this.header = header;
    }
}
