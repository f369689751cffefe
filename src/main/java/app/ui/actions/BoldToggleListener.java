/*
 * Click handler for the text-to-PDF editor that asks the activity's view holder to apply the bold
 * style; it keeps only the activity it was built with.
 */
package app.ui.actions;

import android.view.View;

import richtext.TextStyle;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.TextToPDFActivity;

public final class BoldToggleListener implements View.OnClickListener {
    public final TextToPDFActivity activity;

    public BoldToggleListener(TextToPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.viewHolder.applyStyle(TextStyle.BOLD);
    }
}
