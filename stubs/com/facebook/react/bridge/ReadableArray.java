// Stands in for React Native's ReadableArray.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

/**
 * A concrete class backed by a plain list here, unlike React Native, where ReadableArray is an
 * interface.
 */
public class ReadableArray {
    protected final List<Object> values = new ArrayList<>();

    public int size() {
        return values.size();
    }

    public boolean getBoolean(int index) {
        return (Boolean) values.get(index);
    }
}
