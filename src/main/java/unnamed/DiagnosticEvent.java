/*
 * Immutable event with an id, name, message and timestamp, plus the kind and class name of its
 * error.
 */
package unnamed;

public final class DiagnosticEvent {
    public final String id;
    public final String name;
    public final String message;
    public final long timestamp;
    /**
     * Uses CauseType, so it says only whether the error was handled or unhandled.
     */
    public final CauseType exceptionType;
    public final String exceptionClassName;

    public DiagnosticEvent(String id, String name, String message, long timestamp, CauseType exceptionType,
                           String exceptionClassName) {
        this.id = id;
        this.name = name;
        this.message = message;
        this.timestamp = timestamp;
        this.exceptionType = exceptionType;
        this.exceptionClassName = exceptionClassName;
    }
}
