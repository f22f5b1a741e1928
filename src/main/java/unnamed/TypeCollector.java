/*
 * An ArrayList of untyped objects that adds nothing to ArrayList.
 */
package unnamed;

import java.util.ArrayList;

public final class TypeCollector extends ArrayList<Object> {
}
