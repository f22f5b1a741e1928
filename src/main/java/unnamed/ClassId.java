/*
 * Parses slash-separated class names into package and name.
 */
package unnamed;

/**
 * A class named by its package (slash-separated) and its name within it, e.g. "a/b/C".
 */
public record ClassId(String packageName, String relativeName) {
    public static ClassId parse(String name) {
        int slash = name.lastIndexOf('/');
        // With no slash the index is -1, so the whole name is kept and the package is empty.
        return new ClassId(slash < 0 ? "" : name.substring(0, slash), name.substring(slash + 1));
    }
}
