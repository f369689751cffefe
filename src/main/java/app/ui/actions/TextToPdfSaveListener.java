/*
 * Save button of the text-to-PDF editor: it asks the AdManager instance for this activity to show
 * an interstitial, passing an ActionRouter built from this listener as the callback argument.
 */
package app.ui.actions;


import android.view.View;

import ads.AdManager;
import app.router.ActionRouter;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.TextToPDFActivity;

public final class TextToPdfSaveListener implements View.OnClickListener {
    public final TextToPDFActivity activity;

    public TextToPdfSaveListener(TextToPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TextToPDFActivity activity = this.activity;
        AdManager.getInstance(activity).showInterstitial(activity, new ActionRouter(this, 17));
    }
}
