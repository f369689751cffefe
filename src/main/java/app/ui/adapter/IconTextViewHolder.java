/*
 * Holder with an icon and a label. Both stay null until the creating adapter sets them.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class IconTextViewHolder extends ViewHolder {
    public ImageView icon;
    public TextView label;

    public IconTextViewHolder(View view) {
        super(view);
    }
}
