// Stand-in for androidx.recyclerview.widget.ChildHelper (package-private in recyclerview): only library kinds of StateHolder use it.
package common;

import android.view.View;

/** Maps list positions to child views and tracks hidden children. */
public class ChildHelper {
    public Object callback;
    public Object bucket;

    public int offsetOf(int index) {
        return index;
    }

    public void unhide(View view) {
    }
}
