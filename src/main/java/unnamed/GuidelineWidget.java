package unnamed;

/**
 * A guideline: anchors on other widgets may also connect to its centre anchors.
 */
public final class GuidelineWidget extends LayoutWidget {
}
