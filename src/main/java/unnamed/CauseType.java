/*
 * Tells whether an event's error was handled or unhandled.
 */
package unnamed;

public enum CauseType {
    HANDLED, UNHANDLED
}
