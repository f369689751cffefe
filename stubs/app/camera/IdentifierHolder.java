// Stand-in for Google datatransport (not served).
package app.camera;

/** An encoded identifier. */
public class IdentifierHolder implements IdentifierSource {
    public final Object value;

    public IdentifierHolder(Object value) {
        this.value = value;
    }
}
