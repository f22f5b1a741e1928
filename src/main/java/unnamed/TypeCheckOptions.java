/*
 * Holds the three shared supertype filters as lambdas over the state's type system. LOWER_BOUND
 * and UPPER_BOUND unwrap a flexible supertype, and NONE throws whenever a walk tries to go on past
 * a node.
 */
package unnamed;

/**
 * The filters of supertype walks: NONE stops at a node, LOWER_BOUND and UPPER_BOUND go on with that
 * bound of a flexible supertype.
 */
public final class TypeCheckOptions {
    public static final TypeSupertypeFilter NONE = (state, type) -> {
        throw new UnsupportedOperationException("NONE does not walk on");
    };
    public static final TypeSupertypeFilter LOWER_BOUND = (state, type) -> state.typeSystem.getFlexibleLowerBound(type);
    public static final TypeSupertypeFilter UPPER_BOUND = (state, type) -> state.typeSystem.getUpperBound(type);

    private TypeCheckOptions() {
    }
}
