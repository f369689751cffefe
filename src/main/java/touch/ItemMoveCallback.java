package touch;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import ui.ItemAdapter;

/**
 * Drag-to-reorder for the page grid of the document screen: a long press picks a page up and
 * dropping it moves it in the adapter's list. Swiping does nothing.
 */
public final class ItemMoveCallback extends ItemTouchHelper.Callback {
    public final ItemAdapter adapter;

    public ItemMoveCallback(ItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        int fromPosition = from.getAdapterPosition();
        int toPosition = to.getAdapterPosition();
        int size = this.adapter.items.size();
        if (fromPosition < 0 || toPosition < 0 || fromPosition >= size || toPosition >= size) {
            return false;
        }
        Collections.swap(this.adapter.items, fromPosition, toPosition);
        this.adapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }
}
