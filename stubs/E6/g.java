// Stand-in for iText 5's DocumentException under its renamed name E6.g; iText is replaced by OpenPDF
// (com.lowagie.text), whose DocumentException this extends.
package E6;

import com.lowagie.text.DocumentException;

/** A PDF document could not be built. */
public class g extends DocumentException {

    public g(String message) {
        super(message);
    }

    public g(Exception cause) {
        super(cause);
    }
}
