package app.dialogs;

import android.app.Dialog;
import android.view.View;

public final class SaveNameClickListener implements View.OnClickListener {
    public final ItemOptionsClickListener parent;
    public final Dialog dialog;

    public SaveNameClickListener(ItemOptionsClickListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ItemOptionsClickListener parent = this.parent;
        DocumentsFragment host = parent.host;
        // The password dialog receives the item title, a prompt string and the label text read at
        // click time, not when the listener was built.
        host.showPasswordDialog(parent.title, host.getString(2131952058), parent.label.getText().toString());
        dialog.dismiss();
    }
}
