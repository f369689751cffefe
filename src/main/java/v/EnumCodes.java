package v;

/**
 * Enum-ordinal helper: the app stores enum values as 1-based codes, ordinal(code) gives the
 * 0-based ordinal used to index switch maps.
 */
public final class EnumCodes {

    private EnumCodes() {
    }

    /**
     * Example: code 1 gives ordinal 0, and code 0 gives -1.
     */
    public static int ordinal(int code) {
        return code - 1;
    }
}
