/*
 * Once the off-screen WebView has loaded, unless the activity is finishing, a rename dialog opens
 * with a timestamped default name. Submit sets the activity's outputFile from the typed name
 * before handing the click to PrintToPdfListener. Cancel only dismisses the dialog.
 */
package actions;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;

import app.ui.actions.DismissDialogListener;
import app.ui.actions.PrintToPdfListener;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;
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
        Dialog dialog = new Dialog(activity, R.style.RoundedDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rename);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With both calls, neither an outside tap nor the back key closes the dialog, so the user
        // must press submit or cancel.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        EditText nameField = dialog.findViewById(R.id.name_edit);
        // The default name is "Text_" plus the current epoch milliseconds, for example
        // "Text_123456789", which keeps repeated exports apart.
        nameField.setText("Text_" + System.currentTimeMillis());
        // Puts the cursor after the default name, so typing appends to it.
        nameField.setSelection(nameField.length());
        PrintToPdfListener printListener = new PrintToPdfListener(activity, nameField, dialog, view);
        ((TextView) dialog.findViewById(R.id.submit_button)).setOnClickListener(button -> {
            // PrintToPdfListener writes Download/DocumentScanner/<name>.pdf; the print callback
            // (AppPreferences.finishWithPath) returns outputFile, so it is set to that file first.
            String name = nameField.getText().toString();
            // The check is case-sensitive: "report" becomes "report.pdf", "report.pdf" stays as it
            // is, and "report.PDF" becomes "report.PDF.pdf".
            if (!name.endsWith(".pdf")) {
                name = name + ".pdf";
            }
            activity.outputFile = new File(new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS), "DocumentScanner"), name);
            printListener.onClick(button);
        });
        ((TextView) dialog.findViewById(R.id.cancel_button)).setOnClickListener(new DismissDialogListener(dialog));
        dialog.show();
    }
}
