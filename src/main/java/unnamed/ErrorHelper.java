/*
 * Turns a failed state check into an IllegalStateException carrying the message.
 */
package unnamed;

public final class ErrorHelper {
    private ErrorHelper() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
