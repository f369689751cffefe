package app.ui.actions;

import android.app.Dialog;
import android.os.Environment;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.C_2;
import app.pdf.core.AppPreferences;
import java.io.File;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.TextToPDFActivity;
import text.FileNameBuilder;

/**
 * Confirm button of the save dialog. It checks the name, then prints the web view to a PDF in
 * Downloads/DocumentScanner.
 */
public final class PrintToPdfListener implements View.OnClickListener {
    public final Dialog dialog;
    public final EditText nameField;
    public final TextToPDFActivity activity;
    public final WebView webView;

    public PrintToPdfListener(TextToPDFActivity activity, EditText editText, Dialog dialog, WebView webView) {
        this.activity = activity;
        this.nameField = editText;
        this.dialog = dialog;
        this.webView = webView;
    }

    @Override
    public final void onClick(View view) {
        EditText textInput = this.nameField;
        TextToPDFActivity editorActivity = this.activity;
        editorActivity.fileName = textInput.getText().toString();
        // An empty name keeps the dialog open and shows an error on the field.
        if (editorActivity.fileName.isEmpty()) {
            textInput.setError(editorActivity.getString(2131951774));
            textInput.requestFocus();
            return;
        }
        // Names already ending in ".pdf" are kept as typed. Others are rebuilt by FileNameBuilder
        // with the ".pdf" suffix.
        if (!editorActivity.fileName.endsWith(".pdf")) {
            StringBuilder fileBuilder = new StringBuilder();
            String currentFileName = editorActivity.fileName;
            editorActivity.fileName = FileNameBuilder.build(fileBuilder, currentFileName, ".pdf");
        }
        // The dialog closes before printing, so later failures appear only as toasts, not on the
        // field.
        this.dialog.dismiss();
        WebView webView = this.webView;
        try {
            String label = editorActivity.getString(2131951655);
            StringBuilder sb = new StringBuilder();
            sb.append(label);
            sb.append(" Document");
            String documentName = sb.toString();
            // Page set-up for the output: ISO A4, 600 by 600 dpi, no minimum margins.
            PrintAttributes builddefaultAttr = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600)).setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
            File imageFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "DocumentScanner");
            // mkdirs runs only when the folder is missing. If it fails, nothing is printed and
            // pdfFile and printHelper are left unchanged.
            if (!imageFolder.exists() && !imageFolder.mkdirs()) {
                Toast.makeText(editorActivity, "Failed to create directory for printing", Toast.LENGTH_SHORT).show();
                return;
            }
            PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(documentName);
            editorActivity.pdfFile = new File(imageFolder, editorActivity.fileName);
            editorActivity.printHelper = new C_2(builddefaultAttr, 1);
            // The progress view is shown before the print call starts.
            editorActivity.progressView.setVisibility(View.VISIBLE);
            AppPreferences policy = new AppPreferences(editorActivity, 15);
            editorActivity.printHelper.H(printAdapter, editorActivity.pdfFile.getAbsolutePath(), policy);
        } catch (Exception e) {
            // Any exception here, including one from the print call, becomes a toast with its
            // message, and the progress view shown for the print goes away.
            editorActivity.progressView.setVisibility(View.GONE);
            Toast.makeText(editorActivity, "Failed to create print job: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
