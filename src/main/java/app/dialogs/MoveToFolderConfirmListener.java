/*
 * Confirms moving a document into the folder held in the host's selectedFolder, which
 * FolderRadioCheckedListener fills from the checked radio label. Every child record is checked
 * against that folder. Only when all of them pass is the document's own record deleted and the
 * list reloaded.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;
import app.database.DocumentDatabase;
import app.model.DocumentItem;

import java.util.ArrayList;

public final class MoveToFolderConfirmListener implements View.OnClickListener {
    public final DocumentItem item;
    public final DocumentsFragment host;
    public final Dialog dialog;
    public final DocumentDatabase database;

    public MoveToFolderConfirmListener(DocumentsFragment host, DocumentDatabase database, DocumentItem item, Dialog dialog) {
        this.host = host;
        this.database = database;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        DocumentsFragment host = this.host;
        // With no folder chosen, only a toast is shown and the dialog stays open.
        if (!host.selectedFolder.isEmpty()) {
            DocumentItem documentItem = this.item;
            // Stays false for an empty list; becomes true only after at least one match
            boolean allMatched = false;
            // Names are looked up with every space removed, which is the same key the delete below
            // uses.
            ArrayList items = this.database.getItems(documentItem.name.replace(" ", ""));
            int i = 0;
            while (true) {
                if (i >= items.size()) {
                    break;
                }
                DocumentItem child = (DocumentItem) items.get(i);
                // A count of zero or less for any child stops the loop; for example, with counts
                // 1, 1, 0 nothing is deleted.
                if (this.database.countMatches(host.selectedFolder, child.path, child.name, host.getString(2131951843)) <= 0) {
                    allMatched = false;
                    break;
                }
                i++;
                allMatched = true;
            }

            if (allMatched) {
                Toast.makeText(host.getContext(), host.getString(2131951904), 0).show();
                this.database.delete(this.item.name.replace(" ", ""));
                new DocumentAsyncTask(host, 0).execute(new String[0]);
            }
            // This runs whether or not the check passed, so a failed check closes the dialog
            // without a message.
            this.dialog.dismiss();
            return;
        }
        Toast.makeText(host.getContext(), host.getString(2131952083), 0).show();
    }
}
