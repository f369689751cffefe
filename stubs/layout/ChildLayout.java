// Stand-in for androidx.recyclerview.widget.RecyclerView.LayoutManager's child access (package-private in recyclerview): only a library kind of StateHolder uses it.
package layout;

import common.ChildHelper;

/** A layout manager's children. */
public class ChildLayout {
    public ChildHelper tracker;

    /**
     * Always 0 here; RecyclerView's LayoutManager counts its attached children.
     */
    public int childCount() {
        return 0;
    }
}
