/*
 * Builds and shows the sort-order bottom sheet for a DocumentListFragment. It reads the stored
 * "sortBy" preference, shows the tick of the matching row and hides the others, then gives each of
 * the four rows its own sort listener. Each listener gets the other three ticks followed by its
 * own. A tap hides those three, shows its own tick, saves its order, closes the sheet and reloads
 * the list.
 */
package app.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import pdf.docscanner.documentscannerapp.fileconverter.premium.R;
import app.scan.AppState;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class FileSortDialogOpenListener implements View.OnClickListener {

    public final DocumentListFragment fragment;

    public FileSortDialogOpenListener(DocumentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        DocumentListFragment fragment = this.fragment;
        BottomSheetDialog bottomSheetMenu = new BottomSheetDialog(fragment.requireContext());
        View sheetView = View.inflate(fragment.requireContext(), R.layout.sort_options, null);
        RelativeLayout sortByNameClick = (RelativeLayout) sheetView.findViewById(R.id.sortByNameClick);
        // The descending-name row and its tick use the sortByTypeClick and selectedType ids from
        // the layout.
        RelativeLayout sortByNameDescendingClick = (RelativeLayout) sheetView.findViewById(R.id.sortByTypeClick);
        RelativeLayout sortByDefaultClick = (RelativeLayout) sheetView.findViewById(R.id.sortByDefaultClick);
        RelativeLayout sortByDateClick = (RelativeLayout) sheetView.findViewById(R.id.sortByDateClick);
        ImageView selectedName = (ImageView) sheetView.findViewById(R.id.selectedName);
        ImageView selectedNameDescending = (ImageView) sheetView.findViewById(R.id.selectedType);
        ImageView selectedDefault = (ImageView) sheetView.findViewById(R.id.selectedDefault);
        ImageView selectedDate = (ImageView) sheetView.findViewById(R.id.selectedDate);
        // Mark the currently stored sort order
        fragment.sortBy = fragment.preferences.getString("sortBy", AppState.defaultSortOrder);
        // The value is also cached in fragment.sortBy, and AppState.defaultSortOrder is used when
        // nothing is stored. These strings must equal what the sort listeners store. A value
        // matching none of the four branches changes no tick, so each keeps its layout visibility.
        // 8 is View.GONE and 0 is View.VISIBLE.
        if (fragment.sortBy.equals("Ascending date")) {
            selectedName.setVisibility(8);
            selectedDefault.setVisibility(8);
            selectedNameDescending.setVisibility(8);
            selectedDate.setVisibility(0);
        } else if (fragment.sortBy.equals(AppState.defaultSortOrder)) {
            selectedNameDescending.setVisibility(8);
            selectedDate.setVisibility(8);
            selectedName.setVisibility(8);
            selectedDefault.setVisibility(0);
        } else if (fragment.sortBy.equals("Ascending name")) {
            selectedNameDescending.setVisibility(8);
            selectedDate.setVisibility(8);
            selectedDefault.setVisibility(8);
            selectedName.setVisibility(0);
        } else if (fragment.sortBy.equals(AppState.descendingName)) {
            selectedName.setVisibility(8);
            selectedDate.setVisibility(8);
            selectedDefault.setVisibility(8);
            selectedNameDescending.setVisibility(0);
        }
        // Argument order matters: each listener shows the last icon passed and hides the three
        // before it.
        sortByNameClick.setOnClickListener(new SortByNameListener(fragment, selectedNameDescending, selectedDefault, selectedDate, selectedName, bottomSheetMenu));
        sortByNameDescendingClick.setOnClickListener(new SortByNameDescendingListener(fragment, selectedName, selectedDefault, selectedDate, selectedNameDescending, bottomSheetMenu));
        sortByDefaultClick.setOnClickListener(new SortByDefaultListener(fragment, selectedName, selectedDate, selectedNameDescending, selectedDefault, bottomSheetMenu));
        sortByDateClick.setOnClickListener(new SortByDateListener(fragment, selectedName, selectedNameDescending, selectedDefault, selectedDate, bottomSheetMenu));
        bottomSheetMenu.setContentView(sheetView);
        bottomSheetMenu.show();
    }
}
