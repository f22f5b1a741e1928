package unnamed;

/** Marks spans that send actions back to the React surface. */
public interface ActionSpanHolder {
}
