/*
 * Second step of the save-as-PDF flow started by SaveAsPdfOptionsListener: opens a naming dialog
 * whose header shows the tagPDFFile string and whose field starts with the parent's label text.
 * Submitting passes the host, the header view, the parent title, the field and the dialog to
 * SaveFileListener. The options dialog is closed once the new dialog is shown.
 */
package app.dialogs;

import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public final class PdfNameDialogOpenListener implements View.OnClickListener {
    public final SaveAsPdfOptionsListener parent;
    public final Dialog dialog;

    public PdfNameDialogOpenListener(SaveAsPdfOptionsListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SaveAsPdfOptionsListener parent = this.parent;
        DocumentsFragment host = parent.host;
        // SaveFileListener saves a plain PDF when the dialog's title is this string.
        String title = host.getString(R.string.tagPDFFile);
        // The label is read at click time, so the field starts with its current text.
        String label = parent.label.getText().toString();

        Dialog dialog = new Dialog(host.getContext(), 2132017983);
        dialog.requestWindowFeature(1);
        dialog.setContentView(2131558602);
        dialog.getWindow().setLayout(-1, -2);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView headerText = (TextView) dialog.findViewById(2131362905);
        EditText nameEdit = (EditText) dialog.findViewById(2131362112);

        headerText.setText(title);
        nameEdit.setText(label);
        // Puts the cursor after the prefilled name, so typing extends the name.
        nameEdit.setSelection(nameEdit.length());

        TextView submitButton = (TextView) dialog.findViewById(2131362889);
        submitButton.setOnClickListener(new SaveFileListener(host, headerText, parent.title, nameEdit, dialog));

        TextView cancelButton = (TextView) dialog.findViewById(2131362882);
        cancelButton.setOnClickListener(new DismissDialogListener(dialog));

        dialog.show();
        // this.dialog is the options dialog, not the one just built.
        this.dialog.dismiss();
    }
}
