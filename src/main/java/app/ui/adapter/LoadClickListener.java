/*
 * On a row click, asks the AdManager singleton to show an interstitial in the adapter's activity.
 * It passes an AppPreferences built from this listener and the value 3.
 */
package app.ui.adapter;

import android.view.View;

import ads.AdManager;

import app.pdf.core.AppPreferences;

public final class LoadClickListener implements View.OnClickListener {

    public final GridItemViewHolder holder;
    public final DocumentAdapter host;

    public LoadClickListener(DocumentAdapter host, GridItemViewHolder holder) {
        this.host = host;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        AdManager.getInstance(host.activity)
                 .showInterstitial(host.activity, new AppPreferences(this, 3));
    }
}
