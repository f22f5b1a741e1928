/*
 * Unwraps a flexible type to its lower bound by the same rule as getFlexibleLowerBound, but typed
 * as SimpleTypeRef.
 */
package unnamed;

public final class TypeWrapper {
    private TypeWrapper() {
    }

    /** The lower bound of a flexible type, or the type itself. */
    public static SimpleTypeRef unwrap(SimpleTypeRef type) {
        return type instanceof ArgumentPairRef ? ((ArgumentPairRef) type).lowerBound : type;
    }
}
