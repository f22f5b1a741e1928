/*
 * Exercises ConstraintAnchor on LayoutWidget pairs: connecting and disconnecting, which anchor
 * types may join, margins under visibility, paired opposite anchors, reset, solver variables and
 * grouping dependents for the solver. Connections are two-way. The source anchor records its
 * target, and the target's dependents set records the source, so several tests check that both
 * sides stay in step. Fresh widgets a and b per test instance keep this linked state from leaking
 * from one test into the next.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class ConstraintAnchorTest {
    // Anchor types: NONE=1, LEFT=2, TOP=3, RIGHT=4, BOTTOM=5, BASELINE=6, CENTER=7, CENTER_X=8, CENTER_Y=9.
    private final LayoutWidget a = new LayoutWidget();
    private final LayoutWidget b = new LayoutWidget();

    @Test
    public void connectLinksBothWaysAndSetsMargins() {
        // The margin of 5 applies while b is visible; once b's visibility is 8, the third
        // argument, 3, is used as the margin instead.
        assertTrue(a.leftAnchor.connect(b.rightAnchor, 5, 3, false));
        assertSame(b.rightAnchor, a.leftAnchor.target);
        assertTrue(b.rightAnchor.dependents.contains(a.leftAnchor));
        assertEquals(5, a.leftAnchor.getMargin());
        b.visibility = 8;
        assertEquals(3, a.leftAnchor.getMargin());
    }

    @Test
    public void connectionFollowsTypeRules() {
        LayoutWidget guideline = new GuidelineWidget();
        // A horizontal anchor refuses a vertical target, while top may join bottom.
        assertFalse(a.leftAnchor.isValidConnection(b.topAnchor));
        assertTrue(a.topAnchor.isValidConnection(b.bottomAnchor));
        // A CENTER_X target is refused on a plain widget but accepted on a GuidelineWidget, and a
        // guideline's CENTER_Y accepts a vertical anchor.
        assertFalse(a.leftAnchor.isValidConnection(new ConstraintAnchor(b, 8)));
        assertTrue(a.leftAnchor.isValidConnection(new ConstraintAnchor(guideline, 8)));
        assertTrue(a.bottomAnchor.isValidConnection(new ConstraintAnchor(guideline, 9)));
        // NONE joins nothing here, and BASELINE refuses a right anchor but accepts a top anchor.
        assertFalse(new ConstraintAnchor(a, 1).isValidConnection(b.leftAnchor));
        assertFalse(new ConstraintAnchor(a, 6).isValidConnection(b.rightAnchor));
        assertTrue(new ConstraintAnchor(a, 6).isValidConnection(b.topAnchor));
        // CENTER refuses a BASELINE target, and a null target is refused rather than throwing.
        assertFalse(new ConstraintAnchor(a, 7).isValidConnection(new ConstraintAnchor(b, 6)));
        assertFalse(a.leftAnchor.isValidConnection(null));
        // An out-of-range type 10 ends in an AssertionError instead of a false answer.
        assertThrows(AssertionError.class, () -> new ConstraintAnchor(a, 10).isValidConnection(b.leftAnchor));
    }

    @Test
    public void baselinesConnectOnlyWhenBothWidgetsHaveOne() {
        ConstraintAnchor own = new ConstraintAnchor(a, 6);
        ConstraintAnchor other = new ConstraintAnchor(b, 6);
        // One widget having a baseline is not enough; the baseline link is valid only after both
        // have one.
        a.hasBaseline = true;
        assertFalse(own.isValidConnection(other));
        b.hasBaseline = true;
        assertTrue(own.isValidConnection(other));
    }

    @Test
    public void incompatibleTargetIsRefusedUnlessForced() {
        // With force false, an incompatible target is refused and the anchor stays unconnected;
        // with force true, the same call connects anyway.
        assertFalse(a.leftAnchor.connect(b.topAnchor, 1, Integer.MIN_VALUE, false));
        assertFalse(a.leftAnchor.isConnected());
        assertTrue(a.leftAnchor.connect(b.topAnchor, 1, Integer.MIN_VALUE, true));
        assertSame(b.topAnchor, a.leftAnchor.target);
    }

    @Test
    public void nullTargetDisconnectsBothWays() {
        a.leftAnchor.connect(b.rightAnchor, 5);
        // Connecting to null counts as success and undoes both sides: the target's dependents set
        // becomes null rather than empty, and the margin falls back to 0.
        assertTrue(a.leftAnchor.connect(null, 0, 0, false));
        assertNull(a.leftAnchor.target);
        assertNull(b.rightAnchor.dependents);
        assertEquals(0, a.leftAnchor.getMargin());
    }

    @Test
    public void marginIsZeroForGoneOwnerAndPlainWhenNoGoneMarginIsSet() {
        a.leftAnchor.connect(b.rightAnchor, 5);
        // With no gone margin given, b being gone keeps the plain margin of 5; only a's own
        // visibility of 8 forces the margin to 0.
        b.visibility = 8;
        assertEquals(5, a.leftAnchor.getMargin());
        a.visibility = 8;
        assertEquals(0, a.leftAnchor.getMargin());
    }

    @Test
    public void resolvedAnchorPairsOppositeSides() {
        // Each side resolves to the opposite side of the same widget, and a baseline anchor has no
        // pair.
        assertSame(a.rightAnchor, a.leftAnchor.getResolvedAnchor());
        assertSame(a.leftAnchor, a.rightAnchor.getResolvedAnchor());
        assertSame(a.bottomAnchor, a.topAnchor.getResolvedAnchor());
        assertSame(a.topAnchor, a.bottomAnchor.getResolvedAnchor());
        assertNull(new ConstraintAnchor(a, 6).getResolvedAnchor());
    }

    @Test
    public void resolvedDependentsNeedTheirPairedAnchorConnected() {
        LayoutWidget c = new LayoutWidget();
        assertFalse(b.topAnchor.hasResolvedDependents());
        a.leftAnchor.connect(b.rightAnchor, 0);
        // b.rightAnchor now has the dependent a.leftAnchor, but a.rightAnchor, its pair, is not
        // connected yet, so b.rightAnchor does not report resolved dependents until the next
        // connect.
        assertFalse(b.rightAnchor.hasResolvedDependents());
        a.rightAnchor.connect(c.leftAnchor, 0);
        assertTrue(b.rightAnchor.hasResolvedDependents());
    }

    @Test
    public void resetAnchorDropsItselfFromTargetAndClearsValue() {
        LayoutWidget c = new LayoutWidget();
        a.leftAnchor.connect(b.rightAnchor, 5);
        c.leftAnchor.connect(b.rightAnchor, 5);
        a.leftAnchor.setValue(7);
        // Resetting removes only a from b's dependents and sets a's value back to 0; the set
        // becomes null only after c, the last dependent, is reset too.
        a.leftAnchor.resetAnchor();
        assertEquals(0, a.leftAnchor.getValue());
        assertEquals(Set.of(c.leftAnchor), b.rightAnchor.dependents);
        c.leftAnchor.resetAnchor();
        assertNull(b.rightAnchor.dependents);
    }

    @Test
    public void createSolverVariableKeepsOneVariable() {
        a.leftAnchor.createSolverVariable();
        EquationVariable variable = a.leftAnchor.solverVariable;
        variable.computedValue = 4;
        // A second call keeps the same variable object but sets its computed value back to 0.
        a.leftAnchor.createSolverVariable();
        assertSame(variable, a.leftAnchor.solverVariable);
        assertEquals(0, variable.computedValue, 0);
    }

    @Test
    public void addToSolverGroupsEachDependentWidgetOnce() {
        LayoutWidget root = new LayoutWidget();
        LayoutWidget d = new LayoutWidget();
        LayoutWidget vertical = new LayoutWidget();
        // root.rightAnchor has the direct dependents a and b, d hangs off both a and b, and
        // vertical is linked to a only through a top anchor.
        a.leftAnchor.connect(root.rightAnchor, 0);
        b.leftAnchor.connect(root.rightAnchor, 0);
        d.leftAnchor.connect(a.rightAnchor, 0);
        d.rightAnchor.connect(b.rightAnchor, 0);
        vertical.topAnchor.connect(a.bottomAnchor, 0);
        DependencyGroup group = new DependencyGroup();
        ArrayList groups = new ArrayList();
        root.rightAnchor.addToSolver(0, group, groups);
        // d is reached twice but appears once, vertical is not in the group, and the group is
        // added to groups exactly once.
        assertEquals(3, group.widgets.size());
        assertEquals(new HashSet<>(Arrays.asList(a, b, d)), new HashSet<>(group.widgets));
        assertEquals(List.of(group), groups);
    }
}
