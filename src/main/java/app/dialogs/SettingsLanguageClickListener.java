/*
 * Shows an interstitial through the AdManager singleton for the settings activity and passes an
 * AppPreferences callback built from this listener with code 7; what happens after the ad is left
 * to that callback.
 */
package app.dialogs;

import android.view.View;

import ads.AdManager;
import app.pdf.core.AppPreferences;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_Frag.SettingActivity;

public final class SettingsLanguageClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingsLanguageClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(View view) {
        final SettingActivity activity = this.activity;
        AdManager.getInstance(activity).showInterstitial(activity, new AppPreferences(this, 7));
    }
}
