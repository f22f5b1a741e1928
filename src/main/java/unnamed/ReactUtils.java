/*
 * Reads the event dispatcher and surface id straight off a ReactContext's fields, calling no
 * method on it.
 */
package unnamed;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.events.EventDispatcher;

public final class ReactUtils {
    private ReactUtils() {
    }

    public static EventDispatcher getEventDispatcher(ReactContext context) {
        return context.eventDispatcher;
    }

    public static int getSurfaceId(ReactContext context) {
        return context.surfaceId;
    }
}
