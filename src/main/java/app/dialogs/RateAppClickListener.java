package app.dialogs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_Frag.SettingActivity;

/**
 * Third settings row (between privacy policy and share): opens the app's store page so the user
 * can rate it, in the store app when one is installed, else in the browser.
 */
public final class RateAppClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public RateAppClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String packageName = this.activity.getPackageName();
        try {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // The https form opens in a browser and uses the same package name.
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
