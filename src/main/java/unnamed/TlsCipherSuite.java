/*
 * Holds a cipher suite's name, with a shared static registry of suites keyed by name and kept in
 * insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class TlsCipherSuite {
    /** Known suites by the names they were asked for, in order of registration. */
    public static final LinkedHashMap<String, TlsCipherSuite> INSTANCES = new LinkedHashMap<>();
    public final String name;

    public TlsCipherSuite(String name) {
        this.name = name;
    }
}
