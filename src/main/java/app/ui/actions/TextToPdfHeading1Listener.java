/*
 * Click handler for the text-to-PDF editor that applies the H1 style through the activity's view
 * holder; the H2 and H3 listeners differ only in the style.
 */
package app.ui.actions;


import android.view.View;

import richtext.TextStyle;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.TextToPDFActivity;

public final class TextToPdfHeading1Listener implements View.OnClickListener {
    public final TextToPDFActivity activity;

    public TextToPdfHeading1Listener(TextToPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.viewHolder.applyStyle(TextStyle.H1);
    }
}
