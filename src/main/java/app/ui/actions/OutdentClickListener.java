/*
 * Text-to-PDF toolbar handler that asks the activity's editor to outdent by passing
 * IndentDirection.OUTDENT to setIndent. Each click makes one call.
 */
package app.ui.actions;

import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.TextToPDFActivity;
import textformat.IndentDirection;

public final class OutdentClickListener implements View.OnClickListener {

    public final TextToPDFActivity activity;

    public OutdentClickListener(TextToPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.editor.setIndent(IndentDirection.OUTDENT);
    }
}
