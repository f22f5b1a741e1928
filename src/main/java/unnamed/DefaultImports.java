/*
 * Holds two shared constants: an empty list and the packages imported by default.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class DefaultImports {
    /** The shared empty result. */
    public static final List INSTANCE = Collections.emptyList();
    /** The packages that every file imports without naming them. */
    public static final String[] VALUES = {"kotlin.*", "kotlin.annotation.*", "kotlin.collections.*", "kotlin.comparisons.*",
            "kotlin.io.*", "kotlin.ranges.*", "kotlin.sequences.*", "kotlin.text.*"};

    private DefaultImports() {
    }
}
