package unnamed;

/**
 * Defines one constant, NONE, so every value of this type is NONE or null.
 */
public enum CoalescingMode {
    NONE
}
