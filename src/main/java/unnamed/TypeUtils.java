/*
 * Decides whether a type may hold null, recursing into the bounds of type parameters.
 */
package unnamed;

public final class TypeUtils {
    private TypeUtils() {
    }

    /**
     * True when the type may hold null: it is marked nullable, is flexible up to a nullable type, or
     * names a type parameter with a nullable bound.
     */
    public static boolean needsApproximation(SimpleTypeRef type) {
        if (type.nullable || type instanceof ArgumentPairRef && ((ArgumentPairRef) type).upperBound.nullable) {
            return true;
        }
        // A parameter's bounds come from the shared TypeCheckerContext, so T with no bound is true
        // through its default Any?, and so is T : CharSequence?. A CapturedTypeApproximation stops
        // the descent.
        if (type.constructor.kind == TypeConstructorNode.PARAMETER && !(type instanceof CapturedTypeApproximation)) {
            for (Object bound : SharedInstances.typeCheckerContext.getSupertypes(type.constructor)) {
                if (needsApproximation((SimpleTypeRef) bound)) {
                    return true;
                }
            }
        }
        return false;
    }
}
