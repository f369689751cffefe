/*
 * Confirm handler of the delete dialog: it reads the item and fragment from the
 * ShowDeleteDialogListener that built the dialog and deletes that item's file. It then sets
 * DocumentListFragment's static change flag, reloads the fragment's documents and reports the
 * outcome in a toast.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import java.io.File;

public final class DeleteFileListener implements View.OnClickListener {

    public final ShowDeleteDialogListener deleteDialogListener;
    public final Dialog dialog;

    public DeleteFileListener(ShowDeleteDialogListener showDeleteDialogListener, Dialog dialog) {
        this.deleteDialogListener = showDeleteDialogListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissed before any file work, so the dialog closes even when the delete throws.
        this.dialog.dismiss();
        try {
            File file = new File(this.deleteDialogListener.item.path);
            // A missing file or a failed delete shows the not-deleted toast instead of the deleted
            // one; the list reloads either way.
            boolean deleted = file.delete();
            if (!deleted) {
                Toast.makeText(this.deleteDialogListener.fragment.getContext(), this.deleteDialogListener.fragment.getString(2131951800), 0).show();
            }
            // Set whether or not the delete succeeded, and before the reload starts.
            DocumentListFragment.filesChanged = true;
            this.deleteDialogListener.fragment.loadDocuments();
            if (deleted) {
                Toast.makeText(this.deleteDialogListener.fragment.getContext(), this.deleteDialogListener.fragment.getString(2131951760), 0).show();
            }
        } catch (Exception e) {
            // An exception skips the flag and the reload; the error toast appears only while the
            // fragment still has a context.
            if (this.deleteDialogListener.fragment.getContext() != null) {
                Toast.makeText(this.deleteDialogListener.fragment.getContext(), this.deleteDialogListener.fragment.getString(2131952103), 0).show();
            }
        }
    }
}
