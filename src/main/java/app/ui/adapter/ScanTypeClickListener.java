/*
 * On a click, tells the scanner activity's type selector to select the clicked row's current
 * adapter position. The activity is reached through the adapter's listener, which carries it as
 * its payload.
 */
package app.ui.adapter;


import android.view.View;

import app.pdf.core.AppPreferences;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PhotoScannerActivity;

public final class ScanTypeClickListener implements View.OnClickListener {
    public final OptionsAdapter host;
    public final TextViewHolder holder;

    public ScanTypeClickListener(OptionsAdapter host, TextViewHolder holder) {
        this.host = host;
        this.holder = holder;
    }

    /**
     * The listener must be an AppPreferences whose payload is a PhotoScannerActivity.
     */
    @Override
    public void onClick(View v) {
        ((PhotoScannerActivity) ((AppPreferences) host.listener).payload)
                .typeSelector.selectType(holder.getAdapterPosition());
    }
}
