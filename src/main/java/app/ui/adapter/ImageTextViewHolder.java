/*
 * Holder with a thumbnail image and a label. Both are left null for the creating adapter to
 * assign.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ImageTextViewHolder extends ViewHolder {
    public ImageView thumbnail;
    public TextView label;

    public ImageTextViewHolder(View view) {
        super(view);
    }
}
