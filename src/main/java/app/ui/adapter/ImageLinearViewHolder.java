/*
 * Holder with a linear container, an image and a label. All three are null until the creating
 * adapter looks them up in the inflated view.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ImageLinearViewHolder extends ViewHolder {

    public LinearLayout container;

    public ImageView image;

    public TextView label;

    public ImageLinearViewHolder(View view) {
        super(view);
    }
}
