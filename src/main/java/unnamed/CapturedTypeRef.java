/*
 * Captures a projection into a type with no arguments whose constructor, of kind CAPTURED, is made
 * fresh for each capture and holds the projection.
 */
package unnamed;

/**
 * A type captured from a projected argument. Its constructor is its own and holds the projection.
 */
public final class CapturedTypeRef extends SimpleTypeRef {
    public final CaptureStatus status;

    public CapturedTypeRef(TypeArgumentRef projection, CaptureStatus status) {
        // Public creation always starts not nullable.
        this(captured(projection), status, false);
    }

    private CapturedTypeRef(TypeConstructorNode constructor, CaptureStatus status, boolean nullable) {
        super(constructor, nullable);
        this.status = status;
    }

    private static TypeConstructorNode captured(TypeArgumentRef projection) {
        // A fresh constructor each time means two captures of one projection are never equal,
        // since SimpleTypeRef compares constructors by identity.
        TypeConstructorNode constructor = new TypeConstructorNode("Captured(" + projection + ")", TypeConstructorNode.CAPTURED);
        constructor.projection = projection;
        return constructor;
    }

    @Override
    public SimpleTypeRef makeNullableAsSpecified(boolean nullable) {
        // Reuses the constructor, so nullable and not-null copies of one capture stay equal apart
        // from the mark.
        return nullable == this.nullable ? this : new CapturedTypeRef(constructor, status, nullable);
    }
}
