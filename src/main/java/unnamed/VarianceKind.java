/*
 * The variance of an argument or parameter: in, out, or INV for invariant.
 */
package unnamed;

public enum VarianceKind {
    IN,
    OUT,
    INV
}
