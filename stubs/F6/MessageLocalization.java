// Stand-in for iText 5's MessageLocalization in package F6: only the stamper kind of AppPreferences uses it.
package F6;

/** Error messages by key. */
public final class MessageLocalization {

    private MessageLocalization() {
    }

    /** The key stands for its message. */
    public static String getComposedMessage(String key) {
        // Returns the key itself; iText looks up the message text for it.
        return key;
    }
}
