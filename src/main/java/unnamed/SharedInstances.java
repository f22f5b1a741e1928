/*
 * Holds process-wide singletons: one type checker context and a window bounds fallback.
 */
package unnamed;

import android.graphics.Rect;
import android.util.DisplayMetrics;

/**
 * Instances that the library's parts share.
 */
public final class SharedInstances {
    public static final TypeCheckerContext typeCheckerContext = new TypeCheckerContext();
    /** Window bounds taken from the display's real metrics, for when the window configuration can't be read. */
    public static final WindowBoundsCalculator fallbackBoundsCalculator = activity -> {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        // Real metrics include the system bars, so the rect covers the whole display from 0,0.
        return new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
    };

    private SharedInstances() {
    }
}
