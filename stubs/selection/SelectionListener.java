// Stand-in for a colour-selection callback interface PendingTask implements (library unknown; the editor's pen colour).
package selection;

/** Hears a selected colour. */
public interface SelectionListener {
    void onColorSelected(int color);
}
