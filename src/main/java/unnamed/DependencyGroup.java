/*
 * Holds the grouped widgets in a growable list, in insertion order.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Widgets that depend on one another along one orientation.
 */
public final class DependencyGroup {
    public final ArrayList<LayoutWidget> widgets = new ArrayList<>();
}
