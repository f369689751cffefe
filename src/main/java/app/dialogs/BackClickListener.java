/*
 * Click listener that passes a view click to the settings activity's onBackPressed, so that button
 * acts like the back key.
 */
package app.dialogs;

import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_Frag.SettingActivity;

public final class BackClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public BackClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
