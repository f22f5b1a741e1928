/*
 * A marker type returned by getFlexibleTypeBounds, which here always answers null.
 */
package unnamed;

public interface TypeBounds {
}
