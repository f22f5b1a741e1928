/*
 * Immutable connection details, source, target and path, plus the clock that tells the current
 * time.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ConnectionInfo {
    public final String source;
    public final String target;
    public final String path;
    public final Function0 clock;

    public ConnectionInfo(String source, String target, String path, Function0 clock) {
        this.source = source;
        this.target = target;
        this.path = path;
        this.clock = clock;
    }
}
