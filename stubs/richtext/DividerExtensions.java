// Stand-in for the irshulx editor's DividerExtensions (not served): horizontal rules.
package richtext;

import app.glide.ViewHolder;

/**
 * Inserts horizontal dividers into the editor.
 */
public class DividerExtensions {
    public final ViewHolder editorView;

    public DividerExtensions(ViewHolder editorView) {
        this.editorView = editorView;
    }

    /** Adds a divider at index of the content; -1 puts it after the current paragraph. */
    public void insertDivider(int index) {
        editorView.addDivider(index);
    }
}
