/*
 * A single-method interface, so filters can be written as lambdas, as in TypeCheckOptions.
 */
package unnamed;

/**
 * Turns a supertype met during a walk into the type that the walk goes on with.
 */
public interface TypeSupertypeFilter {
    TypeNode transformType(TypeCheckState state, TypeRef type);
}
