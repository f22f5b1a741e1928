/*
 * A marker subtype of TypeRef, taken by asArgumentList and normalize and returned by filters.
 */
package unnamed;

public interface TypeNode extends TypeRef {
}
