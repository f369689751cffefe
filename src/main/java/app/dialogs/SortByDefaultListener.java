/*
 * Handles the default row of the sort sheet. It ticks its own icon, stores
 * AppState.defaultSortOrder under "sortBy", closes the sheet and reloads the document list.
 */
package app.dialogs;

import android.view.View;
import android.widget.ImageView;

import app.scan.AppState;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SortByDefaultListener implements View.OnClickListener {

    public final DocumentListFragment fragment;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView selectedIcon;
    public final BottomSheetDialog dialog;

    public SortByDefaultListener(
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
        // Hiding the three icons passed first and showing the last leaves only this row's tick
        // visible; FileSortDialogOpenListener passes the name, date and descending-name ticks
        // first.
        this.firstIcon.setVisibility(8);
        this.secondIcon.setVisibility(8);
        this.thirdIcon.setVisibility(8);
        this.selectedIcon.setVisibility(0);

        DocumentListFragment fragment = this.fragment;
        fragment.prefsEditor = fragment.preferences.edit();
        // Storing the AppState constant, not a literal, keeps this value equal to the one
        // FileSortDialogOpenListener compares against and uses as its fallback.
        fragment.prefsEditor.putString("sortBy", AppState.defaultSortOrder);
        fragment.prefsEditor.apply();

        this.dialog.dismiss();
        // loadDocuments() runs after apply(), so the reload reads the new value.
        fragment.loadDocuments();
    }
}
