/*
 * Back button of the text-to-PDF editor: a click runs the activity's onBackPressed, so it acts
 * like the system back key.
 */
package app.ui.actions;


import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.TextToPDFActivity;

public final class TextToPdfBackListener implements View.OnClickListener {
    public final TextToPDFActivity activity;

    public TextToPdfBackListener(TextToPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
