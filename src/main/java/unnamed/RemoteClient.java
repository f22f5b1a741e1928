/*
 * Bundles what a remote client needs: connection details, transport, retry policy, listener, clock
 * and an executor service, all fixed at construction.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function0;

public final class RemoteClient {
    public final ConnectionInfo connection;
    /**
     * transport and listener are untyped, so users must cast them.
     */
    public final Object transport;
    public final RetryPolicy retryPolicy;
    public final Object listener;
    public final Function0 clock;
    public final ExecutorService executorService;

    public RemoteClient(ConnectionInfo connection, Object transport, RetryPolicy retryPolicy, Object listener,
                        Function0 clock, ExecutorService executorService) {
        this.connection = connection;
        this.transport = transport;
        this.retryPolicy = retryPolicy;
        this.listener = listener;
        this.clock = clock;
        this.executorService = executorService;
    }
}
