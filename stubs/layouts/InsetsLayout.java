// Stand-in for an AndroidX/Material layout that takes window insets (library unsure): only a library kind of ActionRouter uses it.
package layouts;

/** A layout padded by window insets. */
public class InsetsLayout {
    public int leftInset;
    public int rightInset;
    public int bottomInset;

    public void applyInsets() {
    }
}
