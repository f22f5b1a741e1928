/*
 * A marker extending ConstructorRef, so that TypeConstructorNode instances pass as constructors.
 */
package unnamed;

public interface TypeEqualityMode extends ConstructorRef {
}
