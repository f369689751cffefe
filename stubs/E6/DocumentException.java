// Stand-in for iText 5's DocumentException in package E6; iText is replaced by OpenPDF
// (com.lowagie.text), whose DocumentException this extends.
package E6;

/** A PDF document could not be built. */
public class DocumentException extends com.lowagie.text.DocumentException {

    public DocumentException(String message) {
        super(message);
    }

    public DocumentException(Exception cause) {
        super(cause);
    }
}
