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
        // Opens a modal prompt with an empty text field; the send listener reads the text and
        // title only when submit is pressed.
        Dialog dialog = new Dialog(host.getContext(), R.style.RoundedDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_text_prompt);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        EditText editText = dialog.findViewById(R.id.edit_text);
        TextView submitButton = dialog.findViewById(R.id.submit_button);
        String title = this.title;
        submitButton.setOnClickListener(new EmailDocumentPdfListener(host, dialog, editText, title));
        TextView cancelButton = dialog.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(new DismissDialogListener(dialog));
        dialog.show();
        this.menu.dismiss();
    }
}
