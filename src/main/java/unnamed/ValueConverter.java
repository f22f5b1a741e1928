/*
 * Converts a value and reports the type its results have.
 */
package unnamed;

public interface ValueConverter {
    Object convert(Object value);

    ConvertedType getReturnType();
}
