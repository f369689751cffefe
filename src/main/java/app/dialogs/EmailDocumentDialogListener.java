/*
 * Opens a dialog for entering an email address for the document named by title, then closes the
 * menu it came from. Submitting hands the host, the dialog, the input field and the title to
 * EmailDocumentPdfListener; cancel only dismisses.
 */
package app.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class EmailDocumentDialogListener implements View.OnClickListener {
    public final String title;
    public final DocumentsFragment host;
    public final BottomSheetDialog menu;

    public EmailDocumentDialogListener(DocumentsFragment host, String title, BottomSheetDialog menu) {
        this.host = host;
        this.title = title;
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        DocumentsFragment host = this.host;
        host.getClass();
        Dialog dialog = new Dialog(host.getContext(), 2132017983);
        dialog.requestWindowFeature(1);
        dialog.setContentView(2131558507);
        dialog.getWindow().setLayout(-1, -2);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // The field itself is passed on, not its text, so the submit listener sees whatever was
        // typed before the click.
        EditText emailField = (EditText) dialog.findViewById(2131362107);
        TextView submitButton = (TextView) dialog.findViewById(2131362889);
        String title = this.title;
        submitButton.setOnClickListener(new EmailDocumentPdfListener(host, dialog, emailField, title));
        TextView cancelButton = (TextView) dialog.findViewById(2131362882);
        cancelButton.setOnClickListener(new DismissDialogListener(dialog));
        dialog.show();
        // The menu is dismissed only after the new dialog is shown, so it stays open if building
        // the dialog throws first.
        this.menu.dismiss();
    }
}
