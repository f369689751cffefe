// Stand-in for androidx.customview.widget.ViewDragHelper under the name the code imports: only a library kind of com.bumptech.glide.LibraryJobRunnable uses it.
package drag;

/** Drives a dragged view; nothing is settling here. */
public class DragHelper {
    public boolean continueSettling() {
        return false;
    }
}
