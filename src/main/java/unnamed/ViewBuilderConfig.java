package unnamed;

/** Settings a view builder is made with; none are read yet. */
public final class ViewBuilderConfig {
}
