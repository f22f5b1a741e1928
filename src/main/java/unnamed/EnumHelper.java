/*
 * Converts the 1-based anchor type codes to ordinals and names.
 */
package unnamed;

/**
 * Anchor types are stored as ordinal + 1: NONE=1 up to CENTER_Y=9.
 */
public final class EnumHelper {
    private static final String[] NAMES = {"NONE", "LEFT", "TOP", "RIGHT", "BOTTOM", "BASELINE", "CENTER", "CENTER_X", "CENTER_Y"};

    private EnumHelper() {
    }

    public static int ordinal(int type) {
        return type - 1;
    }

    public static String anchorTypeName(int type) {
        // Codes outside 1 to 9, such as 0 or 10, give the text "null"; 2 gives LEFT.
        return type >= 1 && type <= NAMES.length ? NAMES[type - 1] : "null";
    }
}
