/*
 * A Loader with one fixed int type and no other state or methods.
 */
package unnamed;

/**
 * A loader that hands its model on unchanged, tagged with the type it was built for.
 */
public final class PassThroughLoader implements Loader {
    public final int type;

    public PassThroughLoader(int type) {
        this.type = type;
    }
}
