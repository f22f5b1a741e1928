/*
 * Computes an activity's current window bounds; the test compares two implementations on one
 * activity.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public interface WindowBoundsCalculator {
    Rect computeCurrentWindowBounds(Activity activity);
}
