// Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter under the name the app's adapters use.
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * The real RecyclerView.Adapter over {@link ViewHolder}; the app's adapters build their holders
 * from the parent alone (each adapter keeps its own view type), so the two-argument callback hands
 * on to the one-argument form they override.
 */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<ViewHolder> {

    public abstract ViewHolder onCreateViewHolder(ViewGroup parent);

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent);
    }
}
