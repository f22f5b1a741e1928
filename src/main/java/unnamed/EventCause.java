/*
 * Base error of an event, fixed as handled or unhandled when built.
 */
package unnamed;

/**
 * The error of an event; subclasses name the kind of failure by their class.
 */
public class EventCause {
    private final CauseType type;

    public EventCause(CauseType type) {
        this.type = type;
    }

    public CauseType getType() {
        return type;
    }
}
