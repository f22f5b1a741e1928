/*
 * Runs searches over supertypes for two questions: whether a type can hold null, and whether it
 * reaches a given constructor. Both go through anySupertype. It asks the state's type system for
 * each node's constructor and supertypes, and it passes every supertype through the filter before
 * queueing it. Each call builds a new deque and HashSet and leaves the state's own fields
 * untouched.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.HashSet;

/**
 * Walks over supertypes with their own deque and set, so that a walk of the state may call them.
 */
public final class TypeSubstitutionHelper {
    private TypeSubstitutionHelper() {
    }

    /**
     * True when the type, or a supertype reached through not-nullable nodes, is a not-nullable class
     * type or a definitely-not-null type: then the type can't hold null.
     */
    public static boolean matchesFilter(TypeCheckState state, TypeRef type, TypeSupertypeFilter filter) {
        return anySupertype(state, type, null, filter);
    }

    /** True when the constructor, or Nothing, is reached from the type through not-nullable nodes. */
    public static boolean reachesConstructor(TypeCheckState state, TypeRef type, ConstructorRef constructor) {
        return anySupertype(state, type, constructor, TypeCheckOptions.LOWER_BOUND);
    }

    private static boolean anySupertype(TypeCheckState state, TypeRef start, ConstructorRef end, TypeSupertypeFilter filter) {
        Metadata c = state.typeSystem;
        ArrayDeque<TypeRef> deque = new ArrayDeque<>();
        HashSet<TypeRef> visited = new HashSet<>();
        // push adds at the head and add at the tail, while pop takes from the head. After the
        // start node the deque therefore acts as a queue, and the search is breadth-first.
        deque.push(start);
        while (!deque.isEmpty()) {
            TypeRef type = deque.pop();
            // Types already visited, by equals, and nullable ones are skipped without expanding,
            // so a nullable bound cuts that path. Example: T : String reaches String through
            // LOWER_BOUND, but T : String? does not.
            if (!visited.add(type) || c.hasNullableMark(type)) {
                continue;
            }
            TypeConstructorNode constructor = c.getConstructorOf(type);
            if (end == null ? c.isClassType(type) || c.isDefinitelyNotNull(type)
                    : c.isNothingConstructor(constructor) || c.areEqualConstructors(constructor, end)) {
                return true;
            }
            for (Object supertype : c.getSupertypes(constructor)) {
                // A filter that throws, such as NONE, ends the walk at the first node that neither
                // matches nor is nullable yet has a supertype.
                deque.add(filter.transformType(state, (TypeRef) supertype));
            }
        }
        return false;
    }
}
