/*
 * Declares no methods; it marks a type and nothing more.
 */
package unnamed;

public interface ConstructorSet {
}
