package unnamed;

import android.view.View;

public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** True when the handle still refers to this very view. */
    public static boolean isSameView(View view, ViewHandle handle) {
        View held = handle == null ? null : handle.get();
        return held != null && held == view;
    }
}
