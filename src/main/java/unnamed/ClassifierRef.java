/*
 * Has no methods; SimpleTypeRef reaches it through FlexibleTypeRef.
 */
package unnamed;

public interface ClassifierRef {
}
