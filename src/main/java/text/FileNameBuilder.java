package text;

/**
 * The app's small string helpers, which the shrinker had outlined into many tiny classes
 * (FileNameBuilder, PathBuilder, TextFormatter, Strings, StringHelpers, StringUtil): timestamped
 * file names, joined paths and plain concatenation.
 */
public final class FileNameBuilder {

    private FileNameBuilder() {
    }

    /**
     * Appends the current time in milliseconds and the suffix, e.g. "1700000000000.jpg", so each
     * saved file gets a new name.
     */
    public static String build(StringBuilder sb, String suffix) {
        sb.append(System.currentTimeMillis());
        sb.append(suffix);
        return sb.toString();
    }

    public static String buildName(StringBuilder sb, String suffix) {
        return build(sb, suffix);
    }

    public static String buildFileName(StringBuilder sb, String suffix) {
        return build(sb, suffix);
    }

    /** Appends both parts, e.g. a name and its extension. */
    public static String build(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static String buildWithSuffix(StringBuilder sb, String value, String suffix) {
        return build(sb, value, suffix);
    }

    public static String join(StringBuilder sb, String first, String second) {
        return build(sb, first, second);
    }

    public static String appendAndFinish(StringBuilder sb, String first, String second) {
        return build(sb, first, second);
    }

    /** The prefix followed by the number. */
    public static String build(long value, String prefix) {
        return prefix + value;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builderOfPair(String first, String second) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        return sb;
    }
}
