package app.ui.adapter;

import android.view.View;

/**
 * Opens the preview dialog for the tapped document.
 */
public final class ItemActionClickListener implements View.OnClickListener {
    public final DocumentAdapter adapter;

    public final GridItemViewHolder holder;

    public ItemActionClickListener(DocumentAdapter adapter, GridItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Position read once at click time; the item supplies its subtitle and title.
        int position = holder.getAdapterPosition();
        adapter.listener.showPreviewDialog(
                adapter.items.get(position),
                adapter.items.get(position).date,
                adapter.items.get(position).name
        );
    }
}
