/*
 * Renames a PDF file on disk from a dialog in DocumentListFragment. The trimmed name gets a ".pdf"
 * suffix when missing and is placed in the file's own directory. An existing target, a failed
 * rename or an exception each show a toast. On success, the shared filesChanged flag is set and
 * the list reloads.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

public final class RenameFileConfirmListener implements View.OnClickListener {

    public final DocumentListFragment fragment;
    public final EditText nameField;
    public final File file;
    public final Dialog dialog;

    public RenameFileConfirmListener(DocumentListFragment fragment, EditText nameField, File file, Dialog dialog) {
        this.fragment = fragment;
        this.nameField = nameField;
        this.file = file;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        File file = this.file;
        EditText nameField = this.nameField;
        DocumentListFragment fragment = this.fragment;
        // An empty (or blank) or digit-led name falls through to the "invalid title" toast below,
        // and the dialog stays open.
        if (!nameField.getText().toString().trim().equals("")) {
            try {
                if (!Character.isDigit(nameField.getText().toString().trim().charAt(0))) {
                    String name = nameField.getText().toString().trim();
                    // The parent is everything before the last "/", so "/docs/scan/a.pdf" gives
                    // "/docs/scan"; a path without "/" makes substring throw, which the catch
                    // reports.
                    String parentPath = file.getPath().substring(0, file.getPath().lastIndexOf("/"));
                    // The suffix check is case-sensitive: "Report" becomes "Report.pdf",
                    // "Report.pdf" stays, and "Report.PDF" becomes "Report.PDF.pdf".
                    if (!name.endsWith(".pdf")) {
                        name = name + ".pdf";
                    }
                    String fileName = name;
                    File newFile = new File(parentPath, fileName);
                    // An existing target returns before renaming and leaves the dialog open, so no
                    // file is overwritten.
                    if (newFile.exists()) {
                        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.filealreadyexits), 0).show();
                        return;
                    }
                    if (!file.renameTo(newFile)) {
                        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.renamefailed), 0).show();
                    } else {
                        // The flag is set before loadDocuments() so the reload sees the renamed
                        // file.
                        DocumentListFragment.filesChanged = true;
                        fragment.loadDocuments();
                        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.renamedsuccessfully), 0).show();
                    }
                    // The dialog closes after any rename attempt, whether renameTo succeeded or
                    // not.
                    this.dialog.dismiss();
                    return;
                }
            } catch (Exception e) {
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.anerroroccured) + e.getMessage(), 0).show();
                return;
            }
        }
        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.invalidtitle), 0).show();
    }
}
