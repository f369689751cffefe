/*
 * View holder with two image slots, icon and badge, that its creator assigns.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class DualImageViewHolder extends ViewHolder {
    public ImageView icon;

    public ImageView badge;

    public DualImageViewHolder(View view) {
        super(view);
    }
}
