package app.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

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
        // Unlike the sibling dialogs, this one uses the default dialog theme.
        Dialog dialog = new Dialog(host.getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_edit_text);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        EditText editText = dialog.findViewById(R.id.edit_text_edit_text_dialog_open_listener);
        String title = this.title;
        editText.setText(title);
        // The field is filled with the current title and the cursor is placed at its end.
        editText.setSelection(editText.length());
        TextView submitButton = dialog.findViewById(R.id.submit_button);
        // The save listener receives the old title so it can tell which entry to rename.
        submitButton.setOnClickListener(new RenameDocumentConfirmListener(host, dialog, editText, title));
        dialog.findViewById(R.id.cancel_button).setOnClickListener(new DismissDialogListener(dialog));
        dialog.show();
        this.menu.dismiss();
    }
}
