package unnamed;

/**
 * Decides, per owner and declaration, whether a declaration is kept.
 */
public interface DeclarationFilter {
    boolean isIncluded(DeclarationOwner owner, AnnotatedDeclaration declaration);
}
