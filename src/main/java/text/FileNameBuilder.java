package text;

/**
 * The app's small string helpers: timestamped file names, joined paths and plain concatenation.
 */
public final class FileNameBuilder {

    private FileNameBuilder() {
    }

    /**
     * Appends the current time in milliseconds and the suffix, e.g. "1700000000000.jpg", so each
     * saved file gets a new name.
     */
    public static String build(StringBuilder sb, String suffix) {
        // Two calls in the same millisecond with the same start and suffix give the same name.
        sb.append(System.currentTimeMillis());
        sb.append(suffix);
        return sb.toString();
    }

    /** Appends both parts, e.g. a name and its extension. */
    public static String build(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    /** The prefix followed by the number. */
    public static String build(long value, String prefix) {
        // Example: build(3, "Page ") gives "Page 3".
        return prefix + value;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * Returns the builder, so callers can keep appending.
     */
    public static StringBuilder builderOfPair(String first, String second) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        return sb;
    }
}
