/*
 * A mutable argument list, with preset capacity, that TypeCheckerContext reads directly as a
 * TypeParameterOwner.
 */
package unnamed;

import java.util.ArrayList;

public final class TypeIntersectionBuilder extends ArrayList<TypeArgumentRef> implements TypeParameterOwner {
    public TypeIntersectionBuilder(int initialCapacity) {
        super(initialCapacity);
    }
}
