package app.dialogs;

import android.view.View;
import android.widget.ImageView;

import app.scan.AppState;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Stores AppState.descendingName as the sort order, then closes the sheet and reloads the list.
 */
public final class SortByNameDescendingListener implements View.OnClickListener {

    public final DocumentListFragment fragment;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView selectedIcon;
    public final BottomSheetDialog dialog;

    public SortByNameDescendingListener(
            DocumentListFragment fragment,
            ImageView firstIcon,
            ImageView secondIcon,
            ImageView thirdIcon,
            ImageView selectedIcon,
            BottomSheetDialog dialog
    ) {
        this.fragment = fragment;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.selectedIcon = selectedIcon;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only the chosen option's check icon stays visible (8 is View.GONE, 0 is View.VISIBLE).
        this.firstIcon.setVisibility(8);
        this.secondIcon.setVisibility(8);
        this.thirdIcon.setVisibility(8);
        this.selectedIcon.setVisibility(0);

        DocumentListFragment fragment = this.fragment;
        // A fresh editor is created on each click and kept in the fragment's prefsEditor field.
        fragment.prefsEditor = fragment.preferences.edit();
        // The key "sortBy" is shared with FileSortDialogOpenListener and the other sort listeners.
        fragment.prefsEditor.putString("sortBy", AppState.descendingName);
        // apply() updates the in-memory preferences at once and writes to disk later, without
        // blocking the click.
        fragment.prefsEditor.apply();

        this.dialog.dismiss();
        // loadDocuments() runs after apply(), so the reload reads the new value.
        fragment.loadDocuments();
    }
}
