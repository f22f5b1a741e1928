/*
 * Declares no methods; it exists only as a type here.
 */
package unnamed;

public interface ArgumentSource {
}
