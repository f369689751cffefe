package listeners;

/**
 * Listener the ID-card screen adds to the colour wheel. It ignores intermediate selections: the
 * chosen colour is applied only when the dialog's positive button is pressed.
 */
public final class ColorSelectedListener {

    /**
     * Does nothing; the dialog's positive button applies the colour.
     */
    public void onColorSelected(int color) {
    }
}
