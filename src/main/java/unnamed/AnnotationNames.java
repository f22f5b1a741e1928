/*
 * Holds the one annotation name that marks declarations to be excluded.
 */
package unnamed;

public final class AnnotationNames {
    /** Declarations carrying this annotation are left out. */
    public static final String MARKER = "unnamed.Excluded";

    private AnnotationNames() {
    }
}
