// Stand-in for the QuadFlask colour picker's ColorPickerClickListener (not served): told the
// colour chosen when the dialog's positive button is pressed.
package colorlisteners;

/**
 * Receives the chosen colour.
 */
public interface ColorPickedCallback {
    void onColorPicked(int color);
}
