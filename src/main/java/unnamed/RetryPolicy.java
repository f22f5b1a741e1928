package unnamed;

/**
 * Immutable retry limits: the maximum number of attempts plus the initial and maximum delay.
 */
public final class RetryPolicy {
    public final int maxAttempts;
    public final long initialDelay;
    public final long maxDelay;

    public RetryPolicy(int maxAttempts, long initialDelay, long maxDelay) {
        this.maxAttempts = maxAttempts;
        this.initialDelay = initialDelay;
        this.maxDelay = maxDelay;
    }
}
