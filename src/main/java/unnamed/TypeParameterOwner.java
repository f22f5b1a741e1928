package unnamed;

/**
 * A list of type arguments: a type's own, or one built by TypeIntersectionBuilder.
 */
public interface TypeParameterOwner {
}
