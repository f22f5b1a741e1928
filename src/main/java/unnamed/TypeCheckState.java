/*
 * Holds the mutable data of one subtype check, which the check and its supertype walks share.
 * TypeCheckerContext.newTypeCheckState makes one per check, with errorTypesEqual false.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * The state of one subtype check: the type system it asks, how error types compare, the depth of
 * nested arguments, and the deque and set that supertype walks share.
 */
public final class TypeCheckState {
    public final Metadata typeSystem;
    public boolean errorTypesEqual;
    public int argumentsDepth;
    public ArrayDeque supertypesDeque;
    public VisitedSet supertypesSet;

    public TypeCheckState(Metadata typeSystem, boolean errorTypesEqual) {
        this.typeSystem = typeSystem;
        this.errorTypesEqual = errorTypesEqual;
    }

    public TypeRef refineType(TypeRef type) {
        return type;
    }

    public SimpleTypeRef prepareType(TypeRef type) {
        return (SimpleTypeRef) type;
    }

    public void initialize() {
        // Lazy: the deque, with initial capacity 4, and the set are created on the first call and
        // reused by later walks of the same state.
        if (supertypesDeque == null) {
            supertypesDeque = new ArrayDeque(4);
            supertypesSet = new VisitedSet();
        }
    }

    public void clear() {
        // Needs initialize to have run first, since both fields start out null.
        supertypesDeque.clear();
        supertypesSet.clear();
    }
}
