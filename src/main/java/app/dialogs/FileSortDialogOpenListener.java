package app.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import pdf.docscanner.documentscannerapp.fileconverter.premium.R;
import app.scan.AppState;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Opens the sort bottom sheet, marks the stored order and wires one listener per option.
 */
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
        RelativeLayout sortByNameClick = sheetView.findViewById(R.id.sortByNameClick);
        RelativeLayout sortByTypeClick = sheetView.findViewById(R.id.sortByTypeClick);
        RelativeLayout sortByDefaultClick = sheetView.findViewById(R.id.sortByDefaultClick);
        RelativeLayout sortByDateClick = sheetView.findViewById(R.id.sortByDateClick);
        ImageView selectedName = sheetView.findViewById(R.id.selectedName);
        ImageView selectedType = sheetView.findViewById(R.id.selectedType);
        ImageView selectedDefault = sheetView.findViewById(R.id.selectedDefault);
        ImageView selectedDate = sheetView.findViewById(R.id.selectedDate);
        // Mark the currently stored sort order
        fragment.sortBy = fragment.preferences.getString("sortBy", AppState.defaultSortOrder);
        // "Ascending date" and "Ascending name" here must match the exact strings written by
        // SortByDateListener and SortByNameListener.
        if (fragment.sortBy.equals("Ascending date")) {
            selectedName.setVisibility(8);
            selectedDefault.setVisibility(8);
            selectedType.setVisibility(8);
            selectedDate.setVisibility(0);
        } else if (fragment.sortBy.equals(AppState.defaultSortOrder)) {
            selectedType.setVisibility(8);
            selectedDate.setVisibility(8);
            selectedName.setVisibility(8);
            selectedDefault.setVisibility(0);
        } else if (fragment.sortBy.equals("Ascending name")) {
            selectedType.setVisibility(8);
            selectedDate.setVisibility(8);
            selectedDefault.setVisibility(8);
            selectedName.setVisibility(0);
        } else if (fragment.sortBy.equals(AppState.descendingName)) {
            selectedName.setVisibility(8);
            selectedDate.setVisibility(8);
            selectedDefault.setVisibility(8);
            selectedType.setVisibility(0);
        }
        // Each listener takes the three icons to hide, then the icon to show last, then the sheet
        // to dismiss.
        sortByNameClick.setOnClickListener(new SortByNameListener(fragment, selectedType, selectedDefault, selectedDate, selectedName, bottomSheetMenu));
        sortByTypeClick.setOnClickListener(new SortByTypeListener(fragment, selectedName, selectedDefault, selectedDate, selectedType, bottomSheetMenu));
        sortByDefaultClick.setOnClickListener(new SortByDefaultListener(fragment, selectedName, selectedDate, selectedType, selectedDefault, bottomSheetMenu));
        sortByDateClick.setOnClickListener(new SortByDateListener(fragment, selectedName, selectedType, selectedDefault, selectedDate, bottomSheetMenu));
        bottomSheetMenu.setContentView(sheetView);
        bottomSheetMenu.show();
    }
}
