/*
 * Opens a rename dialog whose field starts with the document's current title, with the cursor at
 * the end, then closes the menu. Submitting hands the host, the dialog, the field and the original
 * title to RenameDocumentConfirmListener, so it has both the old name and the new input. Cancel
 * only dismisses.
 */
package app.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class RenameDocumentDialogListener implements View.OnClickListener {
    public final DocumentsFragment host;
    public final String title;
    public final BottomSheetDialog menu;

    public RenameDocumentDialogListener(DocumentsFragment host, String title, BottomSheetDialog menu) {
        this.host = host;
        this.title = title;
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        DocumentsFragment host = this.host;
        host.getClass();
        // Unlike the delete, email and share dialogs, no theme resource is passed, so this dialog
        // uses the context's default dialog theme.
        Dialog dialog = new Dialog(host.getContext());
        dialog.requestWindowFeature(1);
        dialog.setContentView(2131558631);
        dialog.getWindow().setLayout(-1, -2);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        EditText nameField = (EditText) dialog.findViewById(2131362110);
        String title = this.title;
        nameField.setText(title);
        nameField.setSelection(nameField.length());
        TextView submitButton = (TextView) dialog.findViewById(2131362889);
        submitButton.setOnClickListener(new RenameDocumentConfirmListener(host, dialog, nameField, title));
        ((TextView) dialog.findViewById(2131362882)).setOnClickListener(new DismissDialogListener(dialog));
        dialog.show();
        this.menu.dismiss();
    }
}
