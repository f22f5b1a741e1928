/*
 * Represents one typed anchor on a layout widget that can be linked to an anchor on another
 * widget, with a margin and an optional gone margin. connect stores the target and adds this
 * anchor to the target's dependents set, and resetAnchor undoes both and clears the stored margins
 * and value. isValidConnection decides which type pairs may connect, and getResolvedAnchor maps an
 * anchor to one of its own widget's four side anchors. addToSolver and hasResolvedDependents walk
 * the dependents set, so they only see links made through connect.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class ConstraintAnchor {
    public int value;
    public boolean hasValue;
    public final LayoutWidget owner;
    public EquationVariable solverVariable;
    public ConstraintAnchor target;
    /**
     * Holds the anchors that currently target this one; it is null while there are none, created
     * lazily by connect and dropped by resetAnchor once it empties.
     */
    public HashSet dependents = null;
    public final int type;
    public int margin = 0;
    /**
     * Integer.MIN_VALUE means no gone margin is set, so getMargin falls back to the plain margin.
     */
    public int goneMargin = Integer.MIN_VALUE;

    public ConstraintAnchor(LayoutWidget owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    /**
     * Connects with no gone margin and without forcing, so an incompatible target is refused.
     */
    public final void connect(ConstraintAnchor constraintAnchor, int margin) {
        connect(constraintAnchor, margin, Integer.MIN_VALUE, false);
    }

    /**
     * A null target acts as a full reset and still reports success; otherwise, unless force is
     * set, an incompatible target returns false and leaves every field untouched.
     */
    public final boolean connect(ConstraintAnchor constraintAnchor, int margin, int goneMargin, boolean force) {
        if (constraintAnchor == null) {
            resetAnchor();
            return true;
        }
        if (!force && !isValidConnection(constraintAnchor)) {
            return false;
        }
        this.target = constraintAnchor;
        if (constraintAnchor.dependents == null) {
            constraintAnchor.dependents = new HashSet();
        }
        HashSet hashSet = this.target.dependents;
        if (hashSet != null) {
            hashSet.add(this);
        }
        this.margin = margin;
        this.goneMargin = goneMargin;
        return true;
    }

    /**
     * Hands the owning widget of each dependent anchor to WidgetGrouping.findDependents with the
     * same orientation, group and group list.
     */
    public final void addToSolver(int orientation, DependencyGroup group, ArrayList groups) {
        HashSet hashSet = this.dependents;
        if (hashSet != null) {
            Iterator it = hashSet.iterator();
            while (it.hasNext()) {
                WidgetGrouping.findDependents(((ConstraintAnchor) it.next()).owner, orientation, groups, group);
            }
        }
    }

    /**
     * Reports 0 until setValue has run, and again after resetAnchor clears the flag.
     */
    public final int getValue() {
        if (this.hasValue) {
            return this.value;
        }
        return 0;
    }

    /**
     * Worked case: with margin 8 and gone margin 16, a gone target gives 16, a visible target
     * gives 8, and a gone owner gives 0 whatever the target is.
     */
    public final int getMargin() {
        // A gone widget contributes no margin, whatever its target is.
        if (this.owner.visibility == View.GONE) {
            return 0;
        }
        // The gone margin applies only when the target widget is gone.
        return (this.goneMargin == Integer.MIN_VALUE || this.target == null || this.target.owner.visibility != View.GONE) ? this.margin : this.goneMargin;
    }

    /**
     * Maps the anchor type's ordinal to a side anchor of the same widget: ordinal 1 gives the
     * right anchor, 2 bottom, 3 left and 4 top. Ordinals 0 and 5 to 8 give null, and any other
     * ordinal throws an AssertionError.
     */
    public final ConstraintAnchor getResolvedAnchor() {
        int ordinal = EnumHelper.ordinal(this.type);
        LayoutWidget widget = this.owner;
        switch (ordinal) {
            case 0:
            case 5:
            case 6:
            case 7:
            case 8:
                return null;
            case 1:
                return widget.rightAnchor;
            case 2:
                return widget.bottomAnchor;
            case 3:
                return widget.leftAnchor;
            case 4:
                return widget.topAnchor;
            default:
                throw new AssertionError(EnumHelper.anchorTypeName(this.type));
        }
    }

    /**
     * Returns true as soon as one dependent's resolved anchor is connected, and false when there
     * are no dependents.
     */
    public final boolean hasResolvedDependents() {
        HashSet hashSet = this.dependents;
        if (hashSet == null) {
            return false;
        }
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            if (((ConstraintAnchor) it.next()).getResolvedAnchor().isConnected()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isConnected() {
        return this.target != null;
    }

    /**
     * A null target is never valid. Two anchors of the same type connect, except that type 6 also
     * needs a baseline on both widgets. For different types the outcome is chosen from this
     * anchor's type ordinal, as the cases below show.
     */
    public final boolean isValidConnection(ConstraintAnchor constraintAnchor) {
        boolean compatible;
        if (constraintAnchor != null) {
            LayoutWidget targetOwner = constraintAnchor.owner;
            int targetType = constraintAnchor.type;
            int ownType = this.type;
            if (targetType != ownType) {
                switch (EnumHelper.ordinal(ownType)) {
                    case 0:
                    case 7:
                    case 8:
                        return false;
                    case 1:
                    case 3:
                        // For ordinals 1 and 3 the target type must be 2 or 4; a guideline target
                        // may also be type 8.
                        if (targetType != 2 && targetType != 4) {
                            compatible = false;
                        } else {
                            compatible = true;
                        }
                        if (targetOwner instanceof GuidelineWidget) {
                            return compatible || targetType == 8;
                        }
                        return compatible;
                    case 2:
                    case 4:
                        // For ordinals 2 and 4 the target type must be 3 or 5; a guideline target
                        // may also be type 9.
                        if (targetType != 3 && targetType != 5) {
                            compatible = false;
                        } else {
                            compatible = true;
                        }
                        if (targetOwner instanceof GuidelineWidget) {
                            return compatible || targetType == 9;
                        }
                        return compatible;
                    case 5:
                        return targetType != 2 && targetType != 4;
                    case 6:
                        // Ordinal 6 accepts any other target type except 8 and 9.
                        return targetType != 6 && targetType != 8 && targetType != 9;
                    default:
                        throw new AssertionError(EnumHelper.anchorTypeName(ownType));
                }
            } else if (ownType != 6 || (targetOwner.hasBaseline && this.owner.hasBaseline)) {
                // Anchors of the same type connect; type 6 needs a baseline on both widgets.
                return true;
            }
        }
        return false;
    }

    /**
     * Removes this anchor from its target's dependents and sets that set to null once it is empty,
     * so a later connect creates a fresh one.
     */
    public final void resetAnchor() {
        ConstraintAnchor constraintAnchor = this.target;
        if (constraintAnchor != null) {
            HashSet hashSet = constraintAnchor.dependents;
            if (hashSet != null) {
                hashSet.remove(this);
                if (this.target.dependents.size() == 0) {
                    this.target.dependents = null;
                }
            }
        }
        this.dependents = null;
        this.target = null;
        this.margin = 0;
        this.goneMargin = Integer.MIN_VALUE;
        this.hasValue = false;
        this.value = 0;
    }

    /**
     * Reuses the existing variable by resetting it; only the first call allocates one.
     */
    public final void createSolverVariable() {
        EquationVariable variable = this.solverVariable;
        if (variable == null) {
            this.solverVariable = new EquationVariable(1);
        } else {
            variable.reset();
        }
    }

    public final void setValue(int value) {
        this.value = value;
        this.hasValue = true;
    }

    @Override
    public final String toString() {
        // Builds a debug label from the owner's debug name and the anchor type name, joined by a
        // colon.
        return this.owner.debugName + ":" + EnumHelper.anchorTypeName(this.type);
    }
}
