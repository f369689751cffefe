/*
 * On click, asks AdManager to show an interstitial and passes an ActionDispatcher built from this
 * listener with code 16 as the callback for that call.
 */
package app.ui.actions;

import android.view.View;

import ads.AdManager;
import app.core.ActionDispatcher;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.MainActivity;

public final class DocumentsTabClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public DocumentsTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity self = this.activity;
        AdManager.getInstance(self).showInterstitial(self, new ActionDispatcher(this, 16));
    }
}
