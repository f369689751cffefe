/*
 * Save option of the save-as-PDF dialog: passes the parent's title, a string resource and the
 * label's current text to the host's password dialog, then closes the options dialog.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

public final class PdfPasswordOptionListener implements View.OnClickListener {
    public final SaveAsPdfOptionsListener parent;
    public final Dialog dialog;

    public PdfPasswordOptionListener(SaveAsPdfOptionsListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SaveAsPdfOptionsListener parent = this.parent;
        DocumentsFragment host = parent.host;
        host.showPasswordDialog(parent.title, host.getString(2131952058), parent.label.getText().toString());
        dialog.dismiss();
    }
}
