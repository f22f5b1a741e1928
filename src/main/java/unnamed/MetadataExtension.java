package unnamed;

/** Extensions found through ServiceLoader (see META-INF/services). */
public interface MetadataExtension {
}
