// Stand-in for iText 5's ExceptionConverter under the renamed name E6.i_2: only the XMP kind of AppPreferences throws it.
package E6;

/** Carries a checked exception as an unchecked one. */
public class i_2 extends RuntimeException {

    public i_2(Exception cause) {
        super(cause);
    }
}
