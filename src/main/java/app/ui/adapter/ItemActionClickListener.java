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
        // Position read once at click time; the sheet's heading and actions take the name, its
        // sub-heading the date.
        int position = holder.getAdapterPosition();
        adapter.listener.showPreviewDialog(
                adapter.items.get(position),
                adapter.items.get(position).name,
                adapter.items.get(position).date
        );
    }
}
