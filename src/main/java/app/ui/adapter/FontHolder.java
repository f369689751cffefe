/*
 * Row holder for the font list; the constructor leaves both view fields null until they are
 * assigned from outside.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class FontHolder extends ViewHolder {
    public TextView nameLabel;
    public RelativeLayout itemLayout;

    public FontHolder(View v) {
        super(v);
    }
}
