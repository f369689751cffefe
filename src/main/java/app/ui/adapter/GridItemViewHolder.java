/*
 * Holder for document rows. Its six views stay null after construction until
 * DocumentAdapter.onCreateViewHolder assigns them from the grid or list layout.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class GridItemViewHolder extends ViewHolder {

    public ImageView thumbnail;

    public ImageView checkmark;

    public ImageView menu;

    public RelativeLayout container;

    public TextView title;
    public TextView subtitle;

    public GridItemViewHolder(View view) {
        super(view);
    }
}
