/*
 * Records why a type was captured; subtyping is the only reason defined.
 */
package unnamed;

public enum CaptureStatus {
    FOR_SUBTYPING
}
