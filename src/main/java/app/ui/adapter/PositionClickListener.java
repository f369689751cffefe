/*
 * On a click, sends the type code of the ToolItem at the position captured at bind time to the
 * adapter's listener, which must be an OnItemSelectedListener.
 */
package app.ui.adapter;

import android.view.View;

import model.ToolItem;

public final class PositionClickListener implements View.OnClickListener {
    public final int position;

    public final OptionsAdapter adapter;

    public PositionClickListener(OptionsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ((OnItemSelectedListener) adapter.listener)
                .onItemSelected(((ToolItem) adapter.items.get(position)).type);
    }
}
