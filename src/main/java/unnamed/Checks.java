/*
 * Checks by identity whether a handle still holds a given view; a null or empty handle gives
 * false.
 */
package unnamed;

import android.view.View;

public final class Checks {
    private Checks() {
    }

    /** True when the handle still refers to this very view. */
    public static boolean isSameView(View view, ViewHandle handle) {
        View held = handle == null ? null : handle.get();
        return held != null && held == view;
    }
}
