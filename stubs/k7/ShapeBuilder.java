// Stand-in for PhotoEditor's ShapeBuilder (ja.burhanrashid52.photoeditor.shape, not served): the
// brush settings of the drawing view.
package k7;

/**
 * Brush colour, stroke size and opacity (0-255).
 */
public class ShapeBuilder {
    public int color = 0xff000000;
    public float size = 25f;
    public int opacity = 255;
}
