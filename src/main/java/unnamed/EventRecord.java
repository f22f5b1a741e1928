/*
 * Immutable event with a UUID id, name, message, timestamp and an optional cause.
 */
package unnamed;

import java.util.UUID;

public final class EventRecord {
    /**
     * A UUID, whereas DiagnosticEvent keeps its id as a String.
     */
    public final UUID id;
    public final String name;
    public final String message;
    public final long timestamp;
    /** Null when the event carries no error. */
    public final EventCause error;

    public EventRecord(UUID id, String name, String message, long timestamp, EventCause error) {
        this.id = id;
        this.name = name;
        this.message = message;
        this.timestamp = timestamp;
        this.error = error;
    }
}
