// Stands in for React Native's WritableArray.
package com.facebook.react.bridge;

public class WritableArray extends ReadableArray {
    public void pushBoolean(boolean value) {
        values.add(value);
    }
}
