/*
 * Holder with a label and a relative layout. Both are null until the creating adapter assigns
 * them.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class LayoutTextViewHolder extends ViewHolder {
    public TextView label;
    public RelativeLayout layout;

    public LayoutTextViewHolder(View view) {
        super(view);
    }
}
