/*
 * A value type for one type argument. Two arguments are equal when their variance and type match,
 * and each prints as *, T, out T or in T.
 */
package unnamed;

import java.util.Objects;

/**
 * One argument of a type: a variance and a type, or a star projection, whose type is null.
 */
public final class TypeArgumentRef {
    /**
     * The star has OUT variance and a null type, so it equals any other argument built that way.
     */
    public static final TypeArgumentRef STAR = new TypeArgumentRef(VarianceKind.OUT, null);
    public final VarianceKind variance;
    public final SimpleTypeRef type;

    public TypeArgumentRef(VarianceKind variance, SimpleTypeRef type) {
        this.variance = variance;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TypeArgumentRef && ((TypeArgumentRef) other).variance == variance
                && Objects.equals(((TypeArgumentRef) other).type, type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(variance, type);
    }

    @Override
    public String toString() {
        // Any null type prints as *, whatever its variance, and only INV prints the bare type; for
        // example, OUT with String prints "out String".
        return type == null ? "*" : variance == VarianceKind.INV ? type.toString() : variance.name().toLowerCase() + " " + type;
    }
}
