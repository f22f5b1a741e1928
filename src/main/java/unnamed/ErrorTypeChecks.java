/*
 * Decides subtyping between error types by equals alone; the result is never null.
 */
package unnamed;

public final class ErrorTypeChecks {
    private ErrorTypeChecks() {
    }

    /** Error types are compared strictly: the same constructor, arguments and nullable mark. */
    public static Boolean compareErrorTypes(Metadata c, FlexibleTypeRef subType, FlexibleTypeRef superType) {
        return subType.equals(superType);
    }
}
