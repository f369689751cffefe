/*
 * Inserts a divider into the text-to-PDF editor through its divider extensions. The argument -1 is
 * passed as is, and the extension decides what it means.
 */
package app.ui.actions;

import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.TextToPDFActivity;

public final class TextToPdfDividerListener implements View.OnClickListener {
    public final TextToPDFActivity activity;

    public TextToPdfDividerListener(TextToPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.editor.getDividerExtensions().insertDivider(-1);

    }
}
