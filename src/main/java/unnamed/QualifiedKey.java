package unnamed;

/**
 * A binding key: the qualifier annotation and the bound type.
 */
public record QualifiedKey(Class qualifier, Class type) {
}
