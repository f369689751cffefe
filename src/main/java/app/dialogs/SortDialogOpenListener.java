package app.dialogs;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.scan.AppState;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

public final class SortDialogOpenListener implements View.OnClickListener {
    public final DocumentsFragment host;

    public SortDialogOpenListener(DocumentsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        BottomSheetDialog menu = new BottomSheetDialog(host.getContext());
        View view = View.inflate(host.getContext(), R.layout.sheet_sort, null);
        RelativeLayout sortName = view.findViewById(R.id.sort_name);
        RelativeLayout sortLastEdited = view.findViewById(R.id.sort_last_edited);
        RelativeLayout sortSize = view.findViewById(R.id.sort_size);
        RelativeLayout sortDate = view.findViewById(R.id.sort_date);

        ImageView sortDefaultTick = view.findViewById(R.id.sort_default_tick);
        ImageView ascendingNameTick = view.findViewById(R.id.ascending_name_tick);
        ImageView lastEditTick = view.findViewById(R.id.last_edit_tick);
        ImageView ascendingDateTick = view.findViewById(R.id.ascending_date_tick);

        SharedPreferences prefs = host.preferences;
        String defaultOrder = AppState.defaultSortOrder;
        // A missing "sortBy" preference falls back to AppState.defaultSortOrder.
        String sortOrder = prefs.getString("sortBy", defaultOrder);
        // The current order is stored on the host so the option listeners can compare against it.
        host.sortBy = sortOrder;

        // Exactly one tick is shown for a known order; an unknown stored value leaves the layout's
        // default ticks unchanged.
        if (sortOrder.equals("Ascending date")) {
            sortDefaultTick.setVisibility(View.GONE);
            lastEditTick.setVisibility(View.GONE);
            ascendingNameTick.setVisibility(View.GONE);
            ascendingDateTick.setVisibility(View.VISIBLE);

        } else if (host.sortBy.equals(defaultOrder)) {
            ascendingNameTick.setVisibility(View.GONE);
            ascendingDateTick.setVisibility(View.GONE);
            sortDefaultTick.setVisibility(View.GONE);
            lastEditTick.setVisibility(View.VISIBLE);

        } else if (host.sortBy.equals("Ascending name")) {
            ascendingNameTick.setVisibility(View.GONE);
            ascendingDateTick.setVisibility(View.GONE);
            lastEditTick.setVisibility(View.GONE);
            sortDefaultTick.setVisibility(View.VISIBLE);

        } else if (host.sortBy.equals(AppState.descendingName)) {
            sortDefaultTick.setVisibility(View.GONE);
            ascendingDateTick.setVisibility(View.GONE);
            lastEditTick.setVisibility(View.GONE);
            ascendingNameTick.setVisibility(View.VISIBLE);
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
