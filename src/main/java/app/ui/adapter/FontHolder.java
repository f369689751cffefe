package app.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import u0.Y_2;

/**
 * Row holder for one font entry in the list.
 */
public final class FontHolder extends Y_2 {
    public TextView nameLabel;
    public RelativeLayout itemLayout;

    public FontHolder(View v) {
        super(v);
    }
}
