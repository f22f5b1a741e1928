/*
 * Reads a Lazy's value, running its initializer only on the first access.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.reflect.KProperty;

public final class PropertyDelegates {
    private PropertyDelegates() {
    }

    /** Reads a lazily delegated property; the property only names it. */
    public static Object getValue(Lazy delegate, KProperty property) {
        return delegate.getValue();
    }
}
