package ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.ViewHolder;

/**
 * Row holder for the LanguageAct list; keeps its adapter so click handlers can refresh the whole
 * list.
 */
public final class LanguageViewHolder extends ViewHolder {
    public final ItemAdapter adapter;
    public final ImageView flag;
    public final ImageView selectedIcon;
    public final TextView title;

    public LanguageViewHolder(ItemAdapter itemAdapter, View view) {
        super(view);
        this.adapter = itemAdapter;
        this.title = view.findViewById(2131362921);
        this.selectedIcon = view.findViewById(2131362189);
        this.flag = view.findViewById(2131362186);
    }
}
