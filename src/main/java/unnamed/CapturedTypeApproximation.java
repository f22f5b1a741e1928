/*
 * Wraps a not-null type as T & Any, itself always not nullable, sharing the wrapped constructor
 * and arguments.
 */
package unnamed;

/**
 * A definitely-not-null type (T & Any): the not-null type it wraps, with its constructor and arguments.
 */
public final class CapturedTypeApproximation extends SimpleTypeRef {
    public final SimpleTypeRef original;
    public final boolean allowAbbreviation;

    public CapturedTypeApproximation(SimpleTypeRef original, boolean allowAbbreviation) {
        super(original.constructor, false, original.arguments);
        this.original = original;
        this.allowAbbreviation = allowAbbreviation;
    }

    @Override
    public SimpleTypeRef makeNullableAsSpecified(boolean nullable) {
        // Asking for nullable drops the wrapper and returns the original made nullable, so T & Any
        // becomes T?; asking for not-null keeps this.
        return nullable ? original.makeNullableAsSpecified(true) : this;
    }

    @Override
    public String toString() {
        return original + " & Any";
    }
}
