/*
 * Hands the document name, with every space removed, to the host's new-folder dialog and then
 * closes the current dialog; the stripped form matches the key MoveToFolderConfirmListener uses.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;
import app.model.DocumentItem;

public final class MoveToNewFolderListener implements View.OnClickListener {
    public final DocumentItem item;
    public final DocumentsFragment host;
    public final Dialog dialog;

    public MoveToNewFolderListener(DocumentsFragment host, DocumentItem item, Dialog dialog) {
        this.host = host;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.host.showNewFolderDialog(this.item.name.replace(" ", ""));
        this.dialog.dismiss();
    }
}
