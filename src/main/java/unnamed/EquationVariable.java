/*
 * Holds a fixed kind plus a computed value and a final flag.
 */
package unnamed;

/**
 * A solver variable of the given kind; reset returns it to its unsolved state.
 */
public final class EquationVariable {
    public final int kind;
    public float computedValue;
    public boolean isFinalValue;

    public EquationVariable(int kind) {
        this.kind = kind;
    }

    /**
     * Clears value and flag but keeps kind, so the variable can be reused.
     */
    public void reset() {
        computedValue = 0;
        isFinalValue = false;
    }
}
