/*
 * Declares no methods, so it serves purely as a type marker.
 */
package unnamed;

public interface AnnotationTargetRef {
}
