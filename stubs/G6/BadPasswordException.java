// Stand-in for iText 5's BadPasswordException in package G6: only the stamper kind of AppPreferences throws it.
package G6;

import java.io.IOException;

/** A PDF was opened without the password it needs. */
public class BadPasswordException extends IOException {

    public BadPasswordException(String message) {
        super(message);
    }
}
