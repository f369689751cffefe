/*
 * Click handler for the "Ascending name" choice in the sort sheet. It hides three option icons and
 * shows this option's icon. It then stores "Ascending name" under "sortBy" in the fragment's
 * preferences, closes the sheet, and reloads with DocumentAsyncTask code 0, the same task that
 * loadDocuments starts.
 */
package app.dialogs;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import app.scan.AppState;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SortNameOptionListener implements View.OnClickListener {
    public final DocumentsFragment fragment;
    public final ImageView firstOptionIcon;
    public final ImageView secondOptionIcon;

    public final ImageView thirdOptionIcon;

    /**
     * Icon shown for this option; the first, second and third icons are hidden on every click.
     */
    public final ImageView selectedOptionIcon;
    public final BottomSheetDialog sortDialog;

    public SortNameOptionListener(DocumentsFragment documentsFragment, ImageView firstOptionIcon, ImageView secondOptionIcon, ImageView thirdOptionIcon, ImageView selectedOptionIcon, BottomSheetDialog sortDialog) {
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
        // A fresh editor replaces the fragment's prefsEditor, so no unapplied edits from an
        // earlier editor go into this apply.
        documentsFragment.prefsEditor = documentsFragment.preferences.edit();
        SharedPreferences.Editor editor = documentsFragment.prefsEditor;
        Bitmap bitmap = AppState.currentBitmap;
        editor.putString("sortBy", "Ascending name");
        // apply updates the in-memory preferences at once, so any later read of "sortBy" from this
        // file sees the new value while the disk write finishes in the background.
        documentsFragment.prefsEditor.apply();
        this.sortDialog.dismiss();
        // A new task is built each time, since one AsyncTask instance can run only once.
        new DocumentAsyncTask(documentsFragment, 0).execute(new String[0]);
    }
}
