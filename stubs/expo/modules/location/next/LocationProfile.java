// Stands in for Expo Location's LocationProfile (referenced by class only).
package expo.modules.location.next;

public final class LocationProfile {
}
