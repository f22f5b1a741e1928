/*
 * Builds a type parameter and its own PARAMETER node. It points the node's classifier back at the
 * parameter and registers the parameter with its owner class.
 */
package unnamed;

/**
 * A type parameter of a class: its declared variance, and the constructor of the types that name it,
 * whose supertypes are its upper bounds (Any? when none is added).
 */
public class TypeConstructorRef {
    public final String name;
    public final VarianceKind variance;
    public final TypeConstructorNode constructor;

    public TypeConstructorRef(TypeConstructorNode owner, String name, VarianceKind variance) {
        this.name = name;
        this.variance = variance;
        this.constructor = new TypeConstructorNode(name, TypeConstructorNode.PARAMETER);
        this.constructor.classifier = this;
        // Registering fixes the parameter's index, which getTypeArgument and substitute rely on;
        // building a parameter twice adds it twice.
        owner.parameters.add(this);
    }

    /** The type that names this parameter. */
    public SimpleTypeRef type(boolean nullable) {
        return new SimpleTypeRef(constructor, nullable);
    }
}
