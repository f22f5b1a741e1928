/*
 * A marker TypeRef taken by getClassifierOf, which here answers null.
 */
package unnamed;

public interface TypeParameterRef extends TypeRef {
}
