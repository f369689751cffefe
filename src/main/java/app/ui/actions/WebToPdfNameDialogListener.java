/*
 * On click, builds a default name from "HTML_", the FileNameBuilder output and ".pdf", and stores
 * it in the activity's fileName. It then shows a full-width naming dialog with that name filled
 * in.
 */
package app.ui.actions;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import text.FileNameBuilder;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.WebToPDFActivity;

public final class WebToPdfNameDialogListener implements View.OnClickListener {
    public final WebToPDFActivity activity;

    public WebToPdfNameDialogListener(WebToPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WebToPDFActivity activity = this.activity;
        activity.getClass();
        activity.fileName = FileNameBuilder.build(new StringBuilder("HTML_"), ".pdf");
        Dialog dialog = new Dialog(activity, 2132017983);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(2131558602);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Neither back nor an outside touch closes the dialog, so only the two buttons wired below
        // can.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        EditText nameField = dialog.findViewById(2131362112);
        nameField.setText(activity.fileName);
        // Puts the cursor after the last character of the filled-in name.
        nameField.setSelection(nameField.length());
        // The save button receives the field and the dialog through WebDialogSaveListener. The
        // other button only dismisses the dialog.
        dialog.findViewById(2131362889).setOnClickListener(new WebDialogSaveListener(activity, nameField, dialog));
        dialog.findViewById(2131362882).setOnClickListener(new DismissDialogListener(dialog));
        dialog.show();
    }
}
