/*
 * Base for view builders, holding a configuration fixed at construction.
 */
package unnamed;

public abstract class BaseViewBuilder {
    public final ViewBuilderConfig config;

    protected BaseViewBuilder(ViewBuilderConfig config) {
        this.config = config;
    }
}
