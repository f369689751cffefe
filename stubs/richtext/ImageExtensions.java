// Stand-in for the irshulx editor's ImageExtensions (not served): pictures in the editor.
package richtext;

import android.graphics.Bitmap;

import app.glide.ViewHolder;

/**
 * Inserts pictures into the editor.
 */
public class ImageExtensions {
    public final ViewHolder editorView;

    public ImageExtensions(ViewHolder editorView) {
        this.editorView = editorView;
    }

    /** Adds the picture after the current paragraph. */
    public void insertImage(Bitmap bitmap) {
        editorView.addImage(bitmap);
    }
}
