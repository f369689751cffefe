// Stand-in for iText 5's BadPasswordException under the renamed name G6.a_2: only the stamper kind of AppPreferences throws it.
package G6;

import java.io.IOException;

/** A PDF was opened without the password it needs. */
public class a_2 extends IOException {

    public a_2(String message) {
        super(message);
    }
}
