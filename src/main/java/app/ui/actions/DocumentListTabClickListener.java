/*
 * On click, asks AdManager to show an interstitial and passes an ActionRouter built from this
 * listener with code 15 as the callback for that call.
 */
package app.ui.actions;

import android.view.View;

import ads.AdManager;
import app.router.ActionRouter;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.MainActivity;

public final class DocumentListTabClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public DocumentListTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity self = this.activity;
        AdManager.getInstance(self).showInterstitial(self, new ActionRouter(this, 15));
    }
}
