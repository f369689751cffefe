/*
 * Holder with a container and a label. StringListAdapter fills both from item_effect when it
 * creates the row.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class LinearTextViewHolder extends ViewHolder {

    public LinearLayout container;

    public TextView label;

    public LinearTextViewHolder(View view) {
        super(view);
    }
}
