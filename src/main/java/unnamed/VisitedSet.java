/*
 * The hash set of visited types that TypeCheckState creates in initialize.
 */
package unnamed;

import java.util.HashSet;

public final class VisitedSet extends HashSet<Object> {
}
