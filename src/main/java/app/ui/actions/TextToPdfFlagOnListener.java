/*
 * Sets the text-to-PDF editor's flag by calling setFlag(true). It is the counterpart of
 * TextToPdfFlagOffListener.
 */
package app.ui.actions;

import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.TextToPDFActivity;

public final class TextToPdfFlagOnListener implements View.OnClickListener {

    public final TextToPDFActivity activity;

    public TextToPdfFlagOnListener(TextToPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.editor.setFlag(true);
    }
}
