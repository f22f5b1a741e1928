/*
 * Joins TypeNode and ClassifierRef; SimpleTypeRef implements it.
 */
package unnamed;

public interface FlexibleTypeRef extends TypeNode, ClassifierRef {
}
