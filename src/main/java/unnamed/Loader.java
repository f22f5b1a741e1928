package unnamed;

/**
 * Loads data of one type.
 */
public interface Loader {
}
