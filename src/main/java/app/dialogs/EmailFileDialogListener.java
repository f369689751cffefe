/*
 * Handles the email entry of an item's bottom-sheet menu. It builds a full-screen dialog on the
 * dialog_create_document layout and gives its confirm button an EmailFileListener holding the same
 * fragment, item, address field and dialog. Its cancel button gets a DismissDialogListener. The
 * dialog is then shown, and only after that is the menu closed.
 */
package app.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.model.DocumentItem;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class EmailFileDialogListener implements View.OnClickListener {

    public final DocumentListFragment fragment;
    public final DocumentItem item;
    public final BottomSheetDialog popup;

    public EmailFileDialogListener(DocumentListFragment documentListFragment, DocumentItem item, BottomSheetDialog bottomSheetMenu) {
        this.fragment = documentListFragment;
        this.item = item;
        this.popup = bottomSheetMenu;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(this.fragment.getContext(), R.style.FullScreenDialogStyle);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_create_document);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The window is sized after setContentView: full width, with the height fitted to the
        // content.
        dialog.getWindow().setLayout(width, height);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Neither an outside touch nor the back key closes the dialog, so only its two buttons end
        // it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        EditText emailField = dialog.findViewById(R.id.etEmail);
        // Both views must be in the layout; a null yes button would throw when its listener is set
        // just below.
        TextView yes = dialog.findViewById(R.id.yes);

        // On success, EmailFileListener closes the dialog itself. An invalid address leaves the
        // dialog open.
        yes.setOnClickListener(new EmailFileListener(this.fragment, emailField, this.item, dialog));
        TextView no = dialog.findViewById(R.id.no);

        no.setOnClickListener(new DismissDialogListener(dialog));
        dialog.show();
        this.popup.dismiss();
    }
}
