/*
 * Carries a clicked action link's surface id, action id and type as a React Native event, all
 * three fixed when it is built.
 */
package unnamed;

import com.facebook.react.uimanager.events.Event;

/** The event that a clicked action link sends to its surface. */
public final class ActionTask extends Event {
    public final int surfaceId;
    public final int actionId;
    public final int type;

    public ActionTask(int surfaceId, int actionId, int type) {
        this.surfaceId = surfaceId;
        this.actionId = actionId;
        this.type = type;
    }
}
