/*
 * Static shared cache whose insertion-ordered entries map and size counter must change together
 * while holding lock.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A shared cache; entries and size change together under lock. */
public final class CacheRegistry {
    public static final Object lock = new Object();
    public static final Map<Object, Object> entries = new LinkedHashMap<>();
    public static int size;

    private CacheRegistry() {
    }
}
