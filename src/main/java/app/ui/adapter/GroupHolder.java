/*
 * Row holder for one group document; the constructor only passes the view up, so all six view
 * fields stay null until they are assigned from outside.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class GroupHolder extends ViewHolder {
    public TextView titleLabel;
    public ImageView thumbnail;
    public ImageView menuIcon;
    public MaterialCardView card;
    public RelativeLayout itemLayout;
    public ImageView previewIcon;

    public GroupHolder(View v) {
        super(v);
    }
}
