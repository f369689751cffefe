package v;

/**
 * Enum-ordinal helper for Facebook event-type codes (same mapping as e_2.d): 1-based code to
 * 0-based ordinal.
 */
public final class TextFormatter {

    private TextFormatter() {
    }

    public static int ordinal(int code) {
        return code - 1;
    }
}
