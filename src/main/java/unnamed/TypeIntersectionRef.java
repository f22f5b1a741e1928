/*
 * A TypeConstructorRef with a mutable isMarked flag. It registers with its owner exactly as any
 * other parameter does.
 */
package unnamed;

/**
 * A type parameter whose declaration may still be incomplete: until it is marked, its types are always
 * approximated.
 */
public final class TypeIntersectionRef extends TypeConstructorRef {
    public boolean isMarked;

    public TypeIntersectionRef(TypeConstructorNode owner, String name, VarianceKind variance, boolean isMarked) {
        super(owner, name, variance);
        this.isMarked = isMarked;
    }
}
