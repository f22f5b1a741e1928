// Stands in for Expo Location's PositionWatchHandle (referenced by class only).
package expo.modules.location.next;

public final class PositionWatchHandle {
}
