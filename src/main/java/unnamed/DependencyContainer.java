/*
 * Maps qualifier-and-type keys to instances; put replaces an earlier binding under the same key.
 */
package unnamed;

import java.util.HashMap;

/**
 * Instances registered by the qualifier and type they were bound under.
 */
public final class DependencyContainer {
    /**
     * QualifiedKey is a record, so keys with equal qualifier and type find the same entry.
     */
    private final HashMap<QualifiedKey, Object> instances = new HashMap<>();

    public void put(QualifiedKey key, Object instance) {
        instances.put(key, instance);
    }

    /** The instance bound under key, or null. */
    public Object get(QualifiedKey key) {
        return instances.get(key);
    }
}
