package unnamed;

public final class PointerDefaults {
    public static final CoalescingMode NONE = CoalescingMode.NONE;

    private PointerDefaults() {
    }
}
