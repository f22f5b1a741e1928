package unnamed;

/**
 * The class or file that holds a declaration.
 */
public interface DeclarationOwner {
}
