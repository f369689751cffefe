/*
 * Back-button handler for the web-to-PDF screen. A visible overlay is hidden first; the screen
 * finishes only when no overlay is shown.
 */
package app.ui.actions;

import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.WebToPDFActivity;

public final class WebToPdfBackClickListener implements View.OnClickListener {
    public final WebToPDFActivity activity;

    public WebToPdfBackClickListener(WebToPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WebToPDFActivity self = this.activity;
        if (self.overlayView.isShown()) {
            self.hideOverlay();
        } else {
            self.finish();
        }
    }
}
