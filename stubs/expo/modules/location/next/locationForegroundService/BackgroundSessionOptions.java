// Stands in for Expo Location's BackgroundSessionOptions (referenced by class only).
package expo.modules.location.next.locationForegroundService;

public final class BackgroundSessionOptions {
}
