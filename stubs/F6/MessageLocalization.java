// Stand-in for iText 5's MessageLocalization in package F6: only the stamper kind of AppPreferences uses it.
package F6;

/** Error messages by key. */
public final class MessageLocalization {

    private MessageLocalization() {
    }

    /** getComposedMessage(key): the key stands for its message. */
    public static String b(String key) {
        return key;
    }
}
