package ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.ViewHolder;

/**
 * Row holder for the LanguageActivity list; holds the adapter so selection clicks can refresh
 * every row.
 */
public final class LanguageActivityViewHolder extends ViewHolder {
    public final ItemAdapter adapter;
    public final ImageView flag;
    public final ImageView selectedIcon;
    public final TextView title;

    public LanguageActivityViewHolder(ItemAdapter itemAdapter, View view) {
        super(view);
        this.adapter = itemAdapter;
        this.title = view.findViewById(2131362921);
        this.selectedIcon = view.findViewById(2131362189);
        this.flag = view.findViewById(2131362186);
    }
}
