/*
 * A weak reference to a view; get() returns null once the view has been collected.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

/** Refers to a view without keeping it alive. */
public final class ViewHandle extends WeakReference<View> {
    public ViewHandle(View view) {
        super(view);
    }
}
