/*
 * Holder with a single label, set by OptionsAdapter's text row kind after inflating item_simple.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class TextViewHolder extends ViewHolder {
    public TextView label;

    public TextViewHolder(View view) {
        super(view);
    }
}
