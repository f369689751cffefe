/*
 * Holder with an image and a label. OptionsAdapter's default row kind creates it and fills both
 * from item_toolls.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ImageLabelViewHolder extends ViewHolder {
    public ImageView image;
    public TextView label;

    public ImageLabelViewHolder(View view) {
        super(view);
    }
}
