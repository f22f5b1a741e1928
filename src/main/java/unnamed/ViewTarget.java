/*
 * Pairs a view tag with its view and, unlike ViewHandle, holds the view strongly.
 */
package unnamed;

import android.view.View;

public final class ViewTarget {
    public final int viewTag;
    public final View view;

    public ViewTarget(int viewTag, View view) {
        this.viewTag = viewTag;
        this.view = view;
    }
}
