package unnamed;

/**
 * Builds a Loader, given a registry to draw other loaders from.
 */
public interface LoaderFactory {
    Loader build(LoaderRegistry registry);
}
