package app.ui.actions;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.dialogs.DocumentLoadTask;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;

/**
 * Done button of the rename dialog. Its current title picks the branch: the rename title renames
 * or loads; any other title creates a document.
 */
public final class SaveAsPdfConfirmListener implements View.OnClickListener {
    public final Dialog dialog;
    /**
     * The name the dialog was prefilled with. In merge mode it picks the pages to save, whatever
     * is typed.
     */
    public final String originalName;
    /**
     * Read only in the matching-title branch.
     */
    public final boolean mergeMode;
    public final EditText nameField;
    public final TextView titleView;
    public final GroupDocumentActivity activity;

    public SaveAsPdfConfirmListener(GroupDocumentActivity activity, TextView textView, boolean mergeMode, String originalName, EditText editText, Dialog dialog) {
        this.activity = activity;
        this.titleView = textView;
        this.mergeMode = mergeMode;
        this.originalName = originalName;
        this.nameField = editText;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Read at click time, so the title the dialog shows now decides the branch.
        String text = this.titleView.getText().toString();
        GroupDocumentActivity activity = this.activity;
        // Must match the title SaveAsPdfOptionListener sets. If the two differ, every confirm
        // falls through to showPasswordDialog.
        boolean matches = text.equals(activity.getString(2131952059));
        Dialog dialog = this.dialog;
        EditText nameField = this.nameField;
        if (matches) {
            // In merge mode the pages of originalName are saved as a PDF of the typed name. Otherwise the
            // typed name goes to DocumentLoadTask as a PDF.
            if (this.mergeMode) {
                String newName = nameField.getText().toString();
                // The typed name is passed as is, with no trimming or empty check.
                new SaveAsPdfTask(activity, this.originalName, newName).execute(new String[0]);
            } else {
                String newName = nameField.getText().toString();
                // The typed name is passed untrimmed, along with the fixed "PDF" and "" arguments.
                new DocumentLoadTask(activity, "PDF", "", newName).execute(new String[0]);
            }
            // Dismissed after the task is started.
            dialog.dismiss();
            return;
        }
        // This path always passes false as the merge flag, whatever mergeMode holds.
        activity.showPasswordDialog("", activity.getString(2131952058), nameField.getText().toString(), false);
        dialog.dismiss();
    }
}
