package unnamed;

/**
 * Gives typed access to one held resource.
 */
public interface ResourceHolder<T> {
    T get();
}
