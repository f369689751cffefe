// Stand-in for iText 5's MessageLocalization under the renamed name F6.a_2: only the stamper kind of AppPreferences uses it.
package F6;

/** Error messages by key. */
public final class a_2 {

    private a_2() {
    }

    /** getComposedMessage(key): the key stands for its message. */
    public static String b(String key) {
        return key;
    }
}
