// Stands in for React Native's ReactContext.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.uimanager.events.EventDispatcher;

public class ReactContext extends ContextWrapper {
    public final EventDispatcher eventDispatcher = new EventDispatcher();
    public final int surfaceId;

    /**
     * React Native's ReactContext constructor takes only a Context, so surfaceId is a stub-only
     * field.
     */
    public ReactContext(Context base, int surfaceId) {
        super(base);
        this.surfaceId = surfaceId;
    }
}
