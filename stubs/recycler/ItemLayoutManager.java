// Stand-in for androidx.recyclerview.widget.RecyclerView.LayoutManager with its package-private list field: only a library kind of com.bumptech.glide.LibraryJobRunnable uses it.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

/** A layout manager that knows the list it lays out. */
public abstract class ItemLayoutManager extends RecyclerView.LayoutManager {
    public RecyclerView recyclerView;
}
