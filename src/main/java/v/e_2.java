package v;

/**
 * Enum-ordinal helper: the app stores enum values as 1-based codes, d(code) gives the 0-based
 * ordinal used to index switch maps.
 */
public final class e_2 {

    private e_2() {
    }

    public static int d(int code) {
        return code - 1;
    }
}
