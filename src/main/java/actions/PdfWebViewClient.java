package actions;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;

import app.ui.actions.DismissDialogListener;
import app.ui.actions.PrintToPdfListener;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.TextToPDFActivity;

/**
 * WebViewClient of the Text-to-PDF export (kind 0): once the editor's HTML has been rendered in
 * the off-screen WebView, asks for a file name; PrintToPdfListener then prints that WebView into
 * the PDF.
 */
public final class PdfWebViewClient extends WebViewClient {
    public final TextToPDFActivity activity;
    public final int kind;

    public PdfWebViewClient(TextToPDFActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        TextToPDFActivity activity = this.activity;
        if (activity.isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(activity, 2132017983);
        dialog.requestWindowFeature(1);
        dialog.setContentView(2131558602);
        dialog.getWindow().setLayout(-1, -2);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        EditText nameField = dialog.findViewById(2131362112);
        nameField.setText("Text_" + System.currentTimeMillis());
        nameField.setSelection(nameField.length());
        PrintToPdfListener printListener = new PrintToPdfListener(activity, nameField, dialog, view);
        ((TextView) dialog.findViewById(2131362889)).setOnClickListener(button -> {
            // PrintToPdfListener writes Download/DocumentScanner/<name>.pdf; the print callback
            // (AppPreferences.finishWithPath) returns outputFile, so it is set to that file first.
            String name = nameField.getText().toString();
            if (!name.endsWith(".pdf")) {
                name = name + ".pdf";
            }
            activity.outputFile = new File(new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS), "DocumentScanner"), name);
            printListener.onClick(button);
        });
        ((TextView) dialog.findViewById(2131362882)).setOnClickListener(new DismissDialogListener(dialog));
        dialog.show();
    }
}
