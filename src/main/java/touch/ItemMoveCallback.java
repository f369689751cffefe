package touch;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import app.database.DocumentDatabase;
import app.model.DocumentItem;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;
import ui.ItemAdapter;

/**
 * Drag-to-reorder for the page grid of the document screen: a long press picks a page up and
 * dropping it moves it in the adapter's list and stores the new order in the document's rows (the
 * first page is the document's cover). The trailing "add" tile stays last. Swiping does nothing.
 */
public final class ItemMoveCallback extends ItemTouchHelper.Callback {
    public final ItemAdapter adapter;

    public ItemMoveCallback(ItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // All four directions because the pages are a grid. The swipe flags are 0, so onSwiped is
        // never called.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        int fromPosition = from.getAdapterPosition();
        int toPosition = to.getAdapterPosition();
        // The trailing add tile is left out of the count, so it can neither be dragged nor dropped
        // onto.
        int size = this.adapter.items.size();
        if (size > 0 && isAddTile(this.adapter.items.get(size - 1))) {
            size--;
        }
        // A holder not bound to the adapter reports -1 and is rejected, as is any position past
        // the pages.
        if (fromPosition < 0 || toPosition < 0 || fromPosition >= size || toPosition >= size) {
            return false;
        }
        // Each step of the drag is stored right away, so the database order follows every swap,
        // not only the drop.
        Collections.swap(this.adapter.items, fromPosition, toPosition);
        this.adapter.notifyItemMoved(fromPosition, toPosition);
        // Saved only on the document screen; anywhere else only the shown order changes.
        if (this.adapter.context instanceof GroupDocumentActivity) {
            DocumentDatabase database = ((GroupDocumentActivity) this.adapter.context).database;
            database.reorderPages(GroupDocumentActivity.currentGroup, this.adapter.items);
            // Whatever page is at position 0 after the move becomes the document's cover.
            database.updateGroupFirstImage(GroupDocumentActivity.currentGroup, ((DocumentItem) this.adapter.items.get(0)).path);
        }
        return true;
    }

    private static boolean isAddTile(Object item) {
        // The add tile is the only entry with no path.
        return item instanceof DocumentItem && ((DocumentItem) item).path == null;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // A long press starts the drag; there is no drag handle.
        return true;
    }
}
