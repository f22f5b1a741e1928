package unnamed;

/**
 * Same shape as ComponentCreator: one create method over a DependencyContainer.
 */
public interface InstanceProvider {
    /** Hands out an instance made from what the container holds. */
    Object create(DependencyContainer container);
}
