package unnamed;

/**
 * Two conversion kinds, BOOLEAN_ARRAY then MAP, in ordinal order.
 */
public enum ConvertedType {
    BOOLEAN_ARRAY,
    MAP
}
