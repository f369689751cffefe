/*
 * Click handler for the newest-first choice in the sort sheet. It hides three option icons, shows
 * this one, and stores AppState.defaultSortOrder under "sortBy" in the fragment's preferences. It
 * then closes the sheet and reloads with DocumentAsyncTask code 0, as loadDocuments does.
 */
package app.dialogs;

import android.view.View;
import android.widget.ImageView;

import app.scan.AppState;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SortNewestOptionListener implements View.OnClickListener {
    public final DocumentsFragment fragment;
    public final ImageView firstOptionIcon;
    public final ImageView secondOptionIcon;

    public final ImageView thirdOptionIcon;

    /**
     * Icon marking this option as chosen; the other three are set to GONE (8) and this one to
     * VISIBLE (0).
     */
    public final ImageView selectedOptionIcon;
    public final BottomSheetDialog sortDialog;

    public SortNewestOptionListener(DocumentsFragment documentsFragment, ImageView firstOptionIcon, ImageView secondOptionIcon, ImageView thirdOptionIcon, ImageView selectedOptionIcon, BottomSheetDialog sortDialog) {
        this.fragment = documentsFragment;
        this.firstOptionIcon = firstOptionIcon;
        this.secondOptionIcon = secondOptionIcon;
        this.thirdOptionIcon = thirdOptionIcon;
        this.selectedOptionIcon = selectedOptionIcon;
        this.sortDialog = sortDialog;
    }

    @Override
    public void onClick(View view) {
        this.firstOptionIcon.setVisibility(8);
        this.secondOptionIcon.setVisibility(8);
        this.thirdOptionIcon.setVisibility(8);
        this.selectedOptionIcon.setVisibility(0);
        DocumentsFragment documentsFragment = this.fragment;
        // Taking a fresh edit() means only the sortBy change goes into this apply, not leftovers
        // from an earlier editor.
        documentsFragment.prefsEditor = documentsFragment.preferences.edit();
        // If AppState.defaultSortOrder is null, putString with null removes the sortBy key.
        documentsFragment.prefsEditor.putString("sortBy", AppState.defaultSortOrder);
        // apply writes to memory at once and to disk later, so the reload started below can
        // already read the new order from these preferences.
        documentsFragment.prefsEditor.apply();
        this.sortDialog.dismiss();
        // A new task is built for each click, because an AsyncTask instance can be executed only
        // once.
        new DocumentAsyncTask(documentsFragment, 0).execute(new String[0]);
    }
}
