/*
 * An immutable holder of a URI as its unparsed string.
 */
package unnamed;

public final class UriEvent {
    public final String uriString;

    public UriEvent(String uriString) {
        this.uriString = uriString;
    }
}
