/*
 * Holds a shared log tag for window bounds messages; cannot be instantiated.
 */
package unnamed;

public final class BoundsLogging {
    public static final String TAG = "WindowBounds";

    private BoundsLogging() {
    }
}
