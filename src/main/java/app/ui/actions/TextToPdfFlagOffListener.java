/*
 * Clears the text-to-PDF editor's flag by calling setFlag(false). It is the counterpart of
 * TextToPdfFlagOnListener.
 */
package app.ui.actions;

import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.TextToPDFActivity;

public final class TextToPdfFlagOffListener implements View.OnClickListener {

    public final TextToPDFActivity activity;

    public TextToPdfFlagOffListener(TextToPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.editor.setFlag(false);
    }
}
