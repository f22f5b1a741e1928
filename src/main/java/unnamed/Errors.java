/*
 * Reports invariant failures by logging a warning or by throwing.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Failures of the library's own invariants: report logs and lets the caller fail, the others throw.
 */
public final class Errors {
    private Errors() {
    }

    public static void report(Object subject, String message) {
        // Appends the subject's text straight after the message, with no separator.
        Logger.getLogger(Errors.class.getName()).warning(message + subject);
    }

    public static void unreachable() {
        throw new IllegalStateException("Unreachable branch");
    }

    public static void fail() {
        throw new IllegalArgumentException("Unexpected value");
    }
}
