/*
 * Keeps a stub type a stub whenever its nullability changes.
 */
package unnamed;

/**
 * A stub type, standing for a type not inferred yet; its constructor is of kind STUB.
 */
public final class StubTypeRef extends SimpleTypeRef {
    public StubTypeRef(TypeConstructorNode constructor, boolean nullable) {
        super(constructor, nullable);
    }

    @Override
    public SimpleTypeRef makeNullableAsSpecified(boolean nullable) {
        // Building a StubTypeRef rather than the base type keeps the copy a stub; the constructor
        // is shared.
        return nullable == this.nullable ? this : new StubTypeRef(constructor, nullable);
    }
}
