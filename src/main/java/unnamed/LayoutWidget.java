/*
 * Base widget with visibility, a baseline flag, a debug name and four anchors that it owns.
 */
package unnamed;

/**
 * A widget with one anchor on each side; anchor types are those of EnumHelper.
 */
public class LayoutWidget {
    public int visibility;
    public boolean hasBaseline;
    public String debugName;
    /**
     * Codes 2 to 5 map through EnumHelper to LEFT, TOP, RIGHT and BOTTOM.
     */
    public final ConstraintAnchor leftAnchor = new ConstraintAnchor(this, 2);
    public final ConstraintAnchor topAnchor = new ConstraintAnchor(this, 3);
    public final ConstraintAnchor rightAnchor = new ConstraintAnchor(this, 4);
    public final ConstraintAnchor bottomAnchor = new ConstraintAnchor(this, 5);
}
