/*
 * Models a flexible type by two bounds; the inherited constructor, nullable mark and arguments are
 * copied from the lower bound, so code reading those fields sees the lower bound.
 */
package unnamed;

/**
 * A flexible type, ranging from its lower bound to its upper bound (for example String..String?).
 */
public final class ArgumentPairRef extends SimpleTypeRef {
    public final SimpleTypeRef lowerBound;
    public final SimpleTypeRef upperBound;

    public ArgumentPairRef(SimpleTypeRef lowerBound, SimpleTypeRef upperBound) {
        super(lowerBound.constructor, lowerBound.nullable, lowerBound.arguments);
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    @Override
    public SimpleTypeRef makeNullableAsSpecified(boolean nullable) {
        // Both bounds change together: String..String? made nullable gives String?..String?.
        return new ArgumentPairRef(lowerBound.makeNullableAsSpecified(nullable), upperBound.makeNullableAsSpecified(nullable));
    }

    @Override
    public boolean equals(Object other) {
        // Compares only the two bounds; the inherited fields just mirror the lower bound.
        return other instanceof ArgumentPairRef && ((ArgumentPairRef) other).lowerBound.equals(lowerBound)
                && ((ArgumentPairRef) other).upperBound.equals(upperBound);
    }

    @Override
    public String toString() {
        return lowerBound + ".." + upperBound;
    }
}
