/*
 * Extends BaseViewBuilder, passing its config through, and keeps one shared IndexedFactory built
 * with 21.
 */
package unnamed;

public final class ViewBuilder extends BaseViewBuilder {
    public static final IndexedFactory factory;

    static {
        factory = new IndexedFactory(21);
    }

    public ViewBuilder(ViewBuilderConfig config) {
        super(config);
    }
}
