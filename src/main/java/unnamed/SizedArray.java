package unnamed;

/**
 * Exposes a length through one getter.
 */
public interface SizedArray {
    int getLength();
}
