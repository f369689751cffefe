// Stand-in for iText 5's DocWriter in package E6: only the stamper kind of AppPreferences uses it.
package E6;

import java.nio.charset.StandardCharsets;

/** Writer helpers. */
public class DocWriter {

    /**
     * A null text throws here, unlike iText, which returns null.
     */
    public static byte[] getISOBytes(String text) {
        return text.getBytes(StandardCharsets.ISO_8859_1);
    }
}
