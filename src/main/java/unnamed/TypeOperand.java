/*
 * A marker for the operands of commonSupertype, which here answers null.
 */
package unnamed;

public interface TypeOperand {
}
