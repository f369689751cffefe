// Stand-in for a colour-picker listener interface (library unknown) that ActionDispatcher implements.
package E2;

/** Hears a picked colour. */
public interface ColorPickedListener {
    void onColorPicked(int color);
}
