/*
 * Handles the delete entry of an item's bottom-sheet menu by opening a full-screen confirm dialog
 * that only its buttons can close. The delete button is wired to a DeleteFileListener built on
 * this object, and the close icon to a DismissDialogListener. The menu is closed afterwards.
 */
package app.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.DocumentItem;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ShowDeleteDialogListener implements View.OnClickListener {

    public final DocumentListFragment fragment;
    public final DocumentItem item;
    /**
     * The menu that opened this listener; it is dismissed only after the confirm dialog is shown.
     */
    public final BottomSheetDialog popup;

    public ShowDeleteDialogListener(DocumentListFragment fragment, DocumentItem item, BottomSheetDialog popup) {
        this.fragment = fragment;
        this.item = item;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(this.fragment.getContext(), R.style.FullScreenDialogStyle);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_confirm_delete);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With both settings off, the back key and outside touches are ignored, so the user must
        // pick delete or close.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView yes = dialog.findViewById(R.id.btnDelete);

        // DeleteFileListener reads item and fragment back from this listener.
        yes.setOnClickListener(new DeleteFileListener(this, dialog));
        ImageView no = dialog.findViewById(R.id.ivClose);

        no.setOnClickListener(new DismissDialogListener(dialog));
        dialog.show();
        this.popup.dismiss();
    }
}
