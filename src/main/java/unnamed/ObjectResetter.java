package unnamed;

/**
 * Resets an object in place rather than making a new one.
 */
public interface ObjectResetter {
    /** Returns the object to its empty state so it can be reused. */
    void reset(Object object);
}
