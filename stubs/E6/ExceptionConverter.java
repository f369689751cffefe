// Stand-in for iText 5's ExceptionConverter in package E6: only the XMP kind of AppPreferences throws it.
package E6;

/** Carries a checked exception as an unchecked one. */
public class ExceptionConverter extends RuntimeException {

    public ExceptionConverter(Exception cause) {
        super(cause);
    }
}
