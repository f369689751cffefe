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
        BottomSheetDialog menu = new BottomSheetDialog(host.getContext());
        View view = View.inflate(host.getContext(), 2131558614, null);
        RelativeLayout sortName = view.findViewById(2131362687);
        RelativeLayout sortLastEdited = view.findViewById(2131362690);
        RelativeLayout sortSize = view.findViewById(2131362688);
        RelativeLayout sortDate = view.findViewById(2131362689);

        ImageView sortDefaultTick = view.findViewById(2131361944);
        ImageView ascendingNameTick = view.findViewById(2131362976);
        ImageView lastEditTick = view.findViewById(2131362562);
        ImageView ascendingDateTick = view.findViewById(2131362574);

        SharedPreferences prefs = host.preferences;
        String defaultOrder = AppState.defaultSortOrder;
        // A missing "sortBy" preference falls back to AppState.defaultSortOrder.
        String sortOrder = prefs.getString("sortBy", defaultOrder);
        // The current order is stored on the host so the option listeners can compare against it.
        host.sortBy = sortOrder;

        // Exactly one tick is shown for a known order; an unknown stored value leaves the layout's
        // default ticks unchanged.
        if (sortOrder.equals("Ascending date")) {
            sortDefaultTick.setVisibility(8);
            lastEditTick.setVisibility(8);
            ascendingNameTick.setVisibility(8);
            ascendingDateTick.setVisibility(0);

        } else if (host.sortBy.equals(defaultOrder)) {
            ascendingNameTick.setVisibility(8);
            ascendingDateTick.setVisibility(8);
            sortDefaultTick.setVisibility(8);
            lastEditTick.setVisibility(0);

        } else if (host.sortBy.equals("Ascending name")) {
            ascendingNameTick.setVisibility(8);
            ascendingDateTick.setVisibility(8);
            lastEditTick.setVisibility(8);
            sortDefaultTick.setVisibility(0);

        } else if (host.sortBy.equals(AppState.descendingName)) {
            sortDefaultTick.setVisibility(8);
            ascendingDateTick.setVisibility(8);
            lastEditTick.setVisibility(8);
            ascendingNameTick.setVisibility(0);
        }

        // Each listener gets the four ticks in its own order, so changing a layout ID means
        // checking every one of these argument lists.
        sortName.setOnClickListener(new SortNameOptionListener(host, ascendingNameTick, lastEditTick, ascendingDateTick, sortDefaultTick, menu));
        sortLastEdited.setOnClickListener(new SortStoredOptionListener(host, sortDefaultTick, lastEditTick, ascendingDateTick, ascendingNameTick, menu));
        sortSize.setOnClickListener(new SortSizeOptionListener(host, sortDefaultTick, ascendingDateTick, ascendingNameTick, lastEditTick, menu));
        sortDate.setOnClickListener(new SortDateOptionListener(host, sortDefaultTick, ascendingNameTick, lastEditTick, ascendingDateTick, menu));

        menu.setContentView(view);
        menu.show();
    }
}
