/*
 * Wraps an array as a fixed-size list sharing its storage; add or remove throw.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;

public final class CollectionConversions {
    private CollectionConversions() {
    }

    /** A view of the array, to be copied by the caller. */
    public static Collection toCollection(Object[] array) {
        return Arrays.asList(array);
    }
}
