/*
 * All fields are public and mutable, starting at null or zero until a caller sets them; nothing
 * here checks them.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Settings for a RemoteClient; clock returns the current time as a Long, delays are in its units.
 */
public final class ClientConfig {
    public String source;
    public String target;
    public String path;
    public Function0 clock;
    public int maxAttempts;
    public long initialDelay;
    public long maxDelay;
    public Object transport;
    public Object listener;
}
