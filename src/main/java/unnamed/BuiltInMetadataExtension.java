package unnamed;

/** The library's own registered MetadataExtension. */
public final class BuiltInMetadataExtension implements MetadataExtension {
}
