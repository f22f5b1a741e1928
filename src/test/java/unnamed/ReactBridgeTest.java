/*
 * Runs under Robolectric to check bridge code: ActionLinkSpan clicks and drawing, touch dispatch
 * and filtering in ClassicTypeChecker, and ClassicTypeChecker used as a converter. As a converter,
 * its kind chooses between boolean arrays, records turned into maps, and accepting null only.
 * listen adds a list as a listener on an EventDispatcher, so each test can count and inspect the
 * events sent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.EventDispatcher;

import expo.modules.kotlin.records.Record;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReactBridgeTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private static List<Event> listen(EventDispatcher dispatcher) {
        List<Event> events = new ArrayList<>();
        dispatcher.addListener(events::add);
        return events;
    }

    @Test
    public void clickSendsActionToTheContextsSurface() {
        // The surface id 11 given to the context must come back on the dispatched ActionTask, so
        // the click reaches the context through the view it receives.
        ReactContext context = new ReactContext(app, 11);
        List<Event> events = listen(context.eventDispatcher);
        new ActionLinkSpan(4).onClick(new View(context));
        assertEquals(1, events.size());
        ActionTask task = (ActionTask) events.get(0);
        assertEquals(11, task.surfaceId);
        assertEquals(4, task.actionId);
    }

    @Test
    public void drawStateSetsBackgroundOnlyWhenAsked() {
        ActionLinkSpan span = new ActionLinkSpan(1);
        span.backgroundColor = Color.RED;
        TextPaint paint = new TextPaint();
        // Without hasBackground, the paint's background stays 0 even though a color is set, and
        // underline is off.
        span.updateDrawState(paint);
        assertEquals(0, paint.bgColor);
        assertFalse(paint.isUnderlineText());
        span.hasBackground = true;
        span.updateDrawState(paint);
        assertEquals(Color.RED, paint.bgColor);
    }

    @Test
    public void touchGoesToEachTargetInOrder() {
        EventDispatcher dispatcher = new EventDispatcher();
        List<Event> events = listen(dispatcher);
        MotionEvent motion = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 2, 0);
        ArrayList<ViewTarget> targets = new ArrayList<>(Arrays.asList(new ViewTarget(7, new View(app)), new ViewTarget(3, new View(app))));
        // One event is sent per target, in list order, each with that target's view tag and the
        // name and kind passed in.
        ClassicTypeChecker.dispatchTouchEvent("topTouchStart", TouchEventKind.START, motion, targets, dispatcher);
        assertEquals(2, events.size());
        for (int i = 0; i < 2; i++) {
            TouchEvents event = (TouchEvents) events.get(i);
            assertEquals(targets.get(i).viewTag, event.viewTag);
            assertEquals("topTouchStart", event.name);
            assertEquals(TouchEventKind.START, event.kind);
        }
    }

    @Test
    public void filterDropsTargetsAfterTheTopViewExceptThePointerView() {
        View root = new View(app), top = new View(app), child = new View(app), pointer = new View(app), last = new View(app);
        List<ViewTarget> list = new ArrayList<>();
        for (View v : new View[] {root, top, child, pointer, last}) {
            // Each target's view tag is its index, from root at 0 to last at 4.
            list.add(new ViewTarget(list.size(), v));
        }
        List<ViewTarget> before = new ArrayList<>(list);
        // With false, targets after the top view are dropped except the pointer's view, so child
        // (2) and last (4) go; the input list itself is left unchanged.
        List<ViewTarget> kept = ClassicTypeChecker.filterTouchTargets(list, new ViewHandle(pointer), new ViewHandle(top), false);
        assertEquals(Arrays.asList(list.get(0), list.get(1), list.get(3)), kept);
        assertEquals(before, list);
        // With true, no target is dropped.
        List<ViewTarget> all = ClassicTypeChecker.filterTouchTargets(list, new ViewHandle(pointer), new ViewHandle(top), true);
        assertEquals(list, all);
    }

    @Test
    public void containsMatchesPointerOrTopView() {
        View inList = new View(app);
        List<ViewTarget> list = Arrays.asList(new ViewTarget(1, new View(app)), new ViewTarget(2, inList));
        ViewHandle elsewhere = new ViewHandle(new View(app));
        // The answer is true when some target holds the top view or, with no top view, the
        // pointer's view; it is false when neither is in the list.
        assertTrue(ClassicTypeChecker.containsTouchTarget(list, elsewhere, new ViewHandle(inList)));
        assertTrue(ClassicTypeChecker.containsTouchTarget(list, new ViewHandle(inList), null));
        assertFalse(ClassicTypeChecker.containsTouchTarget(list, elsewhere, null));
    }

    /**
     * Record for the converter tests: the static IGNORED field stays out of the map, while the
     * null field open still gets a key.
     */
    public static final class Place implements Record {
        public static final int IGNORED = 9;
        public int floor = 3;
        public String name = "hall";
        public Boolean open = null;
    }

    @Test
    public void kindFiveConvertsBooleanArrays() {
        // Kind 5 turns a boolean array into a WritableArray of the same length and order, and null
        // in gives null out.
        ClassicTypeChecker checker = new ClassicTypeChecker(5);
        WritableArray array = (WritableArray) checker.convert(new boolean[] {true, false});
        assertEquals(2, array.size());
        assertTrue(array.getBoolean(0));
        assertFalse(array.getBoolean(1));
        assertNull(checker.convert(null));
        assertEquals(ConvertedType.BOOLEAN_ARRAY, checker.getReturnType());
    }

    @Test
    public void otherKindsConvertRecordsToMaps() {
        ClassicTypeChecker checker = new ClassicTypeChecker(1);
        Map<String, Object> map = ((WritableMap) checker.convert(new Place())).toHashMap();
        // The three instance fields give three entries, and the static field adds none.
        assertEquals(3, map.size());
        assertEquals(3, map.get("floor"));
        assertEquals("hall", map.get("name"));
        assertTrue(map.containsKey("open"));
        assertNull(checker.convert(null));
        assertEquals(ConvertedType.MAP, checker.getReturnType());
    }

    @Test
    public void kindSixAcceptsOnlyNull() {
        ClassicTypeChecker checker = new ClassicTypeChecker(6);
        assertNull(checker.convert(null));
        // Kind 6 throws IllegalArgumentException for any non-null value, yet still reports MAP as
        // its return type.
        assertThrows(IllegalArgumentException.class, () -> checker.convert(new Place()));
        assertEquals(ConvertedType.MAP, checker.getReturnType());
    }

    @Test
    public void readableTypeSwitchMapNumbersCases() {
        // The table maps ReadableType ordinals to case numbers: Number is case 1 and Map case 2.
        int[] map = ReadableTypeMap.$SwitchMap$com$facebook$react$bridge$ReadableType;
        assertEquals(1, map[ReadableType.Number.ordinal()]);
        assertEquals(2, map[ReadableType.Map.ordinal()]);
    }
}
