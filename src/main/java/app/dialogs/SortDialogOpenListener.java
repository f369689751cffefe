/*
 * Opens a bottom sheet with four sort options and marks the one currently in effect. The order is
 * read from the "sortBy" preference, defaulting to AppState.defaultSortOrder, and copied into
 * host.sortBy before the ticks are set. Each option row gets its own listener, which receives the
 * host, all four tick images and the sheet.
 */
package app.dialogs;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.scan.AppState;

public final class SortDialogOpenListener implements View.OnClickListener {
    public final DocumentsFragment host;

    public SortDialogOpenListener(DocumentsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        DocumentsFragment host = this.host;
        host.getClass();
        BottomSheetDialog menu = new BottomSheetDialog(host.getContext());
        View view = View.inflate(host.getContext(), 2131558614, null);
        RelativeLayout sortName = (RelativeLayout) view.findViewById(2131362687);
        RelativeLayout sortNameDescending = (RelativeLayout) view.findViewById(2131362690);
        RelativeLayout sortNewest = (RelativeLayout) view.findViewById(2131362688);
        RelativeLayout sortOldest = (RelativeLayout) view.findViewById(2131362689);

        ImageView nameTick = (ImageView) view.findViewById(2131361944);
        ImageView nameDescendingTick = (ImageView) view.findViewById(2131362976);
        ImageView newestTick = (ImageView) view.findViewById(2131362562);
        ImageView oldestTick = (ImageView) view.findViewById(2131362574);

        SharedPreferences prefs = host.preferences;
        String defaultOrder = AppState.defaultSortOrder;
        // The preference is read afresh on each open and copied into host.sortBy, so the tick
        // shown reflects the stored value.
        String sortOrder = prefs.getString("sortBy", defaultOrder);
        host.sortBy = sortOrder;

        // Each branch sets one tick to 0 (visible) and the other three to 8 (gone); a stored
        // "Ascending date" marks the row wired to SortDateOptionListener.
        if (sortOrder.equals("Ascending date")) {
            nameTick.setVisibility(8);
            newestTick.setVisibility(8);
            nameDescendingTick.setVisibility(8);
            oldestTick.setVisibility(0);

        } else if (host.sortBy.equals(defaultOrder)) {
            nameDescendingTick.setVisibility(8);
            oldestTick.setVisibility(8);
            nameTick.setVisibility(8);
            newestTick.setVisibility(0);

        } else if (host.sortBy.equals("Ascending name")) {
            nameDescendingTick.setVisibility(8);
            oldestTick.setVisibility(8);
            newestTick.setVisibility(8);
            nameTick.setVisibility(0);

        } else if (host.sortBy.equals(AppState.descendingName)) {
            nameTick.setVisibility(8);
            oldestTick.setVisibility(8);
            newestTick.setVisibility(8);
            nameDescendingTick.setVisibility(0);
        }

        // In every constructor call the listener's own tick comes last, after the other three, so
        // keep that order when adding or changing options.
        sortName.setOnClickListener(new SortNameOptionListener(host, nameDescendingTick, newestTick, oldestTick, nameTick, menu));
        sortNameDescending.setOnClickListener(new SortNameDescendingOptionListener(host, nameTick, newestTick, oldestTick, nameDescendingTick, menu));
        sortNewest.setOnClickListener(new SortNewestOptionListener(host, nameTick, oldestTick, nameDescendingTick, newestTick, menu));
        sortOldest.setOnClickListener(new SortDateOptionListener(host, nameTick, nameDescendingTick, newestTick, oldestTick, menu));

        menu.setContentView(view);
        menu.show();
    }
}
