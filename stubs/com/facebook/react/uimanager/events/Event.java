// Stands in for React Native's Event: the base type of what an EventDispatcher delivers.
package com.facebook.react.uimanager.events;

public abstract class Event {
}
