/*
 * Collects, by depth-first recursion, every widget linked along one axis through anchor dependents
 * into one DependencyGroup. It registers that group once in the caller's list, and callers pass
 * the same group and list all through the recursion.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public final class WidgetGrouping {
    private WidgetGrouping() {
    }

    /**
     * Adds widget and, transitively, the owners of the anchors linked to its anchors of the given
     * orientation (0 left/right, else top/bottom) to group, each once; group joins groups once.
     */
    public static void findDependents(LayoutWidget widget, int orientation, ArrayList groups, DependencyGroup group) {
        // Checking membership first stops the recursion on cycles and makes sure each widget's
        // anchors are visited only once.
        if (group.widgets.contains(widget)) {
            return;
        }
        group.widgets.add(widget);
        if (!groups.contains(group)) {
            groups.add(group);
        }
        ConstraintAnchor[] anchors = orientation == 0 ? new ConstraintAnchor[] {widget.leftAnchor, widget.rightAnchor}
                : new ConstraintAnchor[] {widget.topAnchor, widget.bottomAnchor};
        for (ConstraintAnchor anchor : anchors) {
            HashSet dependents = anchor.dependents;
            if (dependents != null) {
                for (Object dependent : dependents) {
                    // Each dependent anchor leads to its owning widget; recursion depth grows with
                    // the length of the dependency chain.
                    findDependents(((ConstraintAnchor) dependent).owner, orientation, groups, group);
                }
            }
        }
    }
}
