/*
 * A React Native UI event for one view. It holds the event name, view tag, touch phase, motion
 * event and coalescing mode as final fields. Instances come only from obtain, because the
 * constructor is private.
 */
package unnamed;

import android.view.MotionEvent;

import com.facebook.react.uimanager.events.Event;

/** A touch event for one view. */
public final class TouchEvents extends Event {
    public final String name;
    public final int viewTag;
    public final TouchEventKind kind;
    public final MotionEvent motionEvent;
    public final CoalescingMode coalescing;

    /**
     * Private, so every instance is made through obtain and holds its own copy of the motion event
     * rather than the caller's.
     */
    private TouchEvents(String name, int viewTag, TouchEventKind kind, MotionEvent motionEvent, CoalescingMode coalescing) {
        this.name = name;
        this.viewTag = viewTag;
        this.kind = kind;
        this.motionEvent = motionEvent;
        this.coalescing = coalescing;
    }

    /** The motion event is copied, since the caller may recycle its own after dispatch. */
    public static TouchEvents obtain(String name, int viewTag, TouchEventKind kind, MotionEvent motionEvent, CoalescingMode coalescing) {
        return new TouchEvents(name, viewTag, kind, MotionEvent.obtain(motionEvent), coalescing);
    }
}
