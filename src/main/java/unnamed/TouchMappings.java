package unnamed;

public final class TouchMappings {
    /** Switch map over TouchEventKind: each ordinal maps to its case number, ordinal + 1. */
    public static final int[] ordinals = new int[TouchEventKind.values().length];

    static {
        for (TouchEventKind kind : TouchEventKind.values()) {
            ordinals[kind.ordinal()] = kind.ordinal() + 1;
        }
    }

    private TouchMappings() {
    }
}
