/*
 * Row holder pairing a thumbnail and a label; ToolClickListener reads its adapter position to find
 * the tapped tool.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ImageTextHolder extends ViewHolder {
    public ImageView thumbnail;
    public TextView label;

    public ImageTextHolder(View v) {
        super(v);
    }
}
