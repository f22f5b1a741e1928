package unnamed;

/**
 * A single-method hook that builds a component from a container.
 */
public interface ComponentCreator {
    /** Builds a component from what the container holds. */
    Object create(DependencyContainer container);
}
