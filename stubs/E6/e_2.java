// Stand-in for iText 5's DocWriter under the renamed name E6.e_2: only the stamper kind of AppPreferences uses it.
package E6;

import java.nio.charset.StandardCharsets;

/** Writer helpers. */
public class e_2 {

    /** getISOBytes(text) */
    public static byte[] f(String text) {
        return text.getBytes(StandardCharsets.ISO_8859_1);
    }
}
