package unnamed;

/**
 * The registry a LoaderFactory may draw other loaders from.
 */
public interface LoaderRegistry {
}
